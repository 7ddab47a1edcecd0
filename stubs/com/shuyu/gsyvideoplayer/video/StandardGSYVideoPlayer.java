// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (a native video player, not runnable here):
// a FrameLayout that inflates getLayoutId(), holds the url set up, puts a TextureView into the
// layout's "surface_container" when playback starts (also on a tap of its "start" view) and records the play/pause state.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import com.shuyu.gsyvideoplayer.render.GSYRenderView;

public class StandardGSYVideoPlayer extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0, CURRENT_STATE_PLAYING = 2, CURRENT_STATE_PAUSE = 5;
    protected GSYRenderView mTextureView;
    protected ProgressBar mBottomProgressBar;
    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected String mUrl, mTitle;

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, getLayoutId(), this);
        mBottomProgressBar = findViewById(id("bottom_progressbar"));
        android.view.View start = findViewById(id("start"));
        if (start != null) start.setOnClickListener(v -> startPlayLogic());
    }

    private int id(String name) {
        return getResources().getIdentifier(name, "id", getContext().getPackageName());
    }

    public int getLayoutId() {
        return 0;
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        release();
        mUrl = url;
        mTitle = title;
        return url != null;
    }

    public void startPlayLogic() {
        if (mUrl == null) return;
        if (mTextureView == null) {
            ViewGroup container = findViewById(id("surface_container"));
            mTextureView = new GSYRenderView(new TextureView(getContext()));
            (container != null ? container : this).addView(mTextureView.view, 0, new LayoutParams(0, 0));
            changeTextureViewShowType();
        }
        if (mBottomProgressBar != null) setProgressAndTime(0, 0, 0, 0, false);
        mCurrentState = CURRENT_STATE_PLAYING;
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING) mCurrentState = CURRENT_STATE_PAUSE;
    }

    public void release() {
        if (mTextureView != null) ((ViewGroup) mTextureView.view.getParent()).removeView(mTextureView.view);
        mTextureView = null;
        mCurrentState = CURRENT_STATE_NORMAL;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public String getUrl() {
        return mUrl;
    }

    protected int getTextureParams() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    protected void changeTextureViewShowType() {
        ViewGroup.LayoutParams params = mTextureView.getLayoutParams();
        params.width = params.height = getTextureParams();
        mTextureView.setLayoutParams(params);
    }

    protected void setProgressAndTime(int progress, int secProgress, int currentTime, int totalTime, boolean forceChange) {
        mBottomProgressBar.setProgress(progress);
    }
}
