/*
 * Turns a tap on the media view into a play, pause or resume notification on the owner's
 * mediaListener. onClick packs itself, the view and a join point into a MediaClickClosure for
 * AspectManager.hookViewClick, and that closure calls handleClick. handleClick only reports to the
 * listener and does not change playback state itself.
 */
package com.my.target.core.ui.views.fspromo;

import android.view.View;

import app.ads.AspectManager;
import app.ads.JoinPoint;
import app.ads.JoinPointFactory;

final class MediaClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final FSPromoMediaView owner;
    
    MediaClickListener(FSPromoMediaView mediaView) {
        this.owner = mediaView;
    }
    
    @Override
    public final void onClick(View view) {
        JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(onClickStaticPart, this, this, view);
        AspectManager clickHooks = AspectManager.getInstance();
        Object[] state = {this, view, joinPoint};
        clickHooks.hookViewClick(new MediaClickClosure(state).linkClosureAndJoinPoint(69648));
    }
    
    static final void handleClick(MediaClickListener listener, View view, JoinPoint joinPoint) {
        // With no listener attached, the tap has no effect.
        if(listener.owner.mediaListener == null) {
            return;
        }

        // Playing and not paused leads to onPause, paused leads to onResume, and neither playing
        // nor paused leads to onPlay.
        if(listener.owner.isPlaying() || listener.owner.isPaused()) {
            if(!listener.owner.isPaused()) {
                listener.owner.mediaListener.onPause();
            } else {
                listener.owner.mediaListener.onResume();
            }
        } else {
            listener.owner.mediaListener.onPlay();
        }
    }
    
    private static void initStaticParts() {
         JoinPointFactory factory = new JoinPointFactory("FSPromoMediaView.java", MediaClickListener.class);
         onClickStaticPart = factory.makeStaticPart("method-execution", factory.makeMethodSignature("11", "onClick", "com.my.target.core.ui.views.fspromo.FSPromoMediaView$2", "android.view.View", "arg0", "", "void"), 73);
     }
    
    static {
         MediaClickListener.initStaticParts();
     }
}
