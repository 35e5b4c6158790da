package app.ads;

public interface AdSettingsStore {
    void clearAt(int count);

    String getDefaultString();

    String getExpiry();

    int getFlagAt(int index);

    int getIntAt(int index);

    long getLongAt(int index);

    String getName();

    long getNameLong();

    void putNameLong(long value);

    String getKey();

    void putUpdateLabel(String key);

    long getRefAt(int index);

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

    void putUpdateLabelAt(int index, String value);

    void putLabelAt(int index, String value);

    void putUidLongAt(int index, long value);

    void putRefLongAt(int index, long value);

    void setRefFlagAt(int index, int value);

    void setFlagAt(int index, int value);

    void putUpdateTimeAt(int index, long value);

    void putTimeAt(int index, long value);

    void putLongAt(int index, long value);

    void setLongAt(int index, long value);

    void putNameLongAt(int index, long value);

    void putRetryAt(int index, long value);

    void removeAt(int value);

    void putUpdateTime(long time);

    void setSize(int count);

    void putLastVersion(int version);

    void setRetryAt(int index, int value);

    void reset();

    String getLabelAt(int index);

    String getKeyAt(int index);

    String getNameAt(int index);

    long getMaxLong();

    long getUpdateTime();

    String getUid();

    long getUpdateTimeAt(int index);

    long getTimeAt(int index);

    long getLongIndexed(int index);

    long getExpiryAt(int index);

    long getTotalAt(int index);

    long getQueueLong(int index);

    void putString(String key);

    String getValueAt(int index);

    void putUid(String key);

    void putUidLongFor(String key, long value);

    long getLongByKey(String key);

    void putUidFor(String key, String value);

    String resolveName(String key);

    void putRetry(String value);

    void putUidLong(long value);

    long getTimeLong();

    int getRetryAt(int index);

    void putUidAt(int index, String key);

    void putRefAt(int index, String key);

    void putLabel(String key);

    void putStringAt(int index, String value);

    String getTitleAt(int index);

    void setLongValue(long value);

    int getSize();

}
