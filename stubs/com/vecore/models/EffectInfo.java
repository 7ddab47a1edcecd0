// Plain stand-in for the VE SDK (com.vecore, not served): an effect placed on the timeline, named by
// the id its resource was registered under, with a tag the editor keeps for it.
package com.vecore.models;

public class EffectInfo {
    private final int coreFilterId;
    private float start, end;
    private Object tag;

    public EffectInfo(int coreFilterId) { this.coreFilterId = coreFilterId; }

    /** Seconds on the timeline. */
    public void setTimelineRange(float start, float end) { this.start = start; this.end = end; }

    public int getCoreFilterId() { return coreFilterId; }
    public float getStart() { return start; }
    public float getEnd() { return end; }
    public Object getTag() { return tag; }
    public void setTag(Object tag) { this.tag = tag; }
}
