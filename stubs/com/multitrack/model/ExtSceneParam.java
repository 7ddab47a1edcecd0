// Plain stand-in for the VE SDK (com.multitrack, not served): the background settings of a scene.
package com.multitrack.model;

public class ExtSceneParam {
    private float bgBlur;
    private String bgPath;
    private int color;

    public float getBgBlur() { return bgBlur; }
    public void setBgBlur(float bgBlur) { this.bgBlur = bgBlur; }
    public String getBgPath() { return bgPath; }
    public void setBgPath(String bgPath) { this.bgPath = bgPath; }
    public int getColor() { return color; }
    public void setColor(int color) { this.color = color; }
}
