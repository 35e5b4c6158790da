package health.steptracker.pedometer.free.widget.navTabLayout;

import android.view.View;

import app.ads.JoinPoint;

/**
 * The tab view's click listener. handleClick is the body the woven closure (ClosureJoinPoint)
 * calls; onClick calls it directly.
 */
public final class NavigationTabItemView$1 implements View.OnClickListener {
    private final NavigationTabItemView itemView;

    NavigationTabItemView$1(NavigationTabItemView itemView) {
        this.itemView = itemView;
    }

    public static final void handleClick(NavigationTabItemView$1 listener, View it, JoinPoint joinPoint) {
        listener.itemView.performTabClick();
    }

    @Override
    public final void onClick(View it) {
        handleClick(this, it, null);
    }
}
