// Plain stand-in for the VE SDK (com.multitrack, not served): holds the configurations the app hands
// over at start-up.
package com.multitrack.api;

import com.multitrack.manager.ExportConfiguration;
import com.multitrack.manager.UIConfiguration;

public class SdkService {
    private ExportConfiguration exportConfig;
    private UIConfiguration uiConfig;

    public void initConfiguration(ExportConfiguration export, UIConfiguration ui, Object camera) {
        exportConfig = export;
        uiConfig = ui;
    }

    public ExportConfiguration getExportConfig() { return exportConfig; }

    /** Before initConfiguration the default settings. */
    public UIConfiguration getUIConfig() { return uiConfig != null ? uiConfig : new UIConfiguration.Builder().get(); }
}
