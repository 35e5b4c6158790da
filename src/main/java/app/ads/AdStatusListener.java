package app.ads;

/** An ad adapter's listener that is also told when the ad fails to show. */
public interface AdStatusListener extends AdListener2 {
    void onFailed(String message);
}
