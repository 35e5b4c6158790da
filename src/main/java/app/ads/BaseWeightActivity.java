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
            back.setOnClickListener(v -> finish());
        }
        View save = findCachedView(R.id.btn_record);
        if (save != null) {
            save.setEnabled(isSaveEnabled());
            save.setOnClickListener(v -> {
                StatureRecord edited = buildWeightData();
                new BmiRepositoryImpl().save(edited);
                saveWeightData(edited);
                finish();
            });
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
}
