/*
 * Handles taps on the body of the video view. It either starts playback or shows the controls and
 * reschedules their auto-hide. The call goes onClick → VideoStyleClickClosure →
 * AspectManager.hookViewClick → handleClick, which reads and changes the owner's
 * videoState-dependent behaviour and its hideControlsRunnable.
 */
package com.my.target.core.ui.views.fspromo;

import android.view.View;

import app.ads.AspectManager;
import app.ads.JoinPoint;
import app.ads.JoinPointFactory;

final class VideoStyleClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final FSPromoVideoStyleView owner;
    
    VideoStyleClickListener(FSPromoVideoStyleView fsPromoVideoStyleView) {
        this.owner = fsPromoVideoStyleView;
    }
    
    @Override
    public final void onClick(View view) {
        JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(onClickStaticPart, this, this, view);
        AspectManager clickHooks = AspectManager.getInstance();
        Object[] state = {this, view, joinPoint};
        clickHooks.hookViewClick(new VideoStyleClickClosure(state).linkClosureAndJoinPoint(69648));
    }
    
    static final void handleClick(VideoStyleClickListener listener, View view, JoinPoint joinPoint) {
        // Cancels any pending hide, so each tap restarts the delay instead of stacking several
        // hides.
        listener.owner.removeCallbacks(listener.owner.hideControlsRunnable);
        // In state 2 the tap only starts playback, and no new hide is posted.
        if (listener.owner.videoState == 2) {
            listener.owner.play();
        } else {
            // Controls are shown only in states 0 and 3; in any other state they stay as they are,
            // but the hide timer is still reset.
            if (listener.owner.videoState == 0 || listener.owner.videoState == 3) {
                listener.owner.showControls();
            }
            // Hides the controls 4000 ms (4 s) after the most recent tap.
            listener.owner.postDelayed(listener.owner.hideControlsRunnable, 4000);
        }   
    }
    
    private static void initStaticParts() {
         JoinPointFactory factory = new JoinPointFactory("FSPromoVideoStyleView.java", VideoStyleClickListener.class);
         onClickStaticPart = factory.makeStaticPart("method-execution", factory.makeMethodSignature("11", "onClick", "com.my.target.core.ui.views.fspromo.FSPromoVideoStyleView$2", "android.view.View", "arg0", "", "void"), 105);
     }
    
    static {
         VideoStyleClickListener.initStaticParts();
     }
}
