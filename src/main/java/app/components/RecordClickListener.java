/*
 * Handles the save button on the stature report screen. A click is not acted on directly: onClick
 * wraps the listener, the view and a join point into a ClickActionTaskB and hands it to
 * AspectManager, which then runs handleRecordClick. That method saves through the activity's
 * presenter, submits the entered weight, height and target weight, and closes the screen.
 */
package app.components;

import android.view.View;

import app.ads.AspectManager;
import app.ads.BmiContract;
import app.ads.BmiInputSubmitter;
import app.ads.ClickActionTaskB;
import app.ads.JoinPoint;
import app.ads.JoinPointFactory;
import app.ads.StatureRecord;

public final class RecordClickListener implements View.OnClickListener {
    final StatureReportActivity activity;
    private static JoinPoint.StaticPart signature;

    @Override
    public final void onClick(View it) {
        // The click is handed to the aspect, which then runs handleRecordClick
        JoinPoint joinPoint = JoinPointFactory.makeJP(signature, this, this, it);
        AspectManager.getInstance().hookViewClick((new ClickActionTaskB(new Object[]{this, it, joinPoint })).linkClosureAndJoinPoint(69648));
    }

    /**
     * Runs from the static initializer, so signature is set before any onClick can build a join
     * point from it.
     */
    private static void initJoinPoints() {
        JoinPointFactory factory = new JoinPointFactory("StatureReportActivity.kt", RecordClickListener.class);
        signature = factory.makeSJP("method-execution", factory.makeMethodSig("11", "onClick", "health.steptracker.pedometer.free.stature.view.StatureReportActivity$initView$2", "android.view.View", "it", "", "void"), 40 );
    }

    public static void handleRecordClick(final RecordClickListener listener, final View view, final JoinPoint joinPoint) {
        BmiContract.Presenter presenter = StatureReportActivity.getPresenter(listener.activity);
        if (presenter != null) {
            presenter.onSave();
        }

        // When getRecord returns null, all three values are submitted as null rather than skipping
        // the submission.
        BmiInputSubmitter.InputField field = BmiInputSubmitter.InputField.WeightHeightTargetWeight;
        StatureRecord record = listener.activity.getRecord();
        BmiInputSubmitter.INSTANCE.submit(field,
                record != null ? Float.valueOf(record.getWeightInKg()) : null,
                record != null ? Float.valueOf(record.getHeightInCm()) : null,
                record != null ? Float.valueOf(record.getTargetWeightInKg()) : null);
        // Finishing comes last, after saving and submitting have read values from the activity's
        // views.
        listener.activity.finish();
    }

    static {
        initJoinPoints();
    }

    RecordClickListener(StatureReportActivity activity) {
        this.activity = activity;
    }
}
