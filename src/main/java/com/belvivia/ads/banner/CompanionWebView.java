package com.belvivia.ads.banner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.webkit.WebView;

/** The ads' web view: reports a tap (a touch that ends where it began) to its click detector. */
public class CompanionWebView extends WebView {

    public interface ClickDetector {
        void onDetected();
    }

    private ClickDetector clickDetector;
    private float downX;
    private float downY;

    public CompanionWebView(Context context) {
        super(context);
    }

    public CompanionWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnClickDetector(ClickDetector detector) {
        this.clickDetector = detector;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (clickDetector != null && Math.abs(event.getX() - downX) <= slop && Math.abs(event.getY() - downY) <= slop) {
                    clickDetector.onDetected();
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }
}
