package app.ads;

import android.os.Bundle;
import android.view.View;

import pro.health.steptracker.pedometer.free.R;

/**
 * A screen that edits one stature value (weight, height or goal weight) of the latest record:
 * it shows the record through showWeightData, and on the record button saves what
 * buildWeightData returns, tells the subclass (saveWeightData) and closes.
 */
public abstract class BaseWeightActivity extends CachedViewActivity {
    private static final int[] STATURE_VIEWS = {R.id.view_stature_height, R.id.view_stature_weight, R.id.view_stature_target_weight};
    private StatureRecord record;

    public final StatureRecord getRecord() {
        return record;
    }

    public final void setRecord(StatureRecord record) {
        this.record = record;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.au);
        if (getTitleRes() != 0) {
            setTitle(getTitleRes());
        }
        // Only the picker of the value this screen edits is shown.
        for (int id : STATURE_VIEWS) {
            View picker = findCachedView(id);
            if (picker != null) {
                picker.setVisibility(id == getStatureViewId() ? View.VISIBLE : View.GONE);
            }
        }
        View back = findCachedView(R.id.iv_back);
        if (back != null) {
            back.setOnClickListener(new CloseClickListener(this));
        }
        View save = findCachedView(R.id.btn_record);
        if (save != null) {
            save.setEnabled(isSaveEnabled());
            save.setOnClickListener(new SaveClickListener(this));
        }
        showWeightData(new BmiRepositoryImpl().getLatest());
    }

    /** The id of the picker this screen edits. */
    protected int getStatureViewId() {
        return R.id.view_stature_weight;
    }

    public abstract void showWeightData(StatureRecord bmi);

    public abstract StatureRecord buildWeightData();

    public abstract void saveWeightData(StatureRecord record);

    public abstract int getTitleRes();

    public abstract boolean isSaveEnabled();

    /** The back arrow: closes the editor. Its click closure is ClickActionTaskA. */
    public static final class CloseClickListener implements View.OnClickListener {
        final BaseWeightActivity activity;

        CloseClickListener(BaseWeightActivity activity) {
            this.activity = activity;
        }

        public static final void handleClick(CloseClickListener listener, View view, JoinPoint joinPoint) {
            listener.activity.finish();
        }

        @Override
        public void onClick(View v) {
            JoinPoint jp = JoinPointFactory.makeJoinPoint(null, this, this, v);
            AspectManager.getInstance().hookViewClick(new ClickActionTaskA(new Object[]{this, v, jp}).linkClosureAndJoinPoint(69648));
        }
    }

    /** The record button: saves the edited record, tells the subclass and closes. Its click closure is ClickActionTaskF. */
    public static final class SaveClickListener implements View.OnClickListener {
        final BaseWeightActivity activity;

        SaveClickListener(BaseWeightActivity activity) {
            this.activity = activity;
        }

        public static final void handleClick(SaveClickListener listener, View view, JoinPoint joinPoint) {
            StatureRecord edited = listener.activity.buildWeightData();
            new BmiRepositoryImpl().save(edited);
            listener.activity.saveWeightData(edited);
            listener.activity.finish();
        }

        @Override
        public void onClick(View v) {
            JoinPoint jp = JoinPointFactory.makeJoinPoint(null, this, this, v);
            AspectManager.getInstance().hookViewClick(new ClickActionTaskF(new Object[]{this, v, jp}).linkClosureAndJoinPoint(69648));
        }
    }
}
