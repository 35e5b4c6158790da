/*
 * Mutable holder for a status, a failure count, a duration, a timestamp and a count, plus a list
 * of code and timestamp entries. It has plain getters and setters, and toString renders every
 * field and entry into one string.
 */
package app.ads;

import java.util.ArrayList;
import java.util.List;

public final class SyncState {
    private int status;
    private int failures;
    private long duration;
    private long timestamp;
    private int count;
    /**
     * There is no setter; callers add entries through the list that getItems returns.
     */
    private List<Entry2> items = (List) (new ArrayList());

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    public final int getCount() {
        return this.count;
    }

    public final long getDuration() {
        return this.duration;
    }

    public final void setDuration(long duration) {
        this.duration = duration;
    }

    public final int getFailures() {
        return this.failures;
    }

    public final void setFailures(int failures) {
        this.failures = failures;
    }

    public final int getStatus() {
        return this.status;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final List<Entry2> getItems() {
        return this.items;
    }

    /**
     * Each entry is appended as space, code, slash, timestamp, space, between decoded prefix and
     * suffix strings. Example: entries (5, 100) and (7, 200) add " 5/100  7/200 " to the text.
     */
    @Override
    public String toString() {
        String text = StringDecoder.decryptString("");
        for (Entry2 entry : this.items) {
            text = text + " " + entry.getCode() + "/" + entry.getTimestamp() + " ";
        }

        String itemsText = text + StringDecoder.decryptString("");
        return StringDecoder.decryptString("") + this.timestamp + StringDecoder.decryptString("") + this.count + ","
                + StringDecoder.decryptString("") + this.duration + StringDecoder.decryptString("")
                + StringDecoder.decryptString("") + this.failures + StringDecoder.decryptString("") + this.status
                + "," + StringDecoder.decryptString("") + itemsText;
    }

    /**
     * One recorded code with its timestamp.
     */
    public static final class Entry2 {
        private long timestamp;
        private int code;

        public final long getTimestamp() {
            return this.timestamp;
        }

        public final void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        public final void setCode(int code) {
            this.code = code;
        }

        public final int getCode() {
            return this.code;
        }

        @Override
        public String toString() {
            // Renders without padding, e.g. code 5 at 100 gives "5/100".
            return this.code + "/" + this.timestamp;
        }
    }
}
