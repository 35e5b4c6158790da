/*
 * Contract for a pull-to-refresh header: it gets a RefreshKernel with its height at
 * initialization, is told of moves, animator start and finish, and exposes its view and
 * SpinnerStyle.
 */
package app.ads;

import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

public interface RefreshHeaderBase extends EventListener4 {

    void onInitialized(RefreshKernel kernel, int height, int maxDragHeight);

    void onMoving(float percent, int offset, int height);

    void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight);

    int onFinish(RefreshLayout refreshLayout, boolean success);

    boolean isSupportingDrag();

    void setPrimaryColors(@ColorInt int... colors);

    SpinnerStyle getSpinnerStyle();

    @NonNull
    View getView();
}
