package app.ads;

import java.util.List;

/** What an AdAdapter reports back to the AdLoader2 that asked it to load (its dispatch* calls). */
public interface AdLoadListener {
    void addAd(AdBase ad);

    void addAds(List<? extends AdBase> items);

    void onError(Throwable error);

    void onFailure(int code);

    void onFailureWithMessage(int code, String message);

    void onErrorMessage(String message);

    void reportEvent(String eventName, int price);

    void onPriceReceived(double price);

    void onPriceDefault();
}
