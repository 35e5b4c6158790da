package app.ads;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** One in-house ad's landing-page or request record, as PageCache fills it and reports it (getKind(): its values as report parameters). */
public class PageRecord {
    public enum Kind {
        LANDING_PAGE(1),
        IMPRESSION(2),
        QUERY(3);

        private final int value;

        Kind(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public String key;
    public String source;
    public int kind;
    public int state;
    public int depth;
    public int httpStatus;
    public long timeMillis;
    public String message;
    public String reason;
    public String bucket;
    public String host;
    public String content;
    public String errorMessage;
    public List<String> pageLinks;

    public static PageRecord create(String source, String key) {
        PageRecord record = new PageRecord();
        record.source = source;
        record.key = key;
        return record;
    }

    public Map<String, Object> getKind() {
        Map<String, Object> values = new HashMap<>();
        values.put("key", key);
        values.put("source", source);
        values.put("kind", kind);
        values.put("state", state);
        values.put("depth", depth);
        values.put("httpStatus", httpStatus);
        values.put("timeMillis", timeMillis);
        values.put("message", message);
        values.put("reason", reason);
        values.put("bucket", bucket);
        values.put("host", host);
        values.put("content", content);
        values.put("errorMessage", errorMessage);
        values.put("pageLinks", pageLinks == null ? null : String.join(",", pageLinks));
        return values;
    }
}
