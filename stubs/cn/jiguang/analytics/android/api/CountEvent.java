// Stand-in for the analytics SDK (not served): a counted event.
package cn.jiguang.analytics.android.api;

public class CountEvent {
    public String eventId;

    public CountEvent(String eventId) {
        this.eventId = eventId;
    }

    public String getEventId() {
        return eventId;
    }
}
