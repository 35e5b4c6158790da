package app.ads;

import app.ads.drf;
import app.ads.koq;
import app.ads.kor;
import app.ads.kra;
import app.ads.krb;
import app.ads.kuf;

import health.steptracker.pedometer.free.mine.model.bean.WeeklyReportBean;

public final class WeeklyReportPresenter {
    
    private final WeeklyReportView view;

    
    public WeeklyReportPresenter(WeeklyReportView view) {
        super();
        this.view = view;
    }
    
    private final void loadBanner() {
        // A holder is used so the callback can drop this subscription from the view. It is filled
        // only once subscribe returns.
        final drf.ppo disposableRef = new drf.ppo<>();
        disposableRef.element = null;
        disposableRef.element = kra.create(WeeklyBannerTask.INSTANCE).subscribeOn(kuf.ppr()).observeOn(krb.ppp())
                .subscribe(new koq() {
            @Override
            public void accept(Object o) {
                onResult((Boolean) o);
            }

            public final void onResult(Boolean result) {
                WeeklyReportView reportView = view;
                if (reportView != null) {
                    reportView.removeDisposable((kor) disposableRef.element);
                }
            }
        });
        // With a null view the subscription is not tracked.
        WeeklyReportView reportView = view;
        if (reportView != null) {
            reportView.addDisposable((kor) disposableRef.element);
        }
    }
    
    public final void loadWeeklyReport() {
        // Filled by WeeklyReportLoadTask and read in the callback.
        final drf.ppo reportRef = new drf.ppo<>();
        reportRef.element = null;
        final drf.ppo disposableRef = new drf.ppo<>();
        disposableRef.element = null;
        disposableRef.element = kra.create(new WeeklyReportLoadTask(reportRef)).subscribeOn(kuf.ppr()).observeOn(krb.ppp())
                .subscribe(new koq() {
            @Override
            public void accept(Object o) {
                onResult((Boolean) o);
            }

            // Shows the report, marks it shown, then starts the banner load. The banner is only
            // requested after a report result.
            public final void onResult(Boolean result) {
                WeeklyReportView reportView = view;
                if (reportView != null) {
                    reportView.showWeeklyReport((WeeklyReportBean) reportRef.element);
                }
                // Runs even when the view is null.
                WeeklyReportManager.Companion.markReportShown((WeeklyReportBean) reportRef.element);
                loadBanner();
                WeeklyReportView currentView = view;
                if (currentView != null) {
                    currentView.removeDisposable((kor) disposableRef.element);
                }
            }
        });
        WeeklyReportView reportView = view;
        if (reportView != null) {
            reportView.addDisposable((kor) disposableRef.element);
        }
    }
}
