// Stand-in for the Cocos2d-x engine's host Activity (org.cocos2dx.lib.Cocos2dxActivity). The engine
// (GL view, JS runtime) can't be had: the content is a plain FrameLayout, and the main thread plays
// the GL thread.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

public class Cocos2dxActivity extends Activity {
    protected FrameLayout mFrameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFrameLayout = new FrameLayout(this);
        setContentView(mFrameLayout);
    }

    public void runOnGLThread(Runnable r) {
        runOnUiThread(r);
    }
}
