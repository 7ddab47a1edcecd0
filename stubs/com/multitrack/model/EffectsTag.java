// Plain stand-in for the VE SDK (com.multitrack, not served): what an editor keeps about an effect it
// placed: its resource file, name, type and ids, and its length in ms.
package com.multitrack.model;

public class EffectsTag {
    private final String file, name, type;
    private final int id;
    private String resourceId, dataId;
    private int duration;

    public EffectsTag(String file, String name, String type, int id) {
        this.file = file; this.name = name; this.type = type; this.id = id;
    }

    public String getFile() { return file; }
    public String getName() { return name; }
    public String getType() { return type; }
    public int getId() { return id; }
    public String getResourceId() { return resourceId; }
    public void setResourceId(String resourceId) { this.resourceId = resourceId; }
    public String getDataId() { return dataId; }
    public void setDataId(String dataId) { this.dataId = dataId; }
    public int getDuration() { return duration; }
    public void setDuration(int duration) { this.duration = duration; }
}
