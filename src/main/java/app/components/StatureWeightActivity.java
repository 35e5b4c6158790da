/*
 * Lets the user set their weight, using the edit flow of BaseWeightActivity. showWeightData loads
 * a record into StatureWeightView. buildWeightData builds a new StatureRecord from the view's
 * weight and unit plus the stored height and target. saveWeightData may open a report popup before
 * submitting the weight fields through BmiInputSubmitter. Whether the popup opens is decided once
 * in onCreate by comparing today's date with the date stored by TaskEnergyManager. Launcher starts
 * the page either with custom animations or for result code 1002.
 */
package app.components;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;

import app.ads.BaseWeightActivity;
import app.ads.BmiInputSubmitter;
import app.ads.DateUtils3;
import app.ads.StatureRecord;
import app.ads.TaskEnergyManager;

import health.steptracker.pedometer.free.stature.view.widget.StatureWeightView;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import pro.health.steptracker.pedometer.free.R;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class StatureWeightActivity extends BaseWeightActivity {
  public static final Launcher launcher = new Launcher(null);
  /**
   * True when today's date differs from the stored stature-done date; set once in onCreate and not
   * changed anywhere else in this class.
   */
  private boolean shouldReport;
  private HashMap viewCache;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    shouldReport = !TextUtils.equals(DateUtils3.getToday(), TaskEnergyManager.INSTANCE.getStatureDoneDate());
  }

  @Override
  public void showWeightData(StatureRecord bmi) {
    // Throws if bmi is null.
    Intrinsics.checkNotNullParameter(bmi, "bmi");
    // The record is stored before the view is set up; if getRecord still yields null, the weight
    // view starts at 60 kg.
    setRecord(bmi);
    StatureWeightView weightView = (StatureWeightView)this.findCachedView(R.id.view_stature_weight);
    if (weightView != null) {
      weightView.setStatureTitle(this.getString(R.string.xs));
    }

    weightView = (StatureWeightView)this.findCachedView(R.id.view_stature_weight);
    if (weightView != null) {
      StatureRecord record = this.getRecord();
      // The weight-metric flag comes from the incoming bmi, not from the stored record.
      weightView.setWeightParas(record != null ? record.getWeightInKg() : 60.0F, bmi.isWeightMetric());
    }

  }

  @Override
  public StatureRecord buildWeightData() {
    // When the view or the stored record is missing, a fixed default is returned: 170 cm, 60 kg,
    // the current time, both units metric, target 60 kg.
    if ((StatureWeightView)this.findCachedView(R.id.view_stature_weight) != null && this.getRecord() != null) {
      // Only the weight and its unit come from the view; height, height unit and target are copied
      // from the stored record. Example: a stored 175 cm metric record with target 70, plus a view
      // showing 72 with unit false, gives (175, 72, now, true, false, 70).
      float currentWeight = ((StatureWeightView)this.findCachedView(R.id.view_stature_weight)).getCurrentWeight();
      StatureWeightView weightView = (StatureWeightView)this.findCachedView(R.id.view_stature_weight);
      Boolean unit;
      if (weightView != null) {
        unit = weightView.getCurrentUnit();
      } else {
        unit = null;
      }

      StatureRecord record = this.getRecord();
      float heightInCm = record != null ? record.getHeightInCm() : 170.0F;
      long now = System.currentTimeMillis();
      record = this.getRecord();
      boolean heightMetric = record != null ? record.isHeightMetric() : true;
      boolean weightMetric;
      // A null unit from the view counts as metric; otherwise the view's flag is used directly as
      // the weight-metric flag.
      if (unit != null) {
        weightMetric = unit.booleanValue();
      } else {
        weightMetric = true;
      }

      record = this.getRecord();
      return new StatureRecord(heightInCm, currentWeight, now, heightMetric, weightMetric, record != null ? record.getTargetWeightInKg() : 60.0F);
    } else {
      return new StatureRecord(170.0F, 60.0F, System.currentTimeMillis(), true, true, 60.0F);
    }
  }

  @Override
  public void saveWeightData(StatureRecord record) {
    // The popup check runs before the values are submitted.
    this.reportWeightIfNeeded();
    // A null record submits three nulls for the Weight field.
    BmiInputSubmitter.INSTANCE.submit(BmiInputSubmitter.InputField.Weight, record != null ? Float.valueOf(record.getWeightInKg()) : null, record != null ? Float.valueOf(record.getHeightInCm()) : null, record != null ? Float.valueOf(record.getTargetWeightInKg()) : null);
  }

  private final void reportWeightIfNeeded() {
    if (!this.shouldReport) {
      return;
    } else {
      // Opens the exchange popup with 2 and "weight_report_set" on every save while shouldReport
      // holds.
      PopupActivity.Launcher.startExchangePopup(this, 2, "weight_report_set");
    }
  }

  @Override
  public int getTitleRes() {
    return R.string.xs;
  }

  @Override
  public boolean isSaveEnabled() {
    // Saving is always allowed on this page.
    return true;
  }

  public static final class Launcher {
    public final void start(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      // Custom enter and exit animations travel to the new activity through the options bundle.
      ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(context, pro.health.steptracker.pedometer.free.R.anim.a1, pro.health.steptracker.pedometer.free.R.anim.a3);
      Intrinsics.checkNotNull(options, "ActivityOptionsCompat.ma\u2026ut_down\n                )");
      ActivityCompat.startActivity(context, new Intent(context, StatureWeightActivity.class), options.toBundle());
    }

    /** Started for a result (request code 1002), so a web page that asked for the stature hears back. */
    public final void start(Activity activity, Context context) {
      activity.startActivityForResult(new Intent(context, StatureWeightActivity.class), 1002);
    }

    private Launcher() {
    }

    public Launcher(DefaultConstructorMarker marker) {
      this();
    }
  }

  /**
   * Looks a view up by id once and keeps it for later calls.
   */
  @Override
  public View findCachedView(int viewId) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }

    View view = (View)this.viewCache.get(viewId);
    if (view == null) {
      // A view that isn't found is stored as null, so it is looked up again on later calls.
      view = this.findViewById(viewId);
      this.viewCache.put(viewId, view);
    }

    return view;
  }

}
