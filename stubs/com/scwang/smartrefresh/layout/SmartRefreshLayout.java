// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout): pull down to refresh, pull up to load more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

import app.ads.RefreshContent;
import app.ads.RefreshLayout;
import app.ads.RefreshStateListener;
import app.ads.ResultCallback4;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private float dragRate = 0.5f;
    private boolean enableRefresh = true;
    /** Height the content is given instead of the layout's own, when above 0 (RefreshKernel.setContentHeight). */
    private int contentHeight;

    private InternalClassics header;
    private InternalClassics footer;
    private View content;
    private ResultCallback4 refreshListener;
    private RefreshStateListener loadMoreListener;

    /** How far the content is moved: down (positive) for the header, up (negative) for the footer. */
    private int offset;
    private boolean refreshing;
    private boolean loading;
    private boolean dragging;
    private float downY;
    private int downOffset;
    private final int touchSlop;
    private final Paint headerBackground = new Paint();
    private final Paint footerBackground = new Paint();

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClipToPadding(false);
        setWillNotDraw(false);
    }

    /** Sets what runs when a pull down is released far enough (the refresh listener). */
    public SmartRefreshLayout setOnRefreshListener(ResultCallback4 listener) {
        this.refreshListener = listener;
        return this;
    }

    /** Sets what runs when a pull up is released far enough (the load-more listener). */
    public SmartRefreshLayout setOnLoadMoreListener(RefreshStateListener listener) {
        this.loadMoreListener = listener;
        return this;
    }

    /** Ends a refresh after the given delay in milliseconds. */
    public SmartRefreshLayout finishRefresh(int delayed) {
        postDelayed(() -> {
            if (refreshing) {
                refreshing = false;
                header.onStateChanged(InternalClassics.State.FINISH);
                moveTo(0);
            }
        }, Math.max(0, delayed));
        return this;
    }

    /** Ends a load-more after the given delay in milliseconds. */
    public SmartRefreshLayout finishLoadMore(int delayed) {
        postDelayed(() -> {
            if (loading) {
                loading = false;
                footer.onStateChanged(InternalClassics.State.FINISH);
                moveTo(0);
            }
        }, Math.max(0, delayed));
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ClassicsHeader && header == null) {
                header = (InternalClassics) child;
            } else if (child instanceof ClassicsFooter && footer == null) {
                footer = (InternalClassics) child;
            } else if (content == null) {
                content = child;
            }
        }
        ensureParts();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (!(child instanceof InternalClassics) && content == null) {
            content = child;
        }
    }

    private void ensureParts() {
        if (header == null) {
            header = new ClassicsHeader(getContext());
            addView(header);
        }
        if (footer == null) {
            footer = new ClassicsFooter(getContext());
            addView(footer);
        }
        header.onInitialized(new Kernel(headerBackground));
        footer.onInitialized(new Kernel(footerBackground));
    }

    private final class Kernel implements RefreshKernel {
        private final Paint paint;

        Kernel(Paint paint) {
            this.paint = paint;
        }

        @Override
        public RefreshKernel pph(int backgroundColor) {
            paint.setColor(backgroundColor);
            invalidate();
            return this;
        }

        @Override
        public RefreshKernel resetState() {
            refreshing = false;
            loading = false;
            header.onStateChanged(InternalClassics.State.PULLING);
            footer.onStateChanged(InternalClassics.State.PULLING);
            moveTo(0);
            return this;
        }

        @Override
        public int getHeaderHeight() {
            return header.getTriggerHeight();
        }

        @Override
        public RefreshKernel setHeaderHeight(int height) {
            header.setMinimumHeight(height);
            requestLayout();
            return this;
        }

        @Override
        public RefreshKernel setFooterHeight(int height) {
            footer.setMinimumHeight(height);
            requestLayout();
            return this;
        }

        @Override
        public RefreshKernel requestRefresh() {
            if (!refreshing && !loading) {
                startRefresh();
            }
            return this;
        }

        @Override
        public RefreshKernel requestLoadMore() {
            if (!refreshing && !loading) {
                startLoadMore();
            }
            return this;
        }

        @Override
        public RefreshKernel finishRefresh() {
            SmartRefreshLayout.this.finishRefresh(0);
            return this;
        }

        @Override
        public RefreshKernel setOffset(int offset, boolean succeed) {
            moveTo(offset);
            return this;
        }

        /** The drag rate in percent: how far the content moves for each 100 px the finger moves. */
        @Override
        public RefreshKernel setDragRate(int rate) {
            dragRate = rate / 100f;
            return this;
        }

        @Override
        public RefreshKernel setEnableRefresh(boolean enable) {
            enableRefresh = enable;
            return this;
        }

        @Override
        public app.ads.RefreshLayout getRefreshLayout() {
            return SmartRefreshLayout.this;
        }

        @Override
        public RefreshContent getRefreshContent() {
            return () -> content;
        }

        @Override
        public RefreshKernel setContentHeight(int height) {
            contentHeight = height;
            requestLayout();
            return this;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (header == null || footer == null) {
            ensureParts();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int contentWidthSpec = MeasureSpec.makeMeasureSpec(Math.max(0, width - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY);
        int contentHeight = this.contentHeight > 0 ? this.contentHeight : Math.max(0, height - getPaddingTop() - getPaddingBottom());
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == header || child == footer) {
                child.measure(contentWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            } else {
                child.measure(contentWidthSpec, MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.EXACTLY));
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop() + offset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (child == header) {
                child.layout(left, top - h, left + w, top);
            } else if (child == footer) {
                int bottom = getPaddingTop() + (content != null ? content.getMeasuredHeight() : 0) + offset;
                child.layout(left, bottom, left + w, bottom + h);
            } else {
                child.layout(left, top, left + w, top + h);
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (offset > 0 && headerBackground.getColor() != 0) {
            canvas.drawRect(0, 0, getWidth(), offset, headerBackground);
        } else if (offset < 0 && footerBackground.getColor() != 0) {
            canvas.drawRect(0, getHeight() + offset, getWidth(), getHeight(), footerBackground);
        }
        super.dispatchDraw(canvas);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                downOffset = offset;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (!refreshing && !loading && Math.abs(dy) > touchSlop) {
                    if (dy > 0 && enableRefresh && !canContentScroll(-1)) {
                        dragging = true;
                    } else if (dy < 0 && !canContentScroll(1)) {
                        dragging = true;
                    }
                    if (dragging) {
                        downY = ev.getY();
                    }
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    private boolean canContentScroll(int direction) {
        return content != null && content.canScrollVertically(direction);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                downOffset = offset;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (refreshing || loading) {
                    return true;
                }
                dragging = true;
                moveTo(downOffset + (int) ((ev.getY() - downY) * dragRate));
                if (offset > 0) {
                    header.onStateChanged(offset >= header.getTriggerHeight()
                            ? InternalClassics.State.RELEASE : InternalClassics.State.PULLING);
                } else if (offset < 0) {
                    footer.onStateChanged(-offset >= footer.getTriggerHeight()
                            ? InternalClassics.State.RELEASE : InternalClassics.State.PULLING);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release();
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void release() {
        if (refreshing || loading) {
            return;
        }
        if (offset > 0 && offset >= header.getTriggerHeight()) {
            startRefresh();
        } else if (offset < 0 && -offset >= footer.getTriggerHeight()) {
            startLoadMore();
        } else {
            moveTo(0);
        }
    }

    private void startRefresh() {
        refreshing = true;
        moveTo(header.getTriggerHeight());
        header.onStateChanged(InternalClassics.State.REFRESHING);
        if (refreshListener != null) {
            refreshListener.onResult(this);
        }
    }

    private void startLoadMore() {
        loading = true;
        moveTo(-footer.getTriggerHeight());
        footer.onStateChanged(InternalClassics.State.REFRESHING);
        if (loadMoreListener != null) {
            loadMoreListener.onRefreshStateChanged(this);
        }
    }

    private void moveTo(int newOffset) {
        int max = getHeight() > 0 ? getHeight() / 2 : Integer.MAX_VALUE;
        offset = Math.max(-max, Math.min(max, newOffset));
        requestLayout();
        invalidate();
    }
}
