// Plain stand-in for the VE SDK (com.multitrack, not served): a filter placed on the timeline.
package com.multitrack.model;

import com.vecore.models.VisualFilterConfig;

public class FilterInfo {
    private final VisualFilterConfig config;
    private final int id;
    private final String path;
    private int startTime, endTime;
    private String name;

    public FilterInfo(VisualFilterConfig config, int id, String path) {
        this.config = config; this.id = id; this.path = path;
    }

    /** Whole seconds on the timeline. */
    public void setLineTime(int start, int end) { startTime = start; endTime = end; }

    public VisualFilterConfig getConfig() { return config; }
    public int getId() { return id; }
    public String getPath() { return path; }
    public int getStartTime() { return startTime; }
    public int getEndTime() { return endTime; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
}
