package app.ads;

/** Where the ad SDK's servers are for one region: the API host (label) and the content host (code). */
public interface ConfigSource {
    String getLabel();

    String getCode();
}
