/*
 * Chooses and builds an AdView for one ClientInfo from connection.count and the placement policy,
 * then passes the data to the view with setData. Count 3 gives a splash video, a splash image or a
 * native banner sized by config.height. Count 4 gives a video view, 1 an HTML view and 2 a
 * rich-media view. When no case produces a view, or any Exception is thrown on the way, the caller
 * receives a ResultException carrying ERROR_RENDER_CREATE_ERROR.
 */
package app.ads;

import android.content.Context;
import android.text.TextUtils;

import com.android.cms.ads.splash.SplashImageAdView;
import com.android.cms.ads.splash.SplashVideoAdView;
import com.android.cms.ads.view.ad.AdView;
import com.android.cms.ads.view.ad.HtmlAdView;
import com.android.cms.ads.view.ad.RichMediaAdView;
import com.android.cms.ads.view.ad.VideoAdView;
import com.belvivia.ads.banner.NativeBanner300x250;
import com.belvivia.ads.banner.NativeBanner320x50;

/**
 * Factory to create ad view depending on type.
 */
public class AdViewFactory2 {

    public static AdView createAdView(Context context, ClientInfo adData) {
        // Start time for the elapsed-millisecond debug log written after setData.
        long time = System.currentTimeMillis();
        try {
            AdView adView = null;

            if (adData != null && adData.connection != null) {
                switch (adData.connection.count) {
                    case 3:
                        // Splash placements prefer video when a media URL exists and fall back to
                        // an image only if a thumbnail URL exists. With neither, the view stays
                        // null and creation fails.
                        if (adData.policy == AdPosition.SPLASH) {
                            if (adData.connection.meta != null && !TextUtils.isEmpty(adData.connection.meta.mediaUrl)) {
                                adView = new SplashVideoAdView(context);
                            } else if (adData.connection.thumbnail != null && !TextUtils.isEmpty(adData.connection.thumbnail.url)) {
                                adView = new SplashImageAdView(context);
                            }
                        } else {
                            // Example: a non-splash item with config.height 50 gets
                            // NativeBanner320x50, while height 250 or any other value gets
                            // NativeBanner300x250. A null config throws here and ends in
                            // ResultException.
                            if (adData.config.height == 50) {
                                adView = new NativeBanner320x50(context);
                            } else {
                                adView = new NativeBanner300x250(context);
                            }
                        }
                        break;
                    case 4:
                        // Without a media URL a count-4 item gets no view, so creation fails.
                        if (adData.connection.meta != null && !TextUtils.isEmpty(adData.connection.meta.mediaUrl)) {
                            if (adData.policy == AdPosition.SPLASH) {
                                adView = new SplashVideoAdView(context);
                            } else {
                                adView = new VideoAdView(context);
                            }
                        }
                        break;
                    case 1:
                        // Counts 1 and 2 both need a non-empty title, and an empty title leaves
                        // the view null.
                        if (!TextUtils.isEmpty(adData.connection.title)) {
                            adView = new HtmlAdView(context);
                        }
                        break;
                    case 2:
                        if (!TextUtils.isEmpty(adData.connection.title)) {
                            RichMediaAdView view = new RichMediaAdView(context);

                            // The pre-draw listener is added only when the title contains a
                            // specific marker string and config.duration is positive.
                            if (adData.connection.title.contains(StringDecryptor.decryptString("")) && adData.config != null && adData.config.duration > 0) {
                                view.addPreDrawListener();
                            }
                            // INTERSTITIAL policy maps to PlaceType.INTERSTITIAL, and every other
                            // policy, SPLASH included, is treated as INLINE.
                            view.setPlaceType(adData.policy == AdPosition.INTERSTITIAL ? PlaceType.INTERSTITIAL : PlaceType.INLINE);
                            adView = view;
                        }
                        break;
                }
            }

            if (adView == null) {
                throw new ResultException(AdError2.ERROR_RENDER_CREATE_ERROR);
            }
            adView.setData(adData);

            Logger5.debug(StringDecryptor.decryptString(""), StringDecryptor.decryptString("") + (System.currentTimeMillis() - time));
            return adView;
        } catch (Exception e) {
            // The exception is only logged, and the caller gets a new ResultException from the
            // line below.
            Logger5.printStackTrace(e);
        }
        throw new ResultException(AdError2.ERROR_RENDER_CREATE_ERROR);
    }
}
