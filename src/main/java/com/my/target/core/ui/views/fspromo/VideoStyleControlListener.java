/*
 * Serves the play, pause and resume buttons of the video view and tells them apart by the clicked
 * view's id. onClick wraps itself, the view and a join point in a VideoStyleControlClickClosure
 * for AspectManager.hookViewClick, and the closure calls handleClick. handleClick first notifies
 * the owner's videoListener, if there is one, and then changes the owner's playback, so playback
 * follows the button even when no listener is attached.
 */
package com.my.target.core.ui.views.fspromo;

import android.view.View;

import app.ads.AspectManager;
import app.ads.JoinPoint;
import app.ads.JoinPointFactory;

final class VideoStyleControlListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final FSPromoVideoStyleView owner;
    
    VideoStyleControlListener(FSPromoVideoStyleView fsPromoVideoStyleView) {
        this.owner = fsPromoVideoStyleView;
    }
    
    @Override
    public final void onClick(View view) {
        JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(onClickStaticPart, this, this, view);
        AspectManager clickHooks = AspectManager.getInstance();
        Object[] state = {this, view, joinPoint};
        clickHooks.hookViewClick(new VideoStyleControlClickClosure(state).linkClosureAndJoinPoint(69648));
    }
       
    static final void handleClick(VideoStyleControlListener listener, View view, JoinPoint joinPoint) {
        // Ids other than the three button ids fall through every branch and the click is ignored.
        int id = view.getId();

        if (id == FSPromoVideoStyleView.playButtonId) {
            // The listener is told before play() runs, so it sees the state from before the
            // change.
            if (listener.owner.videoListener != null) {
                listener.owner.videoListener.onPlay();
            }
            listener.owner.play();
        } else if (id == FSPromoVideoStyleView.pauseButtonId) {
            if (listener.owner.videoListener != null) {
                listener.owner.videoListener.onPause();
            }
            listener.owner.pause();
        } else if (id == FSPromoVideoStyleView.resumeButtonId) {
            if (listener.owner.videoListener != null) {
                // The resume button reports onResume only when the owner is paused, and onPlay
                // otherwise; it calls play() in both cases.
                if (listener.owner.isPaused()) {
                    listener.owner.videoListener.onResume();
                } else {
                    listener.owner.videoListener.onPlay();
                }
            }
            listener.owner.play();
        }
    }
    
    private static void initStaticParts() {
         JoinPointFactory factory = new JoinPointFactory("FSPromoVideoStyleView.java", VideoStyleControlListener.class);
         // Built once during class initialisation, before onClick passes it to makeJoinPoint.
         onClickStaticPart = factory.makeStaticPart("method-execution", factory.makeMethodSignature("11", "onClick", "com.my.target.core.ui.views.fspromo.FSPromoVideoStyleView$3", "android.view.View", "arg0", "", "void"), 124);
     }
    
    static {
         initStaticParts();
     }
}
