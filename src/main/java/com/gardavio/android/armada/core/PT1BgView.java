/*
 * Fills the view with a solid colour, then draws rows of equally spaced square cells aligned to
 * the right edge: row y holds redCounts[y] cells in one colour, followed leftward by
 * greenCounts[y] cells in another. Sizes and offsets scale with the view against a 1080 by 1920
 * reference, with the smaller ratio setting the cell size. A single fill Paint is created lazily
 * and reused across draws.
 */
package com.gardavio.android.armada.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.ads.Decryptor;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class PT1BgView extends View {

    public static final Companion Companion = new Companion(null);

    /**
     * The two arrays are parallel: onDraw draws one row per redCounts entry and indexes
     * greenCounts with the same row, so greenCounts needs at least as many entries.
     */
    private static final int[] redCounts = {};
    private static final int[] greenCounts = {};

    private final Lazy paint = LazyKt.lazy(new Function0<Paint>() {

        @Override
        public Paint invoke() {
            return createPaint();
        }

        public final Paint createPaint() {
            Paint paint = new Paint();
            paint.setStyle(Paint.Style.FILL);
            return paint;
        }
    });

    public PT1BgView(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, Decryptor.decryptString(""));
    }

    public PT1BgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, Decryptor.decryptString(""));
    }

    public PT1BgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, Decryptor.decryptString(""));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, Decryptor.decryptString(""));
        super.onDraw(canvas);
        int maxWidth = getWidth();
        int maxHeight = getHeight();
        canvas.drawColor(-15327941);
        float widthRatio = (float)maxWidth / 1080.0F;
        float heightRatio = (float)maxHeight / 1920.0F;
        // The smaller ratio keeps cells square and inside the view. For 540 by 960 both ratios are
        // 0.5, giving cellSize 21 and span 20; for 1080 by 960 the ratios are 1 and 0.5, so
        // cellSize is still 21.
        float cellSize = Math.min(42.0F * widthRatio, 42.0F * heightRatio);
        // The gap between cells is 40/42 of the cell size, and the row pitch is cellSize plus
        // span.
        float span = cellSize / 42.0F * 40.0F;
        int lines = redCounts.length;

        for(int y = 0; y < lines; ++y) {
            float startX = (float)maxWidth;
            getMPaint().setColor(-65458);
            // Rows start 151 reference pixels down: at height ratio 0.5, row 0 has top 75.5 and
            // row 1 has top 75.5 + 41 = 116.5.
            float top = 151.0F * heightRatio + ((float)y + 0) * (cellSize + span);
            int counts = redCounts[y];

            int i;
            // Cells are drawn right to left. The local named startY is actually the left edge, and
            // startX then moves past the cell and one gap: at width 540 with cellSize 21, the
            // first cell spans 519 to 540 and the next right edge is 499.
            for(i = 0; i < counts; ++i) {
                float startY = startX - cellSize;
                canvas.drawRect(startY, top, startX, top + cellSize, getMPaint());
                startX = startY - span;
            }

            getMPaint().setColor(-16714771);
            counts = greenCounts[y];

            // Continues from where the first group stopped, so this group sits directly left of it
            // with the same gap.
            for(i = 0; i < counts; ++i) {
                float startY = startX - cellSize;
                canvas.drawRect(startY, top, startX, top + cellSize, getMPaint());
                startX = startY - span;
            }
        }

    }

    /**
     * The Paint is built on the first draw and shared by all rows; its colour is switched before
     * each group is drawn.
     */
    private Paint getMPaint() {
        Lazy lazy = paint;
        KProperty property = delegates[0];
        return (Paint) lazy.getValue();
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    /**
     * Property reference read by getMPaint; as a static field it is set up at class load, before
     * any draw.
     */
    static final KProperty[] delegates = {
            (KProperty) Reflection.property1(
                    new PropertyReference1Impl(
                            Reflection.getOrCreateKotlinClass(PT1BgView.class),
                            Decryptor.decryptString(""),
                            Decryptor.decryptString("")))};
}
