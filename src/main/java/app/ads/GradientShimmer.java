/*
 * Draws a diagonal shimmer through a Paint used by a view. start builds a LinearGradient sized to
 * the view's height and installs it on the paint, and tells the listener the first time it is
 * called. setOffset stores a horizontal position and asks the view to redraw. applyShader moves
 * the gradient by twice that offset, or removes the shader from the paint while the effect is
 * disabled.
 */
package app.ads;

import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.View;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GradientShimmer {

    /**
     * ARGB 0x88FFFFFF and 0x11FFFFFF: white at two alphas. The first is the middle stop of the
     * gradient and the second is both ends.
     */
    private static int highlightColor = -1996488705;
    private static int baseColor = 301989887;

    public static final Companion EMPTY;
    static {

        EMPTY = new Companion(null);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public interface Listener {
        void onStart(View view);
    }

    private final View view;
    private final Paint paint;
    private final Matrix matrix;
    private LinearGradient gradient;
    private Listener listener;
    private boolean enabled;
    private boolean started;
    /**
     * Horizontal shift in pixels, doubled when applyShader uses it.
     */
    private float offset;

    public GradientShimmer(View view, Paint paint2) {

        Intrinsics.checkNotNull(view, StringCipher.decryptString(""));
        Intrinsics.checkNotNull(paint2, StringCipher.decryptString(""));
        this.view = view;
        this.paint = paint2;
        this.matrix = new Matrix();
    }

    public final float getOffset() {
        return this.offset;
    }

    public final void setOffset(float value) {
        this.offset = value;
        this.view.invalidate();
    }

    /**
     * Does not redraw the view; the change shows on the next applyShader.
     */
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final boolean isStarted() {
        return this.started;
    }

    public final void setListener(Listener listener2) {
        Intrinsics.checkNotNull(listener2, StringCipher.decryptString(""));
        this.listener = listener2;
    }

    /**
     * The gradient runs from (-h, 0) to (0, h) for view height h, with base, highlight and base at
     * stops 0, 0.5 and 1. CLAMP keeps the base colour past both ends. With h of 0 both end points
     * coincide.
     */
    private final void updateGradient() {
        int b = baseColor;
        this.gradient = new LinearGradient((float) (-this.view.getHeight()), 0.0f, 0.0f, (float) this.view.getHeight(), new int[]{b, highlightColor, b}, new float[]{0.0f, 0.5f, 1.0f}, Shader.TileMode.CLAMP);
        this.paint.setShader(this.gradient);
    }

    /**
     * Rebuilds the gradient on every call, so calling it again after the height changes resizes
     * it. The listener still fires only on the first call.
     */
    public final void start() {
        updateGradient();
        if (!this.started) {
            this.started = true;

            Listener l = this.listener;
            if (l != null) {
                l.onStart(this.view);
            }
        }
    }

    public final void applyShader() {
        if (this.enabled) {
            // Puts the gradient back if a disabled pass removed it. Before start the gradient is
            // null, so the paint gets no shader and nothing moves.
            if (this.paint.getShader() == null) {
                this.paint.setShader(this.gradient);
            }
            // Example: offset 30 gives a 60 px translation along x.
            this.matrix.setTranslate(2 * this.offset, 0.0f);
            LinearGradient linearGradient = this.gradient;
            if (linearGradient != null) {
                linearGradient.setLocalMatrix(this.matrix);
            }
        } else {
            paint.setShader(null);
        }
    }
}
