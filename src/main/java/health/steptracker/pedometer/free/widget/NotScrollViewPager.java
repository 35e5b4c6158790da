/*
 * ViewPager whose swiping can be switched off. canScroll starts false, and while it is false both
 * touch hooks return false without passing the event to ViewPager. The pager then neither
 * intercepts nor handles swipes, and page changes must come through calls such as setCurrentItem.
 */
package health.steptracker.pedometer.free.widget;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NotScrollViewPager extends ViewPager {
    private boolean canScroll;

    /**
     * Bit 2 of i replaces set with null; the one-argument constructor passes 2.
     */
    public NotScrollViewPager(Context context, android.util.AttributeSet set, int i, 
            DefaultConstructorMarker constructorMarker) {
        this(context, (i & 2) != 0 ? (android.util.AttributeSet) null : set);
    }

    public NotScrollViewPager(Context context) {
        this(context, null, 2, (DefaultConstructorMarker) null);
    }

    public NotScrollViewPager(Context context, android.util.AttributeSet set) {
        super(context, set);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public final boolean getCanScroll() {
        return this.canScroll;
    }

    public final void setCanScroll(boolean z) {
        this.canScroll = z;
    }

    @Override
    public boolean onInterceptTouchEvent(android.view.MotionEvent motionEvent) {
        // When scrolling is on, returns ViewPager's own answer unchanged.
        if (!this.canScroll || !super.onInterceptTouchEvent(motionEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public boolean onTouchEvent(android.view.MotionEvent motionEvent) {
        if (!this.canScroll || !super.onTouchEvent(motionEvent)) {
            return false;
        }
        return true;
    }
}
