package com.gardavio.android.armada.sdk;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import app.ads.Decryptor;
import app.ads.EventListener;
import app.ads.R;
import app.ads.RoundedImageHolder;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * @description 带圆角的ImageView
 */

public final class ArmadaImgView extends ImageView implements RoundedImageHolder {

    @Override
    public ImageView getView() {
        return this;
    }

    private float cornerRadius;
    private boolean cornerOnLeftTop = true;
    private boolean cornerOnRightTop = true;
    private boolean cornerOnLeftBottom = true;
    private boolean cornerOnRightBottom = true;

    private ScaleType finalScaleType = ScaleType.FIT_XY;

    private static long loadingPeriod = 2000;

    private EventListener bitmapChangeListener;

    private Bitmap imageBitmap;

    private boolean showLoading = true;

    private long loadStartTime;
    private final Paint loadingPaint = new Paint();
    private final RectF bounds = new RectF();

    private static final int[] loadingColors = {
            Color.parseColor(Decryptor.decryptString("")),
            Color.parseColor(Decryptor.decryptString("")),
            Color.parseColor(Decryptor.decryptString("")),
            Color.parseColor(Decryptor.decryptString(""))
    };

    public ArmadaImgView(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, Decryptor.decryptString(""));
    }

    public ArmadaImgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, Decryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(attrs, Decryptor.decryptString(""));
        readAttributes(context, attrs);
    }

    public ArmadaImgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, Decryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(attrs, Decryptor.decryptString(""));
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attributeSet) {
        TypedArray a = context.obtainStyledAttributes(attributeSet, R.styleable.ArmadaImgView);
        cornerRadius = a.getDimension(R.styleable.ArmadaImgView_fluytCornerRadius, 0);
        cornerOnLeftTop = a.getBoolean(R.styleable.ArmadaImgView_fluytCornerOnLeftTop, true);
        cornerOnRightTop = a.getBoolean(R.styleable.ArmadaImgView_fluytCornerOnRightTop, true);
        cornerOnLeftBottom = a.getBoolean(R.styleable.ArmadaImgView_fluytCornerOnLeftBottom, true);
        cornerOnRightBottom = a.getBoolean(R.styleable.ArmadaImgView_fluytCornerOnRightBottom, true);
        a.recycle();
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        showLoading = false;
        if (bitmap != null && bitmap.isRecycled()) {
            return;
        }

        if (bitmap != null && bitmap.getHeight() > 0 && bitmap.getWidth() > 0 && cornerRadius > 0) {
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            Paint paint = new Paint();

            paint.setAntiAlias(true);
            try {
                Bitmap output = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_4444);
                if (output != null) {
                    Canvas canvas = new Canvas(output);
                    canvas.drawRoundRect(new RectF(0f, 0f, w, h), cornerRadius, cornerRadius, paint);

                    if (!cornerOnLeftTop) {
                        canvas.drawRect(new Rect(0, 0, (int) cornerRadius, (int) cornerRadius), paint);
                    }

                    if (!cornerOnRightTop) {
                        canvas.drawRect(new Rect((int) (w - cornerRadius), 0, (int) w, (int) cornerRadius), paint);
                    }

                    if (!cornerOnLeftBottom) {
                        canvas.drawRect(new Rect(0, (int) (h - cornerRadius), (int) cornerRadius, (int) h), paint);
                    }

                    if (!cornerOnRightBottom) {
                        canvas.drawRect(new Rect((int) (w - cornerRadius), (int) (h - cornerRadius), (int) w, (int) h), paint);
                    }

                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                    canvas.drawBitmap(bitmap, 0, 0, paint);
                    bitmap = output;
                }
            } catch (OutOfMemoryError e) {
                // keep the original bitmap when there is no memory for the rounded copy
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }

        if (bitmap != null && bitmap.getHeight() > 0 && bitmap.getWidth() > 0
                && bitmap.getHeight() > bitmap.getWidth()) {
            finalScaleType = ScaleType.CENTER_INSIDE;
        }
        super.setScaleType(finalScaleType);
        super.setImageBitmap(bitmap);
        imageBitmap = bitmap;

        if (bitmapChangeListener != null) {
            EventListener listener = bitmapChangeListener;
            if (listener != null) {
                listener.onEvent();
            }

        }
    }

    public Bitmap getImageBitmap() {
        return imageBitmap;
    }

    @Override
    public void setImageBitmapChangeListener(EventListener listener) {
        Intrinsics.checkNotNullParameter(listener, Decryptor.decryptString(""));
        bitmapChangeListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, Decryptor.decryptString(""));
        try {
            super.onDraw(canvas);
        } catch (Exception e) {
        }

        // Placeholder animation of pulsing dots until a bitmap is set
        if (showLoading && getVisibility() == VISIBLE) {
            float width = getMeasuredWidth();
            float height = getMeasuredHeight();

            loadingPaint.setColor(Color.WHITE);
            bounds.set(0f, 0f, width, height);
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, loadingPaint);

            float radius = width / (3 + (loadingColors.length * 3));

            if (loadStartTime == 0L) {
                loadStartTime = System.currentTimeMillis();
            }

            float progress = (float) (System.currentTimeMillis() - loadStartTime) / (float) loadingPeriod;

            int len = loadingColors.length;
            int i = 0;
            while (i < len) {
                loadingPaint.setColor(loadingColors[i]);
                canvas.drawCircle(
                        radius * (3 + (3 * i)),
                        height / 2,
                        (float) Math.abs(radius * Math.sin(2 * Math.PI * progress + (i * Math.PI / 4))),
                        loadingPaint
                );
                i = ++i;
            }
            invalidate();
        }
    }

    @Override
    public void setCorners(float cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    @Override
    public void setCorners(float cornerRadius, boolean cornerOnLeftTop, boolean cornerOnRightTop,
                           boolean cornerOnLeftBottom, boolean cornerOnRightBottom) {
        this.cornerRadius = cornerRadius;
        this.cornerOnLeftTop = cornerOnLeftTop;
        this.cornerOnRightTop = cornerOnRightTop;
        this.cornerOnLeftBottom = cornerOnLeftBottom;
        this.cornerOnRightBottom = cornerOnRightBottom;
    }

    public final void setFinalScaleType(ScaleType scaleType) {
        Intrinsics.checkNotNullParameter(scaleType, Decryptor.decryptString(""));
        finalScaleType = scaleType;
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final Companion companion;

    static {
        loadingPeriod = 2000;
        companion = new Companion(null);
    }
}
