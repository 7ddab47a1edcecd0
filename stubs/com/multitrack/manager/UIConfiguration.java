// Plain stand-in for the VE SDK (com.multitrack, not served): the editor UI settings the app
// configures (album, proportion, resource urls, edit model), kept by name.
package com.multitrack.manager;

import java.util.HashMap;
import java.util.Map;

public class UIConfiguration {
    private final Map<String, Object> values;

    private UIConfiguration(Map<String, Object> values) { this.values = values; }

    public Object get(String key) { return values.get(key); }

    /** Edit model 0 is the standard editor; any other is the deluxe one. */
    public boolean isDeluxe() { return !Integer.valueOf(0).equals(values.getOrDefault("editModel", 0)); }

    public static class Builder {
        private final Map<String, Object> m = new HashMap<>();

        private Builder put(String key, Object value) { m.put(key, value); return this; }

        public Builder useCustomAlbum(boolean use) { return put("customAlbum", use); }
        public Builder setVideoProportion(float proportion) { return put("videoProportion", proportion); }
        public Builder setMediaCountLimit(int limit) { return put("mediaCountLimit", limit); }
        public Builder enableAlbumCamera(boolean enable) { return put("albumCamera", enable); }
        public Builder setSoundUrl(String typeUrl, String url) { return put("soundUrl", typeUrl + " " + url); }
        public Builder setResourceTypeUrl(String url) { return put("resourceTypeUrl", url); }
        public Builder setUploadContent(String content) { return put("uploadContent", content); }
        public Builder setUploadType(int type) { return put("uploadType", type); }
        public Builder setBackupUrl(String url) { return put("backupUrl", url); }
        public Builder setStickerVer(int ver) { return put("stickerVer", ver); }
        public Builder setSubVer(int ver) { return put("subVer", ver); }
        public Builder setEditModel(int model) { return put("editModel", model); }
        public Builder setTitlingUrl(String url) { return put("titlingUrl", url); }
        public Builder setFontUrl(String url) { return put("fontUrl", url); }
        public Builder setSpecialEffectsUrl(String url) { return put("specialEffectsUrl", url); }
        public Builder setFilterUrl(String url) { return put("filterUrl", url); }
        public Builder setBackground(String url) { return put("backgroundUrl", url); }
        public Builder setEffectUrl(String url) { return put("effectUrl", url); }
        public Builder setTransitionUrl(String url) { return put("transitionUrl", url); }
        public Builder setCloudMusicUrl(String url) { return put("cloudMusicUrl", url); }
        public Builder setNewCloudMusicUrl(String typeUrl, String url, String artist, String site, String siteUrl,
                                           String copyright, String image) {
            return put("newCloudMusic", String.join(" | ", typeUrl, url, artist, site, siteUrl, copyright, image));
        }
        public UIConfiguration get() { return new UIConfiguration(new HashMap<>(m)); }
    }
}
