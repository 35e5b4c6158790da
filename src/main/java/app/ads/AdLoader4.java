/*
 * Contract for loaders that take four string parameters, a position format and a callback, and
 * report either a ConfigBundle or a ResultException through Callback2.
 */
package app.ads;

public interface AdLoader4 {
    void load(String appKey, String format, String platform, String token);

    void setFormat(AdPosition format);

    void setCallback(Callback2 callback);

    interface Callback2 {
        void onLoaded(ConfigBundle configBundle);

        void onError(ResultException error);
    }
}
