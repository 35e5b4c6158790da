package app.ads;

import java.util.ArrayList;
import java.util.List;

/** The push reports ReportSender has sent in this process, the latest 100. */
public final class PayloadCache {
    private static final int MAX = 100;
    private static final PayloadCache INSTANCE = new PayloadCache();

    private final List<PushReport> reports = new ArrayList<>();

    private PayloadCache() {
    }

    public static PayloadCache getInstance() {
        return INSTANCE;
    }

    public synchronized void store(PushReport report) {
        reports.add(report);
        if (reports.size() > MAX) {
            reports.remove(0);
        }
    }
}
