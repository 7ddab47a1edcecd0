// Stand-in for GSYVideoPlayer's render view holder (the player is not runnable here): wraps the
// TextureView the video would be drawn on.
package com.shuyu.gsyvideoplayer.render;

import android.view.TextureView;
import android.view.ViewGroup;

public class GSYRenderView {
    public final TextureView view;

    public GSYRenderView(TextureView view) {
        this.view = view;
    }

    public ViewGroup.LayoutParams getLayoutParams() {
        return view.getLayoutParams();
    }

    public void setLayoutParams(ViewGroup.LayoutParams params) {
        view.setLayoutParams(params);
    }
}
