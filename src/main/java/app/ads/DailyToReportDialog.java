/*
 * Shows one day's step report in a dialog of fixed width. Construction inflates the layout,
 * requests a poster, sets the sync row's visibility and wires the close, enter, sync, back-key and
 * show listeners. showReport either binds a supplied StepData at once, or loads today's record on
 * an IO thread and binds it on the main thread. Load subscriptions are held in a
 * CompositeDisposable. release disposes that set, removes the poster and drops the dismiss
 * callback, so calling it ends any pending load.
 */
package app.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;
import pro.health.steptracker.pedometer.free.R;
import io.reactivex.disposables.CompositeDisposable;

public final class DailyToReportDialog extends Dialog {
   private final Context context;
   /**
    * Holds loads still in flight. It is created in setupView and disposed by release; once it is
    * disposed, addDisposable no longer adds to it.
    */
   private CompositeDisposable disposables;
   /**
    * Source label passed to reportDailyReportShow; showReport sets it before any binding happens.
    */
   private String reportSource;
   /**
    * Invoked by the sync row's click through SyncClickListener.invokeCallback; release sets it to
    * null.
    */
   private Function0<Unit> dismissCallback;

   public DailyToReportDialog(Context mContext) {
      super(mContext, R.style.f3);
      this.context = mContext;
      // Runs after the context field is assigned, because setupView and updateSyncVisibility read
      // that context.
      this.setupView();
   }

   public final Function0<Unit> getDismissCallback() {
      return this.dismissCallback;
   }

   public final void setDismissCallback(Function0<Unit> callback) {
      this.dismissCallback = callback;
   }

   private final void setupView() {
      this.disposables = new CompositeDisposable();
      this.setContentView(R.layout.e4);
      // Taps outside the dialog do not dismiss it.
      this.setCanceledOnTouchOutside(false);
      Window window = this.getWindow();
      WindowManager.LayoutParams attributes;
      if (window != null) {
         attributes = window.getAttributes();
      } else {
         attributes = null;
      }

      // With a null window the width is left unchanged. Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so
      // the width scales with screen density: at density 2.0 the value 328 becomes 656 pixels, and
      // the int cast drops any fraction.
      if (attributes != null) {
         Resources resources = this.context.getResources();
         // 328dp wide dialog
         attributes.width = (int)TypedValue.applyDimension(1, 328.0F, resources.getDisplayMetrics());
      }

      // Writes the changed attributes back so that the window applies the new width.
      Window currentWindow = this.getWindow();
      if (currentWindow != null) {
         currentWindow.setAttributes(attributes);
      }

      // Requests poster 13 through PosterLoader; release removes the poster found by
      // TabIdHelper.getTabId(13).
      PosterLoader.loadPosters$default(PosterLoader.INSTANCE, new Poster[]{Poster.Companion.create(13, true)}, null, null, 6, null);
      // Must come after setContentView, because both calls look up views in the inflated layout.
      this.updateSyncVisibility();
      this.setupListeners();
   }

   /**
    * Shows the sync row only when FitPermissionHelper reports no permission, and hides it
    * otherwise. It can be called again to refresh the row; a missing row view is ignored.
    */
   public final void updateSyncVisibility() {
      if (!FitPermissionHelper.INSTANCE.hasPermission(this.context)) {
         RelativeLayout syncLayout = (RelativeLayout)this.findViewById(R.id.report_sync_steps);
         if (syncLayout != null) {
            syncLayout.setVisibility(View.VISIBLE);
         }
      } else {
         RelativeLayout syncLayout = (RelativeLayout)this.findViewById(R.id.report_sync_steps);
         if (syncLayout != null) {
            syncLayout.setVisibility(View.GONE);
         }
      }

   }

   /**
    * A null step starts an asynchronous load of today's record, so the views are filled later on
    * the main thread. Either way, bindReport logs the show event. Returns this so the call can be
    * chained with show().
    */
   public final DailyToReportDialog showReport(StepData step, String source) {
      // Stored first because bindReport reads it when it logs the show event.
      this.reportSource = source;
      if (step == null) {
         this.loadReport();
      } else {
         this.bindReport(step);
      }

      return this;
   }

   private final void bindReport(StepData step) {
      if (step != null) {
         TextView titleView = (TextView)this.findViewById(R.id.tv_daily_report_title);
         if (titleView != null) {
            // The title is the record's date, taken from getDateMills and formatted by DateUtils3.
            titleView.setText(DateUtils3.formatDate(step.getDateMills()));
         }

         TextView stepsView = (TextView)this.findViewById(R.id.tv_daily_report_steps);
         if (stepsView != null) {
            stepsView.setText(TextFormats.formatInteger(step.getStep()));
         }

         TextView calorieView = (TextView)this.findViewById(R.id.tv_fm_calorie);
         if (calorieView != null) {
            calorieView.setText(TextFormats.formatFloorWhole(step.getCalories()));
         }

         // The US region shows miles; every other region shows kilometres. Both paths divide the
         // stored distance by 1000 as a float, which keeps the fraction: 2500 becomes 2.5 before
         // formatting, and the US path converts that through kmToMiles first.
         if (CountryCodeResolver.isUsRegion()) {
            TextView distanceView = (TextView)this.findViewById(R.id.tv_fm_distance);
            if (distanceView != null) {
               distanceView.setText(TextFormats.formatFloorTwo(TextFormats.kmToMiles(step.getDistance() / (float)1000)));
            }

            TextView unitView = (TextView)this.findViewById(R.id.tv_distance_unit);
            if (unitView != null) {
               unitView.setText(this.context.getString(R.string.w8));
            }
         } else {
            TextView distanceView = (TextView)this.findViewById(R.id.tv_fm_distance);
            if (distanceView != null) {
               distanceView.setText(TextFormats.formatFloorTwo(step.getDistance() / (float)1000));
            }

            TextView unitView = (TextView)this.findViewById(R.id.tv_distance_unit);
            if (unitView != null) {
               unitView.setText(this.context.getString(R.string.tw));
            }
         }

         TextView hourView = (TextView)this.findViewById(R.id.tv_fm_time_hour);
         if (hourView != null) {
            // The hour and minute views both come from the same activeTime value, through
            // hoursPart and minutesCeil.
            hourView.setText(TextFormats.hoursPart(step.getActiveTime()));
         }

         TextView minuteView = (TextView)this.findViewById(R.id.tv_fm_time_minute);
         if (minuteView != null) {
            minuteView.setText(TextFormats.minutesCeil(step.getActiveTime()));
         }

         // Logged only when a record was bound, with the source stored by showReport and the
         // record's step count.
         NotificationEventLogger.instance.reportDailyReportShow(this.reportSource, step.getStep());
      }

   }

   /**
    * Called once from setupView. Each view lookup is null-checked, so a layout that lacks a view
    * simply gets no handler for it.
    */
   private final void setupListeners() {
      ImageView closeView = (ImageView)this.findViewById(R.id.imgv_daily_report_close);
      if (closeView != null) {
         closeView.setOnClickListener((View.OnClickListener)(new DailyToReportCloseClickListener(this)));
      }

      TextView enterView = (TextView)this.findViewById(R.id.tv_daily_report_enter);
      if (enterView != null) {
         enterView.setOnClickListener((View.OnClickListener)(new EnterClickListener(this)));
      }

      // The back key is logged by DailyToReportBackKeyListener. The shared ShowListener marks the
      // report as shown each time the dialog appears.
      this.setOnKeyListener((DialogInterface.OnKeyListener)(new DailyToReportBackKeyListener()));
      this.setOnShowListener((DialogInterface.OnShowListener)ShowListener.INSTANCE);
      RelativeLayout syncLayout = (RelativeLayout)this.findViewById(R.id.report_sync_steps);
      if (syncLayout != null) {
         syncLayout.setOnClickListener((View.OnClickListener)(new SyncClickListener(this)));
      }

   }

   /**
    * Ref holders let the anonymous subscribe block and the consumer share the loaded record and
    * the subscription handle. The IO task takes the first record stored for today, or builds a
    * zeroed one carrying today's date and the current step target, then emits once. The
    * main-thread consumer binds the record and removes its own subscription from the set.
    */
   private final void loadReport() {
      final Ref.ObjectRef<StepData> report = new Ref.ObjectRef<>();
      report.element = (StepData)null;
      final Ref.ObjectRef<Disposable> disposable = new Ref.ObjectRef<>();
      disposable.element = (Disposable)null;
      // Loads today's record off the main thread, or builds an empty one
      disposable.element = Observable.create(new ObservableOnSubscribe() {
         @Override
         public final void subscribe(ObservableEmitter e) {
            String today = DateUtils3.getToday();
            List<StepData> list = StepRecordDao.queryByDate(today);
            if (list != null && !list.isEmpty()) {
               // When several records share the date, only the first is used.
               report.element = (StepData)list.get(0);
            } else {
               // The fallback means bindReport always receives a record, so the dialog shows zero
               // steps when nothing is stored for today.
               report.element = new StepData();
               StepData newReport = (StepData)report.element;
               if (newReport != null) {
                  newReport.setActiveTime(0L);
               }

               newReport = (StepData)report.element;
               if (newReport != null) {
                  newReport.setStep(0);
               }

               newReport = (StepData)report.element;
               if (newReport != null) {
                  newReport.setToday(today);
               }

               newReport = (StepData)report.element;
               if (newReport != null) {
                  StepCoreHandler handler = StepCoreHandler.getInstance();
                  newReport.setTargetSteps(handler.getTargetSteps());
               }
            }

            // The emitted value itself is ignored; it only signals that report.element has been
            // written. observeOn then delivers it to the main thread, where bindReport reads that
            // element.
            e.onNext(true);
         }
      }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
         @Override
         public void accept(Object value) {
            this.onResult((Boolean)value);
         }

         public final void onResult(Boolean it) {
            DailyToReportDialog.this.bindReport((StepData)report.element);
            // Drops the finished subscription from the set; removeDisposable ignores a null
            // handle.
            DailyToReportDialog.this.removeDisposable((Disposable)disposable.element);
         }
      });
      // Registered so that release can cancel a load that is still running.
      this.addDisposable((Disposable)disposable.element);
   }

   /**
    * Null is ignored. A missing set is recreated, but nothing is added to a set that has been
    * disposed, so a subscription started after release stays untracked.
    */
   private final void addDisposable(Disposable disposable) {
      if (disposable == null) {
         return;
      }

      if (this.disposables == null) {
         this.disposables = new CompositeDisposable();
      }

      CompositeDisposable current = this.disposables;
      if (current != null && !current.isDisposed()) {
         CompositeDisposable target = this.disposables;
         if (target != null) {
            target.add(disposable);
         }
      }

   }

   /**
    * Does nothing for null, or when the set is missing or already disposed.
    */
   private final void removeDisposable(Disposable disposable) {
      if (disposable != null) {
         CompositeDisposable current = this.disposables;
         boolean unavailable;
         if (current != null && !current.isDisposed()) {
            unavailable = false;
         } else {
            unavailable = true;
         }

         if (unavailable) {
            return;
         }

         current = this.disposables;
         if (current != null) {
            current.remove(disposable);
         }
      }

   }

   /**
    * Removes the poster requested in setupView, cancels pending loads and clears the callback, so
    * a later sync click invokes nothing.
    */
   public final void release() {
      PosterLoader.INSTANCE.removePoster(TabIdHelper.instance.getTabId(13));
      CompositeDisposable current = this.disposables;
      if (current != null) {
         current.dispose();
      }

      this.dismissCallback = (Function0)null;
   }
}
