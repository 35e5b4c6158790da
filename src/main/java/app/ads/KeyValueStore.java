package app.ads;

public interface KeyValueStore {

     long getLong(String key);

     void putLong(String key, long time);

     float getFloat(String key);

     void putFloat(String key, float value);
}
