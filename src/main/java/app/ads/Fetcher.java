/*
 * Runs on the thread that startFetch starts: it loads the advertising ID info from Google Play
 * services, stores it in AdIdReporter, and registers an activation listener that decides whether
 * to upload. The fetching flag is cleared on the limit-tracking, null-info and exception paths,
 * and at the end of the listener. In the listener, a first-seen or changed ID is uploaded, the
 * outcome is logged, lastReportTime is set, and reportEnabled is set from the server code.
 */
package app.ads;

import android.text.TextUtils;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.util.Arrays;
import java.util.Locale;

final class Fetcher implements Runnable {
    public static final Fetcher INSTANCE = new Fetcher();

    @Override
    public final void run() {
        try {
            AdIdReporter.setAdvertisingInfo(AdIdReporter.instance,
                    AdvertisingIdClient.getAdvertisingIdInfo(AppHolder.INSTANCE.getContext()));
            if (AdIdReporter.getAdvertisingInfo(AdIdReporter.instance) != null) {
                AdvertisingIdClient.Info info = AdIdReporter.getAdvertisingInfo(AdIdReporter.instance);
                // With limit-ad-tracking on, no listener is registered and nothing is uploaded;
                // only code -3 is logged.
                if (info.isLimitAdTrackingEnabled()) {
                    AdIdReporter.setFetching(AdIdReporter.instance, false);
                    AdIdReporter.accessLogCode(AdIdReporter.instance, "", -3);
                } else {
                    String message = StringDecryptor.decryptString("");
                    String prefix = StringDecryptor.decryptString("");
                    AdvertisingIdClient.Info currentInfo = AdIdReporter.getAdvertisingInfo(AdIdReporter.instance);
                    AppHolder.INSTANCE.logEvent(message, prefix + (currentInfo != null ? currentInfo.toString() : null));

                    AdvertisingIdClient.Info adInfo = AdIdReporter.getAdvertisingInfo(AdIdReporter.instance);
                    final String advertisingId = adInfo.getId();
                    // An empty ID is logged with -1 but still reaches the listener, where
                    // checkChanged returns -1, so no upload happens.
                    if (TextUtils.isEmpty(advertisingId)) {
                        AdIdReporter.accessLogCode(AdIdReporter.instance, "", -1);
                    }
                    // The upload waits until ActivationManager2 reports activation, and fetching
                    // stays true until then, so startFetch calls in between are rejected.
                    ActivationManager2.INSTANCE.addListener(new ActivationManager2.ActivationListener() {
                        @Override
                        public void onActivated() {
                            int verificationResult = AdIdReporter.checkStatus(AdIdReporter.instance, advertisingId);
                            if (verificationResult == 1 || verificationResult == 2) {
                                int serverResponse = AdIdReporter.upload(AdIdReporter.instance, advertisingId);
                                AdIdReporter.accessReportEvent(AdIdReporter.instance, serverResponse, advertisingId, verificationResult);
                                AdIdReporter.setLastReportTime(AdIdReporter.instance, System.currentTimeMillis());
                                String eventName = StringDecryptor.decryptString("");
                                Locale locale = Locale.US;
                                String format = StringDecryptor.decryptString("");
                                Object[] args = {serverResponse, AdIdReporter.getLastReportTime(AdIdReporter.instance)};
                                String text = String.format(locale, format, Arrays.copyOf(args, args.length));
                                AppHolder.INSTANCE.logEvent(eventName, text);
                                // Example: server code 0 sets reportEnabled to false, so there is
                                // no hourly retry; code -3 sets it to true, so refreshIfExpired
                                // fetches again after an hour.
                                boolean toggled = serverResponse != 0;
                                AdIdReporter.setReportEnabled(AdIdReporter.instance, toggled);
                            }

                            // Cleared whether or not an upload happened, so a later startFetch can
                            // run.
                            AdIdReporter.setFetching(AdIdReporter.instance, false);
                        }
                    });
                }
            } else {
                AdIdReporter.setFetching(AdIdReporter.instance, false);
            }
        } catch (Exception e) {
            AdIdReporter.setFetching(AdIdReporter.instance, false);
            e.printStackTrace();
        }
    }

}
