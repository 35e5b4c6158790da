/*
 * Screen that shows and edits a person's height, weight and target weight. onCreate sets the
 * layout and status bar, wires the back and save buttons, then asks the presenter to load data;
 * the presenter was built with this activity as its view. showRecord pushes a StatureRecord into
 * the height and weight widgets, and getRecord reads the widgets back into a new record. All view
 * lookups go through findCachedView, which keeps a map of views by id.
 */
package app.components;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.gyf.immersionbar.ImmersionBar;

import app.ads.BmiContract;
import app.ads.BmiPresenter;
import app.ads.CachedViewActivity;
import app.ads.StatureRecord;

import health.steptracker.pedometer.free.stature.view.widget.StatureHeightView;
import health.steptracker.pedometer.free.stature.view.widget.StatureWeightView;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import pro.health.steptracker.pedometer.free.R;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class StatureReportActivity extends CachedViewActivity implements BmiContract.View2 {
    public static final Companion Companion5 = new Companion(null);
    private HashMap viewCache30;
    /**
     * The presenter is the one the save listener reaches through getPresenter.
     */
    private BmiContract.Presenter presenter = new BmiPresenter((BmiContract.View2) this, null, 2, null);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.au );
        ImmersionBar immersionBar = ImmersionBar.with(this);
        Intrinsics.checkNotNullExpressionValue(immersionBar, "this");
        immersionBar.statusBarColor(R.color.jq );
        immersionBar.fitsSystemWindows(true );
        immersionBar.statusBarDarkFont(true );
        immersionBar.init();
        // Listeners and titles are set up before onLoad, so a record loaded right away lands on
        // views that are already configured.
        this.initView();
        BmiContract.Presenter currentPresenter = this.presenter;
        if (currentPresenter != null) {
            currentPresenter.onLoad();
        }

    }

    private final void initView() {
        // Each widget lookup is null-checked, so a layout without that view skips the step instead
        // of failing.
        ImageView backView = (ImageView)this.findCachedView(R.id.iv_back );
        if (backView != null) {
            backView.setOnClickListener((View.OnClickListener)(new StatureReportBackClickListener(this)));
        }

        ((TextView)this.findCachedView(R.id.btn_record)).setOnClickListener((View.OnClickListener)(new RecordClickListener(this)));
        StatureWeightView weightView = (StatureWeightView)this.findCachedView(R.id.view_stature_weight );
        if (weightView != null) {
            weightView.setStatureTitle(this.getString(R.string.xs ));
        }
        weightView = (StatureWeightView)this.findCachedView(R.id.view_stature_target_weight );
        if (weightView != null) {
            weightView.setStatureTitle(this.getString(R.string.uq ));
        }
    }

    @Override
    public void showRecord(StatureRecord bmi) {
        Intrinsics.checkNotNullParameter(bmi, "bmi");
        StatureHeightView heightView = (StatureHeightView)this.findCachedView(R.id.view_stature_height );
        if (heightView != null) {
            // Height is cut to a whole number of centimetres, so 170.8 cm is shown as 170.
            heightView.setHeightParas((int) bmi.getHeightInCm(), bmi.isHeightMetric());
        }

        StatureWeightView weightView = (StatureWeightView)this.findCachedView(R.id.view_stature_weight );
        if (weightView != null) {
            weightView.setWeightParas(bmi.getWeightInKg(), bmi.isWeightMetric());
        }

        // A target weight of -1 means none was set; show 60 kg instead
        float tw = bmi.getTargetWeightInKg();
        tw = tw == -1.0F ? 60.0F : bmi.getTargetWeightInKg();
        weightView = (StatureWeightView)this.findCachedView(R.id.view_stature_target_weight );
        if (weightView != null) {
            weightView.setWeightParas(tw, bmi.isWeightMetric());
        }

    }

    @Override
    public StatureRecord getRecord() {
        // Height and its unit are read by two separate lookups; the second one is served from the
        // view cache.
        StatureHeightView heightView = (StatureHeightView)this.findCachedView(R.id.view_stature_height );
        Float height;
        if (heightView != null) {
            height = heightView.getCurrentHeight();
        } else {
            height = null;
        }

        heightView = (StatureHeightView)this.findCachedView(R.id.view_stature_height );
        Boolean heightMetric;
        if (heightView != null) {
            heightMetric = heightView.getCurrentUnit();
        } else {
            heightMetric = null;
        }

        StatureWeightView weightView = (StatureWeightView)this.findCachedView(R.id.view_stature_weight );
        Float weight;
        if (weightView != null) {
            weight = weightView.getCurrentWeight();
        } else {
            weight = null;
        }

        weightView = (StatureWeightView)this.findCachedView(R.id.view_stature_weight );
        Boolean weightMetric;
        if (weightView != null) {
            weightMetric = weightView.getCurrentUnit();
        } else {
            weightMetric = null;
        }

        weightView = (StatureWeightView)this.findCachedView(R.id.view_stature_target_weight);
        Float targetWeight;
        if (weightView != null) {
            targetWeight = weightView.getCurrentWeight();
        } else {
            targetWeight = null;
        }

        // A record is built only when both height and weight were read; units then default to true
        // and a missing target weight becomes -1, which showRecord turns back into 60 kg.
        if (height != null && weight != null) {
            // Each call stamps the record with the current time, so two calls give records with
            // different timestamps.
            return new StatureRecord(height, weight, System.currentTimeMillis(),
                    heightMetric != null ? heightMetric.booleanValue() : true,
                    weightMetric != null ? weightMetric.booleanValue() : true,
                    targetWeight != null ? targetWeight.floatValue() : -1.0F);
        }
        return null;
    }

    @Override
    public View findCachedView(int id) {
        // The map is created lazily on first use rather than in a constructor.
        if (this.viewCache30 == null) {
            this.viewCache30 = new HashMap();
        }

        View view = (View)this.viewCache30.get(id);
        // A missing view is stored as null and then read back as null, so ids not found are looked
        // up again on each call.
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache30.put(id, view);
        }

        return view;
    }

    /**
     * Static accessor that lets RecordClickListener reach the private presenter field.
     */
    public static final BmiContract.Presenter getPresenter(StatureReportActivity activity) {
        return activity.presenter;
    }

    public static final class Companion {
        /**
         * Starts this screen from any Context with no extra intent data and no options bundle.
         */
        public final void start(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            ActivityCompat.startActivity(context, new Intent(context, StatureReportActivity.class ), null);
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    public static final Companion Companion = Companion5;
}
