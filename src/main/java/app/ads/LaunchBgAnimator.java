/*
 * Plays a looping background slideshow in a FrameLayout. Each slide is a new ImageView loaded with
 * Glide and given a 3000 ms animation set, and a Handler message sent 2000 ms later adds the next
 * slide, so consecutive slides overlap. start clears the container and begins with index 0, and
 * the order after that comes from AnimSequence. Each ImageView hides and removes itself when its
 * animation ends. stop nulls the context and container and drops queued messages, which ends the
 * loop; start calls stop first.
 */
package app.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import kotlin.jvm.internal.Intrinsics;
import pro.health.steptracker.pedometer.free.R;

public final class LaunchBgAnimator {

    private final String TAG = "LaunchBgAnim";
    private FrameLayout container;
    private Context context;
    private boolean attached;
    /**
     * Created on the first schedule and bound to the calling thread's Looper; stop removes its
     * messages and drops it.
     */
    private Handler handler;


    // 启动页面的动画顺序
    static final class AnimSequence {
        public static final AnimSequence INSTANCE = new AnimSequence();
        /**
         * Order after the first slide: 2 zooms out, 3 zooms in, 1 pans. Index 0 appears only at
         * start.
         */
        private static final Integer[] SEQUENCE = {2, 3, 1};

        private AnimSequence() {
        }

        public final Integer[] getSequence() {
            return SEQUENCE;
        }
    }

    
    public LaunchBgAnimator() {
    }

    /**
     * Calling stop first cancels any pending slide from an earlier run, so two loops never feed
     * one container.
     */
    public final void start(FrameLayout frameLayout, Context context) {
        Intrinsics.checkNotNullParameter(frameLayout, "frameLayout");
        Intrinsics.checkNotNullParameter(context, "context");
        stop();
        this.context = context;
        this.attached = true;
        this.container = frameLayout;


        FrameLayout f = container;
        if (f != null) {
            // Leftover slides from an earlier run go, so the first slide starts in an empty
            // container.
            f.removeAllViews();
        }


        // Index 0 is the pan slide without a fade-in, so it starts fully opaque.
        scheduleSingleAnim(0);
    }

    /**
     * Removing all callbacks and messages with a null token empties the handler's queue, so
     * scheduleSingleAnim is not called again; views already added finish their animations.
     */
    public final void stop() {
        context = null;
        container = null;
        attached = false;
        Handler h = handler;
        if (h != null) {
            h.removeCallbacksAndMessages(null);
        }
        handler = (Handler) null;
    }

    /**
     * Adds one slide for index, starts its animation, then queues a message that calls this method
     * again with the next index after nextDelay ms.
     */
    private void scheduleSingleAnim(int index) {
        Logger8.d(TAG, "scheduleSingleAnim " + index);
        final ImageView imageView = new ImageView(context);

        FrameLayout f = container;

        int index2;
        if (f != null) {
            index2 = f.getChildCount();
        } else {
            index2 = 0;
        }
        // The first slide goes in at position 0; later ones go in at position 1, just above the
        // oldest child, which is still fading.
        if (index2 < 1) {
            index2 = 0;
        } else {
            index2 = 1;
        }
        FrameLayout f1 = container;
        if (f1 != null) {

            f1.addView(imageView, index2, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        }

        Animation translateAnimation = null;
        long nextDelay = 0;
        switch (index) {

            case 2: {
                // Loads the drawable center-cropped into imageView, skipping Glide's memory cache,
                // with the same drawable as placeholder.
                Glide.with(context).load(R.drawable.uj).asBitmap().centerCrop()
                        .skipMemoryCache(true).placeholder(R.drawable.uj).into(imageView);
                AnimationSet animationSet = new AnimationSet(false);
                // Scales from 110% down to 100% about the view's center.
                float fromX = 1.1F, toX = 1.0F, fromY = 1.1F, toY = 1.0F;
                ScaleAnimation translateAnimation2 = new ScaleAnimation(
                        fromX,
                        toX,
                        fromY,
                        toY,
                        Animation.RELATIVE_TO_SELF,
                        0.5F,   // pivotX
                        Animation.RELATIVE_TO_SELF,
                        0.5F    // pivotY
                );
                long offset = 0L;
                translateAnimation2.setStartOffset(offset);
                long duration = 3000L;
                translateAnimation2.setDuration(duration);
                animationSet.addAnimation(translateAnimation2);

                // eaze_in  0 ~ 1s
                float fromAlpha = 0F, toAlpha = 1f;
                AlphaAnimation alphaAnimation = new AlphaAnimation(fromAlpha, toAlpha);
                offset = 0L;
                alphaAnimation.setStartOffset(offset);
                duration = 1000L;
                alphaAnimation.setDuration(duration);
                animationSet.addAnimation(alphaAnimation);

                // ease_out   2s ~ 3s
                fromAlpha = 1f;
                toAlpha = 0F;
                AlphaAnimation alphaAnimationOut = new AlphaAnimation(fromAlpha, toAlpha);
                offset = 2000L;
                alphaAnimationOut.setStartOffset(offset);
                duration = 1000L;
                alphaAnimationOut.setDuration(duration);
                animationSet.addAnimation(alphaAnimationOut);

                // duration
                duration = 3000L;
                animationSet.setDuration(duration);

                // 2s 后启动下一个动画
                nextDelay = 2000L;
                translateAnimation = animationSet;
                break;
            }

            case 3: {
                Glide.with(context).load(R.drawable.uk).asBitmap().centerCrop()
                        .skipMemoryCache(true).placeholder(R.drawable.uk).into(imageView);
                AnimationSet animationSet = new AnimationSet(false);
                // Mirror of case 2: scales from 100% up to 110% about the center.
                float fromX = 1.0F, toX = 1.1F, fromY = 1.0F, toY = 1.1F;
                ScaleAnimation translateAnimation2 = new ScaleAnimation(
                        fromX,
                        toX,
                        fromY,
                        toY,
                        Animation.RELATIVE_TO_SELF,
                        0.5F,   // pivotX
                        Animation.RELATIVE_TO_SELF,
                        0.5F    // pivotY
                );
                long offset = 0L;
                translateAnimation2.setStartOffset(offset);
                long duration = 3000L;
                translateAnimation2.setDuration(duration);
                animationSet.addAnimation(translateAnimation2);

                // eaze_in  0 ~ 1s
                float fromAlpha = 0F, toAlpha = 1f;
                AlphaAnimation alphaAnimation = new AlphaAnimation(fromAlpha, toAlpha);
                offset = 0L;
                alphaAnimation.setStartOffset(offset);
                duration = 1000L;
                alphaAnimation.setDuration(duration);
                animationSet.addAnimation(alphaAnimation);

                // ease_out   2s ~ 3s
                fromAlpha = 1f;
                toAlpha = 0F;
                AlphaAnimation alphaAnimationOut = new AlphaAnimation(fromAlpha, toAlpha);
                offset = 2000L;
                alphaAnimationOut.setStartOffset(offset);
                duration = 1000L;
                alphaAnimationOut.setDuration(duration);
                animationSet.addAnimation(alphaAnimationOut);

                // duration
                duration = 3000L;
                animationSet.setDuration(duration);

                // 2s 后启动下一个动画
                nextDelay = 2000L;
                translateAnimation = animationSet;
                break;
            }

            // Cases 0 and 1 share the panning slide; only index 1 adds the fade-in.
            case 0:
            case 1: {
                // When container was set, addView gave the view MATCH_PARENT params, so params is
                // non-null here. Those params are replaced by a fixed 500 x 935 dp size, so the
                // image no longer follows the frame's size.
                ViewGroup.LayoutParams params = imageView.getLayoutParams();
                if (params != null) {
                    AppVersion appInfo = AppVersion.INSTANCE;
                    Context context2 = context;
                    if (context2 == null) {
                        Intrinsics.throwNpe();
                    }
                    params.width = appInfo.dpToPx(context2, 500f);
                    params.height = appInfo.dpToPx(context2, 935f);
                }
                imageView.setLayoutParams(params);

                Glide.with(context).load(R.drawable.ul).asBitmap().centerCrop()
                        .skipMemoryCache(true).placeholder(R.drawable.ul).into(imageView);
                AnimationSet animationSet = new AnimationSet(false);


                // Moves the view left by 10% of the parent's width with no vertical movement, e.g.
                // 108 px in a 1080 px wide frame.
                TranslateAnimation translateAnimation2 = new TranslateAnimation(
                        Animation.RELATIVE_TO_PARENT,
                        0F,
                        Animation.RELATIVE_TO_PARENT,
                        -0.1F,
                        Animation.RELATIVE_TO_PARENT,
                        0F,
                        Animation.RELATIVE_TO_PARENT,
                        0F
                );
                long offset = 0L;
                translateAnimation2.setStartOffset(offset);
                long duration = 3000L;
                translateAnimation2.setDuration(duration);
                animationSet.addAnimation(translateAnimation2);


                // eaze_in  0 ~ 1s
                if (index == 1) {
                    float fromAlpha = 0F, toAlpha = 1f;
                    AlphaAnimation alphaAnimation = new AlphaAnimation(fromAlpha, toAlpha);
                    offset = 0L;
                    alphaAnimation.setStartOffset(offset);
                    duration = 1000L;
                    alphaAnimation.setDuration(duration);
                    animationSet.addAnimation(alphaAnimation);
                }

                // ease_out   2s ~ 3s
                float fromAlpha = 1f;
                float toAlpha = 0F;
                AlphaAnimation alphaAnimationOut = new AlphaAnimation(fromAlpha, toAlpha);
                offset = 2000L;
                alphaAnimationOut.setStartOffset(offset);
                duration = 1000L;
                alphaAnimationOut.setDuration(duration);
                animationSet.addAnimation(alphaAnimationOut);

                // duration
                duration = 3000L;
                animationSet.setDuration(duration);

                nextDelay = 2000L;

                translateAnimation = animationSet;

                break;
            }
        }


        if (translateAnimation != null) {
            // Linear timing on the whole set.
            translateAnimation.setInterpolator(new LinearInterpolator());
            translateAnimation.setAnimationListener(new AnimationEndAdapter() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    Logger8.d(TAG, "onAnimationEnd:" + index);
                    try {
                        // Hides, then detaches, the finished slide so ImageViews don't pile up in
                        // the container; the catch only prints the stack trace.
                        imageView.setVisibility(View.GONE);
                        if (imageView.getParent() != null) ((ViewGroup) imageView.getParent()).removeView(imageView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
            imageView.startAnimation(translateAnimation);
        }

        // 下个动画索引
        int curAnimPosition = java.util.Arrays.binarySearch(AnimSequence.INSTANCE.getSequence(), index);
        int nextIndex = curAnimPosition >= 0 && (curAnimPosition + 1 < AnimSequence.INSTANCE.getSequence().length)
                ? AnimSequence.INSTANCE.getSequence()[curAnimPosition + 1] : AnimSequence.INSTANCE.getSequence()[0];

        // Created here on the first slide, so it binds to the Looper of the thread that called
        // start, which must have one.
        if (handler == null) {
            handler = new ScheduleHandler();
        }
        Logger8.d(TAG, "pre nextIndex: " + nextIndex + ", delay:" + nextDelay);

        Handler h = handler;
        // arg1 carries the next index to ScheduleHandler.
        Message m = handler != null ? Message.obtain(h, 0) : null;
        if (m != null) {
            m.arg1 = nextIndex;
        }
        if (h != null) {
            h.sendMessageDelayed(m, nextDelay);
        }

    }

    /**
     * Turns each message's arg1 back into a scheduleSingleAnim call; a null message maps to -1,
     * and negative indexes are ignored.
     */
    final class ScheduleHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            int index = msg != null ? msg.arg1 : -1;
            Logger8.d(TAG, "handleMessage index" + index);
            if (index >= 0) {
                scheduleSingleAnim(index);
            }
        }
    }


}
