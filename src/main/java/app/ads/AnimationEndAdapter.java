package app.ads;

import android.view.animation.Animation;

/** An animation listener whose subclasses override only the callbacks they need (most: onAnimationEnd). */
public abstract class AnimationEndAdapter implements Animation.AnimationListener {
    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
