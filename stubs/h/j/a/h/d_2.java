// Stand-in for a screen-adaptation library (not served, known only by this name): its modes.
package h.j.a.h;

public enum d_2 { SCALE, NONE }
