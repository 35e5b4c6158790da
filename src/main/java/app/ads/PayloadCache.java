package app.ads;

import java.util.ArrayList;
import java.util.List;

/** Keeps the latest push reports ReportSender sent (at most 50). */
final class PayloadCache {
    private static final PayloadCache INSTANCE = new PayloadCache();
    private static final int MAX = 50;

    private final List<PushReport> reports = new ArrayList<>();

    private PayloadCache() {
    }

    static PayloadCache getInstance() {
        return INSTANCE;
    }

    synchronized void store(PushReport report) {
        reports.add(report);
        if (reports.size() > MAX) {
            reports.remove(0);
        }
    }
}
