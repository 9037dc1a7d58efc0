// Stand-in for a screen-adaptation library (not served, known only by this name): keeps its settings.
package h.j.a;

import h.j.a.h.d_2;

public class a {
    private static final a instance = new a();
    public d_2 mode;
    public String unit;
    public d_2 other;

    public static a b(d_2 mode) {
        instance.mode = mode;
        return instance;
    }

    public a a(String unit) {
        this.unit = unit;
        return this;
    }

    public a a(d_2 other) {
        this.other = other;
        return this;
    }
}
