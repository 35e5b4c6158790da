/*
 * A fixed-label view with a translucent background that, when tapped, opens the URL given to
 * setUrl in an external activity. The static initializer fills in the colour and label strings
 * before any constructor runs, and the constructor relies on them. Size and text placement are
 * worked out in onMeasure and then used by onDraw. A tap goes from onClick into an
 * AdInfoButtonClickClosure holding the button, view and join point, which is handed to
 * AspectManager.hookViewClick; the actual work is in handleClick, which the closure's run method
 * calls.
 */
package com.my.target.core.ui.views.controls;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.view.View;

import com.my.target.Tracer;

import app.ads.AspectManager;
import app.ads.JoinPoint;
import app.ads.JoinPointFactory;

public class AdInfoButton extends View implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    private static String backgroundColor;
    private static String labelText;

    private String url;
    
    // painter for button
    private Paint textPaint;
    
    // maximum size of button in pixels
    private int buttonSize;
    
    // text label bounds
    private float textWidth;
    private float textHeight;
    
    // text position
    private float textX;
    private float textY;
    
    public AdInfoButton(Context context) {
        super(context);
        
        // initializing painter
        textPaint = new Paint();
        // Parses the eight-digit ARGB string set in the static block, so the background is partly
        // transparent.
        setBackgroundColor(Color.parseColor(backgroundColor));
        
        float density = context.getResources().getDisplayMetrics().density;
        
        // Converts 60 dp to pixels with rounding: at density 2.0 it is 60*2+0.5 = 120.5, cast to
        // 120 px.
        buttonSize = (int) (60 * density + 0.5f);
        
        // At density 1.5 this gives 10*1.5+0.5 = 15.5, truncated to 15 px.
        int textSize = (int) (10 * density + 0.5f);
        
        // init label bounds
        textPaint.setTextSize(textSize);
        textPaint.setColor(Color.WHITE);
        textPaint.setAntiAlias(true);
        // Measured only once, which is enough because the label never changes after class load.
        textWidth = textPaint.measureText(labelText);
        // Uses the font size rather than the glyph bounds, so vertical centring is approximate.
        textHeight = textPaint.getTextSize();
        
        setOnClickListener(this);
    }
    
    public void setUrl(String url) {
        this.url = url;
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // Limiting the button to its maximum size when the parent allows at most a given size
        if (widthMode == MeasureSpec.AT_MOST && width > buttonSize) {
            width = buttonSize;
        }

        if (heightMode == MeasureSpec.AT_MOST && height > buttonSize) {
            height = buttonSize;
        }

        setMeasuredDimension(width, height);
        
        // computing text position
        textX = (width - textWidth) / 2f;
        textY = (height + textHeight) / 2f;
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        
        // drawing text
        canvas.drawText(labelText, textX, textY, textPaint);
    }

    // The click body runs through AspectManager, which receives it wrapped in a closure
    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(onClickStaticPart, this, this, view);
        AspectManager clickHooks = AspectManager.getInstance();
        Object[] state = {this, view, joinPoint};
        clickHooks.hookViewClick(new AdInfoButtonClickClosure(state).linkClosureAndJoinPoint(69648));
    }

    static final void handleClick(com.my.target.core.ui.views.controls.AdInfoButton button, View view, JoinPoint joinPoint) {
        String url = button.url;
        // With no URL set, a tap does nothing.
        if (url != null) {
            try {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                // A context that is not an Activity can only start an activity with NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                button.getContext().startActivity(intent);
            } catch (Throwable e) {
                Tracer.d(e.getMessage());
            }
        }
    }

    private static void initStaticParts() {
        JoinPointFactory factory = new JoinPointFactory("AdInfoButton.java", AdInfoButton.class);
        onClickStaticPart = factory.makeStaticPart("method-execution", factory.makeMethodSignature("1", "onClick", "com.my.target.core.ui.views.controls.AdInfoButton", "android.view.View", "arg0", "", "void"), 110);
    }

    static {
        initStaticParts();
        backgroundColor = "#99333333";
        labelText = "debug";
    }
}
