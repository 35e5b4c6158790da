/*
 * Counts events per integer key for the current calendar day, backed by
 * MediationManager.settingsStore. A key's DayRecord is loaded from the store's string at that key
 * on first use and cached in records. Whenever a record's stored date differs from today it is
 * reset to today with count 0. increment raises the count and writes the record back as JSON,
 * while the getCount methods only read.
 */
package app.ads;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 每日计数器, 按 key 记录当天的次数, 跨天自动清零
 */
public final class DailyCounter {

    /**
     * In-memory cache of per-key records; entries are added on first access and never removed.
     */
    private final HashMap<Integer, DayRecord> records = new HashMap<>();

    /**
     * 日期记录
     */
    final class DayRecord {

        /** 年 **/
        private int year;

        /** 月 **/
        private int month;

        /** 日 **/
        private int day;

        /** 计数 **/
        private int count;

        /**
         * Fields start at 0 until reset or loadFromJson fills them; year 0 never matches today, so
         * getRecord would reset such a record anyway.
         */
        public DayRecord() {
        }

        public final int getYear() {
            return this.year;
        }

        public final int getMonth() {
            return this.month;
        }

        public final int getDay() {
            return this.day;
        }

        public final int getCount() {
            return this.count;
        }

        public final void setCount(int count) {
            this.count = count;
        }

        /**
         * Stamps the current date in the default time zone; Calendar.MONTH is zero-based, so
         * January is stored as 0, the same convention every date comparison here uses.
         */
        public final void reset() {
            final Calendar calendar = Calendar.getInstance();
            this.year = calendar.get(Calendar.YEAR);
            this.month = calendar.get(Calendar.MONTH);
            this.day = calendar.get(Calendar.DAY_OF_MONTH);
            this.count = 0;
        }

        /**
         * Returns false for a null or empty string, unparsable JSON, or any missing or non-integer
         * field; fields read before the failure stay overwritten, which getRecord undoes by
         * resetting the record when this returns false.
         */
        public final boolean loadFromJson(String jsonString) {
            if (TextUtils.isEmpty(jsonString)) return false;
            try {
                final JSONObject json = new JSONObject(jsonString);
                this.year = json.getInt(StringDecoder.decryptString(""));
                this.month = json.getInt(StringDecoder.decryptString(""));
                this.day = json.getInt(StringDecoder.decryptString(""));
                this.count = json.getInt(StringDecoder.decryptString(""));
                return true;
            } catch (final JSONException e) {
                return false;
            } catch (final NullPointerException e) {
                return false;
            }
        }

        /**
         * Returns null if JSONObject rejects a value, and increment then skips the write.
         */
        public final String toJson() {
            final JSONObject json = new JSONObject();
            try {
                json.put(StringDecoder.decryptString(""), this.year);
                json.put(StringDecoder.decryptString(""), this.month);
                json.put(StringDecoder.decryptString(""), this.day);
                json.put(StringDecoder.decryptString(""), this.count);
                return json.toString();
            } catch (final JSONException e) {
                return null;
            }
        }
    }

    /**
     * 计数 +1, 并写入存储
     *
     * @param key 计数键
     */
    public final void increment(final int key) {
        // getRecord already resets a stale record; checking the date again here catches a day
        // change between that call and this one.
        final DayRecord record = this.getRecord(key);
        final Calendar calendar = Calendar.getInstance();
        if (record.getYear() != calendar.get(Calendar.YEAR)
                || record.getMonth() != calendar.get(Calendar.MONTH)
                || record.getDay() != calendar.get(Calendar.DAY_OF_MONTH)) {
            /* 更新日期, 重置计数 */
            record.reset();
        }
        // Example: a stored record dated yesterday with count 7 is reset to today with 0, so this
        // makes it 1 and 1 is what gets written.
        record.setCount(record.getCount() + 1);

        // 写入存储
        final String jsonString = record.toJson();
        // Without a store the count still rises in memory but is gone when the process ends.
        if (jsonString != null && MediationManager.settingsStore != null) {
            MediationManager.settingsStore.putStringAt(key, jsonString);
        }
    }

    /**
     * A first query for a key loads and caches its record, so reading also fills records.
     */
    public final int getCount(final int key) {
        return this.getRecord(key).getCount();
    }

    /** Today's count summed over the keys this counter has seen. */
    public final int getCount() {
        // Sums only keys already cached in this process; counts stored for keys not accessed since
        // startup are left out. The loop runs over a copied list of the keys.
        int total = 0;
        for (Integer key : new ArrayList<>(this.records.keySet())) {
            total += this.getCount(key);
        }
        return total;
    }

    private final DayRecord getRecord(final int key) {
        // Lookup uses the boxed Integer key.
        DayRecord record = this.records.get(key);
        if (record == null) {
            record = new DayRecord();

            // 尝试从存储器中读取
            final String jsonString = (MediationManager.settingsStore != null)
                    ? MediationManager.settingsStore.getTitleAt(key)
                    : null;
            // An absent store, a missing value or bad JSON all leave a fresh record dated today
            // with count 0.
            if (!record.loadFromJson(jsonString)) record.reset();
            this.records.put(key, record);
        }

        // 日期重置
        final Calendar calendar = Calendar.getInstance();
        // Cached records are checked on every access, so a count from an earlier day reads as 0
        // without any write to the store.
        if (record.getYear() != calendar.get(Calendar.YEAR)
                || record.getMonth() != calendar.get(Calendar.MONTH)
                || record.getDay() != calendar.get(Calendar.DAY_OF_MONTH)) {
            record.reset();
        }
        return record;
    }
}
