/*
 * Implements AdSettingsStore by mapping each setting onto an entry of a ContentStore created from
 * the given context. Every key comes from a static string assigned once in the static initializer.
 * Per-index or per-name entries add a suffix in one of two ways: joinKey puts a delimiter before
 * each part, while the title, key and label prefixes add the index directly. Method names often
 * differ from the key they touch, so a setter and its getter are paired only by sharing a key.
 * Missing values read back as null or "" for strings and 0 for numbers, except getRemoveCount,
 * which returns -1. reset alone skips ContentStore and removes keys straight from
 * SharedPreferences.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PreferenceStore implements AdSettingsStore {
    public static final Companion Companion = new Companion(null);
    private static final String countKey;
    private static final String defaultKey;
    private static final String expiryKey;
    private static final String flagKey;
    private static final String firstLaunch;
    private static final String installTime;
    private static final String intKey;
    private static final String keyPrefix;
    private static final String labelPrefix;
    private static final String lastLaunch;
    private static final String lastSeen;
    private static final String lastVersion;
    private static final String launchCount;
    private static final String longKey;
    private static final String maxLong;
    private static final String maxLongKey;
    private static final String nameKey;
    private static final String refKey;
    private static final String retryKey;
    private static final String retryValueKey;
    private static final String sessionCount;
    private static final String status;
    private static final String syncTime;
    private static final String timeKey;
    private static final String titlePrefix;
    private static final String token;
    private static final String totalKey;
    private static final String totalLongKey;
    private static final String uidFlagKey;
    private static final String uidForKey;
    private static final String uidKey;
    private static final String uidLongForKey;
    private static final String uidLongKey;
    private static final String userId;
    private static final String userName;
    /**
     * Every getter and setter goes through this store. Only reset works outside it.
     */
    private final ContentStore store;

    public PreferenceStore(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecryptor.decryptString(""));
        this.store = new ContentStore(context);
    }

    @Override
    public void clearAt(int count) {
        // Shares launchCount with getIntCount, so the count written here is the one getIntCount
        // returns.
        this.store.writeInt(launchCount, count);
    }

    @Override
    public String getDefaultString() {
        return this.store.readString(defaultKey, null);
    }

    @Override
    public String getExpiry() {
        // Reads retryValueKey, the key that putRetry writes. It returns "" rather than null when
        // nothing is stored.
        return this.store.readString(retryValueKey, "");
    }

    @Override
    public int getFlagAt(int index) {
        // Pairs with setRefFlagAt, which writes the same flagKey plus delimiter plus index entry.
        return this.store.readInt(joinKey(flagKey, Integer.valueOf(index)), 0);
    }

    @Override
    public int getIntAt(int index) {
        // Pairs with setFlagAt through intKey plus the index.
        return this.store.readInt(joinKey(intKey, Integer.valueOf(index)), 0);
    }

    @Override
    public long getLongAt(int index) {
        // Pairs with putRefLongAt through longKey plus the index.
        return this.store.readLong(joinKey(longKey, Integer.valueOf(index)), 0L);
    }

    @Override
    public String getName() {
        // Pairs with putLabel, which writes userName.
        return this.store.readString(userName, null);
    }

    @Override
    public long getNameLong() {
        // firstLaunch is written by putNameLong.
        return this.store.readLong(firstLaunch, 0L);
    }

    @Override
    public void putNameLong(long value) {
        this.store.writeLong(firstLaunch, value);
    }

    @Override
    public String getKey() {
        // userId is written by putUpdateLabel.
        return this.store.readString(userId, null);
    }

    @Override
    public void putUpdateLabel(String key) {
        this.store.writeString(userId, key);
    }

    @Override
    public long getRefAt(int index) {
        // uidLongKey plus the index is written by putUidLongAt.
        return this.store.readLong(joinKey(uidLongKey, Integer.valueOf(index)), 0L);
    }

    @Override
    public long getRefLong() {
        // installTime is written by putRefLong.
        return this.store.readLong(installTime, 0L);
    }

    @Override
    public void putRefLong(long value) {
        this.store.writeLong(installTime, value);
    }

    @Override
    public int getRemoveCount() {
        // The default is -1, not 0, so callers can tell a stored 0 from a missing value. status is
        // written by removeAt.
        return this.store.readInt(status, -1);
    }

    @Override
    public long getRetryLong() {
        // lastLaunch is written by putRetryLong.
        return this.store.readLong(lastLaunch, 0L);
    }

    @Override
    public void putRetryLong(long time) {
        this.store.writeLong(lastLaunch, time);
    }

    @Override
    public long getStartLong() {
        // lastSeen is written by putStartLong.
        return this.store.readLong(lastSeen, 0L);
    }

    @Override
    public void putStartLong(long time) {
        this.store.writeLong(lastSeen, time);
    }

    @Override
    public String getRef() {
        // token is written by putRef.
        return this.store.readString(token, null);
    }

    @Override
    public void putRef(String key) {
        this.store.writeString(token, key);
    }

    @Override
    public int getIntCount() {
        return this.store.readInt(launchCount, 0);
    }

    @Override
    public void putUpdateLabelAt(int index, String value) {
        Intrinsics.checkNotNullParameter(value, StringDecryptor.decryptString(""));
        // The index is added with no delimiter: for example, index 12 gives keyPrefix followed by
        // "12". The key is read back by getKeyAt.
        this.store.writeString(keyPrefix + index, value);
    }

    @Override
    public void putLabelAt(int index, String value) {
        Intrinsics.checkNotNullParameter(value, StringDecryptor.decryptString(""));
        // Written with labelPrefix plus the index and no delimiter. The value is read back by
        // getNameAt.
        this.store.writeString(labelPrefix + index, value);
    }

    @Override
    public void putUidLongAt(int index, long value) {
        this.store.writeLong(joinKey(uidLongKey, Integer.valueOf(index)), value);
    }

    @Override
    public void putRefLongAt(int index, long value) {
        this.store.writeLong(joinKey(longKey, Integer.valueOf(index)), value);
    }

    @Override
    public void setRefFlagAt(int index, int value) {
        this.store.writeInt(joinKey(flagKey, Integer.valueOf(index)), value);
    }

    @Override
    public void setFlagAt(int index, int value) {
        this.store.writeInt(joinKey(intKey, Integer.valueOf(index)), value);
    }

    @Override
    public void putUpdateTimeAt(int index, long value) {
        // Pairs with getUpdateTimeAt through countKey plus the index.
        this.store.writeLong(joinKey(countKey, Integer.valueOf(index)), value);
    }

    @Override
    public void putTimeAt(int index, long value) {
        // Pairs with getTimeAt through timeKey plus the index.
        this.store.writeLong(joinKey(timeKey, Integer.valueOf(index)), value);
    }

    @Override
    public void putLongAt(int index, long value) {
        // Pairs with getLongIndexed through maxLongKey plus the index.
        this.store.writeLong(joinKey(maxLongKey, Integer.valueOf(index)), value);
    }

    @Override
    public void setLongAt(int index, long value) {
        // Pairs with getExpiryAt through expiryKey plus the index.
        this.store.writeLong(joinKey(expiryKey, Integer.valueOf(index)), value);
    }

    @Override
    public void putNameLongAt(int index, long value) {
        // Pairs with getTotalAt through totalKey plus the index.
        this.store.writeLong(joinKey(totalKey, Integer.valueOf(index)), value);
    }

    @Override
    public void putRetryAt(int index, long value) {
        // Pairs with getQueueLong through retryKey plus the index.
        this.store.writeLong(joinKey(retryKey, Integer.valueOf(index)), value);
    }

    @Override
    public void removeAt(int value) {
        // Writes the value that getRemoveCount reads. Until this is called, that read returns -1.
        this.store.writeInt(status, value);
    }

    @Override
    public void putUpdateTime(long time) {
        // syncTime is read back by getUpdateTime.
        this.store.writeLong(syncTime, time);
    }

    @Override
    public void setSize(int count) {
        // sessionCount is read back by getSize.
        this.store.writeInt(sessionCount, count);
    }

    @Override
    public void putLastVersion(int version) {
        this.store.writeInt(lastVersion, version);
    }

    @Override
    public void setRetryAt(int index, int value) {
        // uidFlagKey plus the index is read back by getRetryAt.
        this.store.writeInt(joinKey(uidFlagKey, Integer.valueOf(index)), value);
    }

    // Removes every shared preference whose key starts with the indexed id prefix.
    @Override
    public void reset() {
        SharedPreferences sharedPreferences;
        // Uses the app context held by MediationManager rather than the context given to the
        // constructor. If that context is null, the method does nothing.
        Context context = MediationManager.appContext;
        if (context != null) {
            sharedPreferences = context.getSharedPreferences(StringDecryptor.decryptString(""), 0);
        } else {
            sharedPreferences = null;
        }
        if (sharedPreferences != null) {
            try {
                // Takes the full key set of the named preferences file, opened in private mode 0.
                Set<String> keys = sharedPreferences.getAll().keySet();
                // Matching keys are gathered first and removed afterwards through one editor, so
                // the key set being iterated is never changed during the loop.
                HashSet hashSet = new HashSet();
                Iterator<String> it2 = keys.iterator();
                while (it2.hasNext()) {
                    String next = it2.next();
                    Intrinsics.checkNotNullExpressionValue(next, StringDecryptor.decryptString(""));
                    // Matches keys case-sensitively, because ignoreCase is false. Any key built by
                    // joinKey(uidKey, ...) also starts with uidKey and so matches.
                    if (StringUtils.startsWith(next, uidKey, false, 2, (Object) null)) {
                        hashSet.add(next);
                    }
                }
                SharedPreferences.Editor editEditor = sharedPreferences.edit();
                Iterator it3 = hashSet.iterator();
                while (it3.hasNext()) {
                    editEditor.remove((String) it3.next());
                }
                // apply writes the removals asynchronously. Any failure while listing or editing
                // is caught and printed, and a partial removal is then possible.
                editEditor.apply();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public String getLabelAt(int index) {
        // Reads uidKey plus the index, which putUidAt writes and reset clears.
        return this.store.readString(joinKey(uidKey, Integer.valueOf(index)), null);
    }

    @Override
    public String getKeyAt(int index) {
        // Reads the same undelimited keyPrefix plus index key that putUpdateLabelAt writes.
        return this.store.readString(keyPrefix + index, null);
    }

    @Override
    public String getNameAt(int index) {
        // Reads labelPrefix plus the index, which putLabelAt writes.
        return this.store.readString(labelPrefix + index, null);
    }

    @Override
    public long getMaxLong() {
        // maxLong is written by setLongValue.
        return this.store.readLong(maxLong, 0L);
    }

    @Override
    public long getUpdateTime() {
        return this.store.readLong(syncTime, 0L);
    }

    @Override
    public String getUid() {
        return null;
    }

    @Override
    public long getUpdateTimeAt(int index) {
        // countKey plus the index is written by putUpdateTimeAt.
        return this.store.readLong(joinKey(countKey, Integer.valueOf(index)), 0L);
    }

    @Override
    public long getTimeAt(int index) {
        return this.store.readLong(joinKey(timeKey, Integer.valueOf(index)), 0L);
    }

    @Override
    public long getLongIndexed(int index) {
        return this.store.readLong(joinKey(maxLongKey, Integer.valueOf(index)), 0L);
    }

    @Override
    public long getExpiryAt(int index) {
        return this.store.readLong(joinKey(expiryKey, Integer.valueOf(index)), 0L);
    }

    @Override
    public long getTotalAt(int index) {
        return this.store.readLong(joinKey(totalKey, Integer.valueOf(index)), 0L);
    }

    @Override
    public long getQueueLong(int index) {
        return this.store.readLong(joinKey(retryKey, Integer.valueOf(index)), 0L);
    }

    @Override
    public void putString(String key) {
        Intrinsics.checkNotNullParameter(key, StringDecryptor.decryptString(""));
        this.store.writeString(defaultKey, key);
    }

    @Override
    public String getValueAt(int index) {
        // refKey plus the index is written by putRefAt.
        return this.store.readString(joinKey(refKey, Integer.valueOf(index)), null);
    }

    @Override
    public void putUid(String key) {
    }

    @Override
    public void putUidLongFor(String key, long value) {
        Intrinsics.checkNotNullParameter(key, StringDecryptor.decryptString(""));
        // The suffix here is the caller's key rather than an index. For example, key "a" gives
        // uidLongForKey, then the delimiter, then "a". getLongByKey reads the same entry.
        this.store.writeLong(joinKey(uidLongForKey, key), value);
    }

    @Override
    public long getLongByKey(String key) {
        Intrinsics.checkNotNullParameter(key, StringDecryptor.decryptString(""));
        return this.store.readLong(joinKey(uidLongForKey, key), 0L);
    }

    @Override
    public void putUidFor(String key, String value) {
        Intrinsics.checkNotNullParameter(key, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(value, StringDecryptor.decryptString(""));
        this.store.writeString(joinKey(uidForKey, key), value);
    }

    @Override
    public String resolveName(String key) {
        Intrinsics.checkNotNullParameter(key, StringDecryptor.decryptString(""));
        // Reads the entry that putUidFor writes, and returns "" when it is missing.
        return this.store.readString(joinKey(uidForKey, key), "");
    }

    @Override
    public void putRetry(String value) {
        Intrinsics.checkNotNullParameter(value, StringDecryptor.decryptString(""));
        this.store.writeString(retryValueKey, value);
    }

    @Override
    public void putUidLong(long value) {
        // totalLongKey is read back by getTimeLong.
        this.store.writeLong(totalLongKey, value);
    }

    @Override
    public long getTimeLong() {
        return this.store.readLong(totalLongKey, 0L);
    }

    @Override
    public int getRetryAt(int index) {
        return this.store.readInt(joinKey(uidFlagKey, Integer.valueOf(index)), 0);
    }

    @Override
    public void putUidAt(int index, String key) {
        Intrinsics.checkNotNullParameter(key, StringDecryptor.decryptString(""));
        // Stored under uidKey plus the index, so reset's prefix match covers these keys.
        this.store.writeString(joinKey(uidKey, Integer.valueOf(index)), key);
    }

    @Override
    public void putRefAt(int index, String key) {
        Intrinsics.checkNotNullParameter(key, StringDecryptor.decryptString(""));
        this.store.writeString(joinKey(refKey, Integer.valueOf(index)), key);
    }

    @Override
    public void putLabel(String key) {
        this.store.writeString(userName, key);
    }

    @Override
    public void putStringAt(int index, String value) {
        Intrinsics.checkNotNullParameter(value, StringDecryptor.decryptString(""));
        // titlePrefix is joined without a delimiter and read back by getTitleAt.
        this.store.writeString(titlePrefix + index, value);
    }

    @Override
    public String getTitleAt(int index) {
        return this.store.readString(titlePrefix + index, null);
    }

    @Override
    public void setLongValue(long value) {
        this.store.writeLong(maxLong, value);
    }

    @Override
    public int getSize() {
        return this.store.readInt(sessionCount, 0);
    }

    // Appends each part to the prefix, separated by a fixed delimiter.
    private final String joinKey(String prefix, Object... parts) {
        // Each part is turned into text with toString, so no part may be null. For example, prefix
        // P and parts (3) give P + delimiter + "3", and two parts a and b give P + delimiter + a +
        // delimiter + b.
        String value = prefix;
        for (Object obj : parts) {
            value = value + StringDecryptor.decryptString("") + obj.toString();
        }
        return value;
    }

    static {
        // Assigns every key constant once, when the class loads. Each key must stay distinct from
        // the others, or two settings would share one stored entry.
        String decryptString = StringDecryptor.decryptString("");
        uidKey = decryptString;
        String decryptString2 = StringDecryptor.decryptString("");
        refKey = decryptString2;
        String decryptString3 = StringDecryptor.decryptString("");
        keyPrefix = decryptString3;
        String decryptString4 = StringDecryptor.decryptString("");
        labelPrefix = decryptString4;
        String decryptString5 = StringDecryptor.decryptString("");
        nameKey = decryptString5;
        String decryptString6 = StringDecryptor.decryptString("");
        uidFlagKey = decryptString6;
        String decryptString7 = StringDecryptor.decryptString("");
        syncTime = decryptString7;
        String decryptString8 = StringDecryptor.decryptString("");
        installTime = decryptString8;
        String decryptString9 = StringDecryptor.decryptString("");
        sessionCount = decryptString9;
        String decryptString10 = StringDecryptor.decryptString("");
        lastVersion = decryptString10;
        String decryptString11 = StringDecryptor.decryptString("");
        uidLongKey = decryptString11;
        String decryptString12 = StringDecryptor.decryptString("");
        longKey = decryptString12;
        String decryptString13 = StringDecryptor.decryptString("");
        flagKey = decryptString13;
        String decryptString14 = StringDecryptor.decryptString("");
        intKey = decryptString14;
        String decryptString15 = StringDecryptor.decryptString("");
        userName = decryptString15;
        String decryptString16 = StringDecryptor.decryptString("");
        userId = decryptString16;
        String decryptString17 = StringDecryptor.decryptString("");
        lastLaunch = decryptString17;
        String decryptString18 = StringDecryptor.decryptString("");
        lastSeen = decryptString18;
        String decryptString19 = StringDecryptor.decryptString("");
        firstLaunch = decryptString19;
        String decryptString20 = StringDecryptor.decryptString("");
        countKey = decryptString20;
        String decryptString21 = StringDecryptor.decryptString("");
        timeKey = decryptString21;
        String decryptString22 = StringDecryptor.decryptString("");
        maxLongKey = decryptString22;
        String decryptString23 = StringDecryptor.decryptString("");
        expiryKey = decryptString23;
        String decryptString24 = StringDecryptor.decryptString("");
        totalKey = decryptString24;
        String decryptString25 = StringDecryptor.decryptString("");
        retryKey = decryptString25;
        String decryptString26 = StringDecryptor.decryptString("");
        titlePrefix = decryptString26;
        String decryptString27 = StringDecryptor.decryptString("");
        status = decryptString27;
        String decryptString28 = StringDecryptor.decryptString("");
        token = decryptString28;
        String decryptString29 = StringDecryptor.decryptString("");
        launchCount = decryptString29;
        String decryptString30 = StringDecryptor.decryptString("");
        defaultKey = decryptString30;
        String decryptString31 = StringDecryptor.decryptString("");
        maxLong = decryptString31;
        String decryptString32 = StringDecryptor.decryptString("");
        uidLongForKey = decryptString32;
        String decryptString33 = StringDecryptor.decryptString("");
        uidForKey = decryptString33;
        String decryptString34 = StringDecryptor.decryptString("");
        retryValueKey = decryptString34;
        String decryptString35 = StringDecryptor.decryptString("");
        totalLongKey = decryptString35;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
