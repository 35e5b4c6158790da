package app.ads;

public interface KeyValueStore2 {
    String getString(String str);
    void putString(String str, String str2);
    void remove(String str);
}
