/*
 * Keeps one UsageReporter, created by UsageReporterFactory.initialize and handed to
 * AppHolder.AppServicesHolder. reportStatus and reportPeriodDetail each build a small payload that
 * includes appVersion, send it through AppHolder's reporter, and then cache the latest value in
 * PreferenceCache. They use two separate cache keys, so each call overwrites the value its
 * predecessor cached. reportPeriod derives a start date and delegates to reportPeriodDetail.
 */
package app.ads;

import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UsageReporter {
    private static volatile UsageReporter instance;
    public static final UsageReporterFactory Companion = new UsageReporterFactory((DefaultConstructorMarker) null);
    /**
     * eventName is sent by both report methods; eventType only by reportStatus and eventCategory
     * only by reportPeriodDetail.
     */
    private String eventCategory = StringDecryptor.decryptString("");
    private String eventName = StringDecryptor.decryptString("");
    private String eventType = StringDecryptor.decryptString("");
    private static String appVersion = StringDecryptor.decryptString("");
    private static String eventKey = StringDecryptor.decryptString("");
    private static String timingKey = StringDecryptor.decryptString("");

    static {
        appVersion = StringDecryptor.decryptString("");
        eventKey = StringDecryptor.decryptString("");
        timingKey = StringDecryptor.decryptString("");
    }

    private UsageReporter() {
    }

    public UsageReporter(DefaultConstructorMarker marker) {
        this();
    }

    public static final UsageReporter getInstance() {
        return instance;
    }

    public static final void setInstance(UsageReporter usageReporter) {
        instance = usageReporter;
    }

    public void reportStatus(UserProfile.Status status) {
        // A null status becomes UNKNOWN, so both the payload and the cache always receive a value.
        if (status == null) {
            status = UserProfile.Status.UNKNOWN;
        }

        Map payload = (Map) (new HashMap());
        payload.put(StringDecryptor.decryptString(""), status.toString());
        payload.put(StringDecryptor.decryptString(""), appVersion);
        AppHolder.INSTANCE.getReporter().report(this.eventName, this.eventType, (Map<String, ? extends Object>) payload);
        // The cache stores name(), while the payload uses toString(); the two differ only if
        // Status overrides toString.
        PreferenceCache.Companion.getInstance().putString(eventKey, status.name());
    }

    public void reportPeriod(UserProfile.Period period) {
        Intrinsics.checkNotNull(period, StringDecryptor.decryptString(""));
        int value = period.getValue();
        // For current year Y and value 3, beginYear is Y-2, a span of three calendar years that
        // includes Y. A value of 1 gives Y; a value of 0 gives Y+1.
        int beginYear = Calendar.getInstance().get(Calendar.YEAR) - value + 1;
        // The period starts on the first day of the first month of beginYear.
        this.reportPeriodDetail(value, period, new UserProfile.PeriodDate(beginYear, 1, 1));
    }

    public final void reportPeriodDetail(int value, UserProfile.Period period, UserProfile.PeriodDate date) {
        Intrinsics.checkNotNull(period, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNull(date, StringDecryptor.decryptString(""));
        Map payload = (Map) (new HashMap());
        payload.put(StringDecryptor.decryptString(""), String.valueOf(value));
        payload.put(StringDecryptor.decryptString(""), period.toString());
        payload.put(StringDecryptor.decryptString(""), date.toString());
        payload.put(StringDecryptor.decryptString(""), appVersion);
        // The LinkedHashMap copy keeps the HashMap's iteration order, not the order of the put
        // calls.
        AppHolder.INSTANCE.getReporter().report(this.eventName, this.eventCategory, new LinkedHashMap<>(payload));
        // Cached under timingKey, separate from the status cache key.
        PreferenceCache.Companion.getInstance().putString(timingKey, date.toString());
    }

    public static final class UsageReporterFactory {
        private UsageReporterFactory() {
        }

        public UsageReporterFactory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Double-checked locking on the factory object, with a volatile instance field.
         * setUsageReporter runs on every call, so repeated calls hand the same instance to the
         * services holder again.
         */
        public final void initialize() {
            AppHolder.AppServicesHolder servicesHolder = AppHolder.AppServicesHolder.INSTANCE;
            UsageReporter reporter = UsageReporter.getInstance();
            if (reporter == null) {
                synchronized (this) {
                    reporter = UsageReporter.getInstance();
                    if (reporter == null) {
                        reporter = new UsageReporter((DefaultConstructorMarker) null);
                        UsageReporter.setInstance(reporter);
                    }
                }
            }

            servicesHolder.setUsageReporter(reporter);
        }
    }
}
