package app.ads;

import app.ads.krs;
import app.ads.krt;

/**
 * A shared instance with no state: prepares the banner, then emits true.
 */
final class WeeklyBannerTask implements krs<Boolean> {
    public static final WeeklyBannerTask INSTANCE = new WeeklyBannerTask();

    @Override
    public final void ppp(krt<Boolean> it) {
        WeeklyReportManager.Companion.prepareBanner();
        it.onNext(true);
    }
}
