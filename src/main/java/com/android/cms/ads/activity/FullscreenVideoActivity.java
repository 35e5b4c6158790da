package com.android.cms.ads.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.android.cms.ads.view.ad.VideoAdView;
import com.android.cms.ads.view.ad.VideoAdView2;

/**
 * Shows a video ad's player full screen; on leaving, the player goes back into the ad view it came from.
 */
public class FullscreenVideoActivity extends Activity {
    private VideoAdView container;
    private VideoAdView2 player;

    public static void start(Context context) {
        Intent intent = new Intent(context, FullscreenVideoActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        container = VideoAdView2.getStoredVideoView();
        if (container == null) {
            finish();
            return;
        }
        player = container.getVideoAdView();
        ViewGroup parent = (ViewGroup) player.getParent();
        if (parent != null) {
            parent.removeView(player);
        }
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(0xff000000);
        root.addView(player, player.createLayoutParams(true));
        setContentView(root);
        player.enterFullscreen(this);
    }

    @Override
    public void finish() {
        super.finish();
        if (player != null && container != null) {
            ViewGroup parent = (ViewGroup) player.getParent();
            if (parent != null) {
                parent.removeView(player);
            }
            player.attachTo(container);
            player = null;
        }
    }
}
