/*
 * A LinearLayoutManager whose canScrollVertically always returns false, so the operation-activity
 * RecyclerView in MainOperationActView does not scroll vertically by itself.
 */
package health.steptracker.pedometer.free.main.view.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class MainOperationActView$updateOperationList$$inlined$let$lambda$1 extends LinearLayoutManager {
    final MainOperationActView this$0;

    MainOperationActView$updateOperationList$$inlined$let$lambda$1(Context context, MainOperationActView view) {
        super(context);
        this$0 = view;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
