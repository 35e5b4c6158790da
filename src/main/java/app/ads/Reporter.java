package app.ads;

public interface Reporter {

    void report(String tag, String urlKey, UploadCallback callback);

}
