/*
 * Receives an ad request's results: loaded ads, messages, errors, progress, per-ad status and
 * completion.
 */
package app.ads;

import java.util.List;

public interface AdRequestCallback {
    void onAdLoaded(AdBase ad);

    void onAdsLoaded(List<? extends AdBase> ads);

    void onMessage(String msg);

    void onError(int code);

    void onError(int code, String msg);

    void onError(Throwable throwable);

    void onComplete();

    void onProgress(double progress);

    void onStatus(String ad, int status);
}
