/*
 * Loads the weekly report and hands it to the view. loadWeeklyReport builds the report on an io
 * thread, and then on the main thread it shows the report, saves it and starts loadBanner, which
 * marks the report read in the background. Each subscription's Disposable is added to the view
 * right after subscribing and removed once its result arrives. Every use of the view checks it for
 * null, so the presenter also runs without one.
 */
package app.ads;


import health.steptracker.pedometer.free.mine.model.bean.WeeklyReportBean;
import kotlin.jvm.internal.Ref;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class WeeklyReportPresenter {
    
    private final WeeklyReportPresenter2 view;

    
    public WeeklyReportPresenter(WeeklyReportPresenter2 view) {
        super();
        this.view = view;
    }
    
    private final void loadBanner() {
        // The holder lets the callback reach the Disposable that subscribe returns, which is only
        // assigned after subscribe returns.
        final Ref.ObjectRef disposableRef = new Ref.ObjectRef<>();
        disposableRef.element = null;
        disposableRef.element = Observable.create(WeeklyBannerTask.INSTANCE).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
            @Override
            public void accept(Object o) {
                onResult((Boolean) o);
            }

            public final void onResult(Boolean result) {
                WeeklyReportPresenter2 reportView = view;
                if (reportView != null) {
                    reportView.removeDisposable((Disposable) disposableRef.element);
                }
            }
        });
        WeeklyReportPresenter2 reportView = view;
        if (reportView != null) {
            // Registering the Disposable with the view lets the view dispose a pending load.
            reportView.addDisposable((Disposable) disposableRef.element);
        }
    }
    
    public final void loadWeeklyReport() {
        final Ref.ObjectRef reportRef = new Ref.ObjectRef<>();
        reportRef.element = null;
        final Ref.ObjectRef disposableRef = new Ref.ObjectRef<>();
        disposableRef.element = null;
        // WeeklyReportLoadTask fills reportRef on the io thread, and onResult reads it on the main
        // thread after onNext.
        disposableRef.element = Observable.create(new WeeklyReportLoadTask(reportRef)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
            @Override
            public void accept(Object o) {
                onResult((Boolean) o);
            }

            public final void onResult(Boolean result) {
                WeeklyReportPresenter2 reportView = view;
                if (reportView != null) {
                    reportView.showWeeklyReport((WeeklyReportBean) reportRef.element);
                }
                // The report is saved even when there is no view to show it.
                WeeklyReportManager.INSTANCE.saveReport((WeeklyReportBean) reportRef.element);
                // Marking the report read starts only after the report has been shown and saved.
                loadBanner();
                WeeklyReportPresenter2 currentView = view;
                if (currentView != null) {
                    currentView.removeDisposable((Disposable) disposableRef.element);
                }
            }
        });
        WeeklyReportPresenter2 reportView = view;
        if (reportView != null) {
            reportView.addDisposable((Disposable) disposableRef.element);
        }
    }
}
