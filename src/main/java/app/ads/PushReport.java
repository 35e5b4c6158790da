package app.ads;

import java.util.HashMap;
import java.util.Map;

/** One push report: its type, the policy's result and reason, and the push record's fields. */
public final class PushReport {
    private final ReportType type;
    private final String result;
    private final String reason;
    private final PushRecord record;

    public PushReport(ReportType type, String result, String reason, PushRecord record) {
        this.type = type;
        this.result = result;
        this.reason = reason;
        this.record = record;
    }

    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.putAll(record.toDPMap());
        map.put("type", type.name());
        map.put("result", result);
        if (reason != null) {
            map.put("reason", reason);
        }
        return map;
    }
}
