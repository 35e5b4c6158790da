package app.ads;

public interface AdSettingsStore {
    void clearAt(int i);

    String getDefaultString();

    String getExpiry();

    int getFlagAt(int i);

    int getIntAt(int i);

    long getLongAt(int i);

    String getName();

    long getNameLong();

    void putNameLong(long value);

    String getKey();

    void putUpdateLabel(String key);

    long getRefAt(int i);

    long getRefLong();

    void putRefLong(long value);

    int getRemoveCount();

    long getRetryLong();

    void putRetryLong(long time);

    long getStartLong();

    void putStartLong(long time);

    String getRef();

    void putRef(String key);

    int getIntCount();

    void putUpdateLabelAt(int i, String str);

    void putLabelAt(int i, String str);

    void putUidLongAt(int i, long j);

    void putRefLongAt(int i, long j);

    void setRefFlagAt(int i, int i2);

    void setFlagAt(int i, int i2);

    void putUpdateTimeAt(int i, long j);

    void putTimeAt(int i, long j);

    void putLongAt(int i, long j);

    void setLongAt(int i, long j);

    void putNameLongAt(int i, long j);

    void putRetryAt(int i, long j);

    void removeAt(int i);

    void putUpdateTime(long time);

    void setSize(int i);

    void putLastVersion(int i);

    void setRetryAt(int i, int i2);

    void reset();

    String getLabelAt(int i);

    String getKeyAt(int i);

    String getNameAt(int i);

    long getMaxLong();

    long getUpdateTime();

    String getUid();

    long getUpdateTimeAt(int i);

    long getTimeAt(int i);

    long getLongIndexed(int i);

    long getExpiryAt(int i);

    long getTotalAt(int i);

    long getQueueLong(int i);

    void putString(String key);

    String getValueAt(int i);

    void putUid(String key);

    void putUidLongFor(String str, long j);

    long getLongByKey(String key);

    void putUidFor(String str, String str2);

    String resolveName(String key);

    void putRetry(String str);

    void putUidLong(long j);

    long getTimeLong();

    int getRetryAt(int i);

    void putUidAt(int i, String key);

    void putRefAt(int i, String key);

    void putLabel(String key);

    void putStringAt(int i, String str);

    String getTitleAt(int i);

    void setLongValue(long value);

    int getSize();

}
