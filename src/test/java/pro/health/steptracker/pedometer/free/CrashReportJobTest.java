package pro.health.steptracker.pedometer.free;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.ads.CrashHandler2;
import app.ads.CrashReport;

/** The crash handler tells its listener of an uncaught exception only when reporting is enabled. */
@RunWith(RobolectricTestRunner.class)
public class CrashReportJobTest {

    @Test
    public void crashIsReportedOnlyWhenReportingIsEnabled() {
        Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();
        List<CrashReport> reports = new ArrayList<>();
        try {
            for (boolean enabled : new boolean[] {false, true}) {
                Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> { });
                CrashHandler2.Companion.initialize(RuntimeEnvironment.getApplication(), reports::add, enabled);
                Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
                assertEquals(enabled ? 1 : 0, reports.size());
            }
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(original);
        }
    }
}
