/*
 * Base frame for an ad creative. It renders itself when attached to a window, tracks whether the
 * ad has been exposed, and reports render, exposure, click and error events to a ViewLoadListener.
 * Subclasses supply setData and renderContent, and onAttachedToWindow calls render, which wraps
 * renderContent with onRenderStart and a timing log. Exposure is two-step: expose() records the
 * request but fires onExpose only while the view counts as visible, and the pre-draw listener
 * re-checks visibility before each frame. On detach, the time since attach and whether exposure
 * happened go to PageCache unless the endpoint's tags rule that out.
 */
package com.android.cms.ads.view.ad;

import pro.health.steptracker.pedometer.free.R;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.cms.ads.view.CountdownView;

import app.ads.AdError2;
import app.ads.ClientInfo;
import app.ads.PackageUtils;
import app.ads.DisplayUtils;
import app.ads.Endpoint;
import app.ads.ItemConfig;
import app.ads.Logger5;
import app.ads.PageCache;
import app.ads.ResultException;
import app.ads.StringDecoder;
import app.ads.ViewLoadListener;

import java.util.ArrayList;
import app.ads.Checks;

public abstract class AdView<T> extends FrameLayout {
    public static final String TAG = StringDecoder.decryptString("");
    protected ViewLoadListener viewLoadListener;
    protected Context context;
    protected Handler handler;
    private ViewTreeObserver.OnPreDrawListener preDrawListener;
    /**
     * Set after the first successful render so a later attach does not build the content twice.
     */
    private boolean rendered = false;
    /**
     * Once true, expose() does nothing more and the pre-draw listener detaches itself on its next
     * call; onDetachedFromWindow reports status 1 when true and 2 otherwise.
     */
    private boolean exposed = false;
    /**
     * When true, onInterceptTouchEvent claims touches for this frame, so the click listener set by
     * bindClick receives them instead of the children.
     */
    private boolean interceptTouch;
    /**
     * Coordinates of the last finger lift, relative to this view, updated in dispatchTouchEvent.
     */
    private int touchX = 0;
    private int touchY = 0;
    protected boolean destroyed = false;
    /**
     * Attach time in milliseconds; onDetachedFromWindow subtracts it to get how long the ad was
     * shown.
     */
    private long startTime;
    public ClientInfo adData;
    /**
     * Starts true, so an expose() before any pre-draw check fires at once; the pre-draw listener
     * then keeps it in line with isViewVisible.
     */
    private boolean visible = true;
    /**
     * Remembers that expose() was called, so the pre-draw listener can complete it later once the
     * view becomes visible.
     */
    private boolean exposeRequested = false;

    public AdView(@NonNull Context context) {
        super(context);
        this.context = context;
        // Main-looper handler; subclasses use it to delay their teardown.
        handler = new Handler(Looper.getMainLooper());
    }

    private void removePreDrawListener() {
        ViewTreeObserver viewTreeObserver = getViewTreeObserver();
        // A ViewTreeObserver that is no longer alive throws on use, so only a live one is touched.
        if (viewTreeObserver.isAlive()) {
            viewTreeObserver.removeOnPreDrawListener(preDrawListener);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only the lift point is kept, so the values describe where the last tap ended.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            touchX = (int) event.getX();
            touchY = (int) event.getY();
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reset on each attach, so the duration reported on detach covers only the latest
        // attachment.
        startTime = System.currentTimeMillis();
        try {
            // A destroyed view must not build content again; the error is passed to the listener
            // instead of escaping the attach callback.
            if (destroyed) {
                throw new ResultException(AdError2.ERROR_RENDER_UI_AFTRE_DESTROY);
            }
            render();
        } catch (ResultException ex) {
            reportError(ex.getResult());
        } catch (Exception ex) {
            reportError(AdError2.ERROR_RENDER_UI_ERROR);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Nothing is recorded without ad data and a non-empty token.
        if (adData != null && !TextUtils.isEmpty(adData.token)) {
            ItemConfig endpoint = adData.endpoint;
            if (endpoint != null) {
                ArrayList<String> tags = endpoint.tags;
                if (tags != null && tags.size() > 0) {
                    ArrayList<String> trackTypes = endpoint.tags;
                    // Three tag checks can skip the record: one tag skips it in every case, one
                    // only after exposure and one only before it; when none applies, the record is
                    // written.
                    if (trackTypes.contains(StringDecoder.decryptString(""))) {
                        return;
                    }
                    if (trackTypes.contains(StringDecoder.decryptString(""))
                        && exposed) {
                        return;
                    }
                    if (trackTypes.contains(StringDecoder.decryptString(""))
                        && !exposed) {
                        return;
                    }
                }
            }

            String statusText = StringDecoder.decryptString("")
                + this;

            Logger5.debug(TAG, statusText);
            long costTime = System.currentTimeMillis() - startTime;
            // 1 means the ad was exposed before detaching, 2 means it was not.
            int statusCode = exposed ? 1 : 2;
            PageCache.getInstance().markLoadedWithTime(adData, statusCode, costTime);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Either the frame's own decision or the flag from setInterceptTouchEvent makes this view
        // take the gesture.
        return super.onInterceptTouchEvent(ev) || interceptTouch;
    }

    protected void render() {
        if (rendered) {
            return;
        }
        if (viewLoadListener != null) {
            viewLoadListener.onRenderStart();
        }
        // Local timer for the log line only; it shadows and does not change the attach-time field.
        long startTime = System.currentTimeMillis();
        renderContent();
        String debugText = StringDecoder.decryptString("")
            + (System.currentTimeMillis() - startTime);

        Logger5.debug(TAG, debugText);
        // Set only after renderContent returns, so an exception leaves the view able to render on
        // a later attach.
        rendered = true;
    }

    /**
     * Watches the view before each draw and reports the exposure once it is visible
     * and an exposure has been requested.
     */
    public void addPreDrawListener() {
        // Created once and reused, so removePreDrawListener can detach the same object.
        if (preDrawListener == null) {
            preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // After exposure the listener has nothing left to do and detaches; returning
                    // true lets the frame draw.
                    if (exposed) {
                        removePreDrawListener();
                        return true;
                    }
                    // One visible pixel is enough here: minAbsPixels of 1 is positive, so the
                    // percentage is never consulted.
                    boolean current = isViewVisible(AdView.this, 1, 1);
                    if (visible != current) {
                        visible = current;
                    }
                    // If expose() was called earlier while hidden, this completes it on the first
                    // visible frame; the listener removes itself first so it cannot fire again.
                    if (exposeRequested && visible) {
                        removePreDrawListener();
                        expose();
                    }
                    return true;
                }
            };
        }
        ViewTreeObserver viewTreeObserver = getViewTreeObserver();
        if (viewTreeObserver.isAlive()) {
            viewTreeObserver.addOnPreDrawListener(preDrawListener);
        }
    }

    public void destroy() {
        destroyed = true;
        // Only the rich media subclass drops the pre-draw listener here; other views keep it until
        // it removes itself after exposure.
        if (this instanceof RichMediaAdView) {
            removePreDrawListener();
        }
    }

    public void expose() {
        // Recorded even while hidden, so a later visible pre-draw check can complete the exposure.
        exposeRequested = true;
        // onExpose fires at most once per view, and only while visible is true.
        if (!exposed && visible) {
            if (viewLoadListener != null) {
                viewLoadListener.onExpose();
            }
            exposed = true;
        }
    }

    protected abstract void renderContent();

    public abstract void setData(T data);

    /**
     * Adds a countdown view to the top end corner once the target view is laid out.
     */
    protected void addCountdownView(final AdView targetView, final ClientInfo info, final OnClickListener listener) {
        targetView.getViewTreeObserver().addOnGlobalLayoutListener(
            new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    CountdownView countdownView = new CountdownView(context);
                    // A 30 dp square, inset 3 dp from the top and right edges.
                    int size = DisplayUtils.dpToPx(context, 30);
                    int margin = DisplayUtils.dpToPx(context, 3);
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size);
                    params.gravity = Gravity.TOP | Gravity.END;
                    params.topMargin = margin;
                    params.rightMargin = margin;
                    countdownView.setTag(StringDecoder.decryptString(""));
                    targetView.addView(countdownView, params);
                    // A video ad on its first attempt counts down from 5 before the close control
                    // shows; every other case starts at 0 and shows the close control straight
                    // away.
                    if (targetView instanceof VideoAdView && info.attempts == 1) {
                        countdownView.startCountdown(5, listener);
                    } else {
                        countdownView.startCountdown(0, listener);
                        countdownView.showClose();
                    }
                    getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            });
    }

    public void reportError(AdError2 result) {
        reportError(result, null);
    }

    public void reportError(AdError2 result, String message) {
        if (viewLoadListener != null) {
            viewLoadListener.onError(result, message);
        }
    }

    public void bindClick(Endpoint endpoint) {
        // No click handler is installed when the endpoint is missing, invalid, or names a package
        // that is not installed; touches then reach the children as usual.
        if (!canClick(endpoint)) {
            return;
        }
        // Intercepting first makes the whole frame act as one clickable area over the creative.
        setInterceptTouchEvent();
        this.setOnClickListener(new AdViewClickListener(this, endpoint));
    }

    /**
     * Checks whether the view is on screen, either by a minimum number of visible pixels
     * or, when that is not positive, by a minimum visible percentage of its area.
     */
    public boolean isViewVisible(View view, int minAbsPixels, int minPercent) {
        if (view == null
            || view.getVisibility() != VISIBLE
            || view.getParent() == null
            || (view.getWindowVisibility() != View.VISIBLE)) {
            return false;
        }
        Rect rect = new Rect();
        if (!view.getGlobalVisibleRect(rect)) {
            return false;
        }
        // Areas are computed as long so large views cannot overflow int multiplication.
        long visibleArea = (long)rect.height() * rect.width();
        long viewArea = (long)view.getHeight() * view.getWidth();
        // A view with no measured size is never visible; this also rules out comparing against a
        // zero area.
        if (viewArea <= 0) {
            return false;
        }
        // Percentage example: with minAbsPixels 0 and minPercent 50, a 100x200 view showing 100x90
        // gives 9000*100 = 900000 against 50*20000 = 1000000, so it is not visible; multiplying
        // instead of dividing keeps the test in integers.
        if (minAbsPixels > 0) {
            return visibleArea >= minAbsPixels;
        } else {
            return (visibleArea * 100) >= (minPercent * viewArea);
        }
    }

    public void reportUrl(String url) {
        if (viewLoadListener != null) {
            viewLoadListener.onRedirect(url);
        }
    }

    public boolean canClick(Endpoint endpoint) {
        if (endpoint == null || !endpoint.isValid()) {
            return false;
        }
        // A valid endpoint is clickable only if the package it names is installed on the device.
        return PackageUtils.isPackageInstalled(getContext(), endpoint.name);
    }

    public void addLabel() {
        // Missing ad data or config gives type 0, which gets the text label; a negative type shows
        // no label, and type 1 shows a 15 dp icon in the top end corner.
        int labelType = adData != null && adData.config != null ? adData.config.labelType : 0;
        if (labelType >= 0) {
            if (labelType == 1) {
                int labelWidth = DisplayUtils.dpToPx(getContext(), 15);
                LayoutParams params = new LayoutParams(labelWidth, labelWidth);
                params.gravity = Gravity.TOP | Gravity.END;
                ImageView imageView = new ImageView(getContext());
                imageView.setBackgroundResource(R.drawable.__ads__ad_label);
                addView(imageView, params);
            } else {
                LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                TextView label = new TextView(getContext());
                label.setPadding(2, 2, 2, 2);
                label.setBackgroundColor(0x66000011);
                label.setText(StringDecoder.decryptString(""));
                label.setTextSize(11);
                label.setTextColor(0xffffffff);
                // The text label sits 10 px from the top left on a translucent dark background.
                params.leftMargin = 10;
                params.topMargin = 10;
                addView(label, params);
            }
        }
    }

    protected void onRenderSuccess() {
        if (viewLoadListener != null) {
            viewLoadListener.onRendered();
        }
    }

    public void setInterceptTouchEvent() {
        // Nothing in this class sets it back to false, so once set the frame keeps intercepting.
        interceptTouch = true;
    }

    public void setViewLoadListener(ViewLoadListener viewLoadListener) {
        this.viewLoadListener = viewLoadListener;
    }
}
