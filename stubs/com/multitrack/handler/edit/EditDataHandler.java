// Plain stand-in for the VE SDK (com.multitrack, not served): what an editor collects for an export
// (length, effects, filters, cover) and the save of the result as a draft.
package com.multitrack.handler.edit;

import android.content.Context;

import com.multitrack.manager.DraftManager;
import com.multitrack.model.FilterInfo;
import com.vecore.VirtualVideo;
import com.vecore.VirtualVideoView;
import com.vecore.models.EffectInfo;

import java.util.ArrayList;
import java.util.List;

public class EditDataHandler {
    private int editingVideoDuration;
    private final List<EffectInfo> effects = new ArrayList<>();
    private final List<FilterInfo> filters = new ArrayList<>();
    private String cover;
    private float coverTime;

    public EditDataHandler(Context context, VirtualVideoView player, VirtualVideo video) {}

    /** Milliseconds. */
    public int getEditingVideoDuration() { return editingVideoDuration; }
    public void setEditingVideoDuration(int ms) { editingVideoDuration = ms; }

    public void addEffect(EffectInfo info, boolean refresh, boolean undo) { effects.add(info); }
    public void addFilterInfo(FilterInfo info, boolean refresh, boolean undo) { filters.add(info); }

    public void setCoverggy(String path, float seconds) { cover = path; coverTime = seconds; }

    public List<EffectInfo> getEffects() { return effects; }
    public List<FilterInfo> getFilters() { return filters; }
    public String getCover() { return cover; }
    public float getCoverTime() { return coverTime; }

    /** Saves the draft through the DraftManager listener, whose onEnd follows. */
    public void onGGySaveDraft() { DraftManager.INSTANCE.saveDraft(); }
}
