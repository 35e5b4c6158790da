package app.ads;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Base of the in-house ad requests (AdController2, BannerAd, BestTrackSelector, ListenerBridge): asks the ad unit's
 * address (loadAdUnit) for the slot's ads, reads the answer with AdResponseParser2 and hands it to onResponse, or a
 * failure to trackError. It fires the current ad's impression and click trackers and records its render errors.
 */
public abstract class AdRequestBase2 {
    protected final Context context;
    protected ConfigBundle response;
    protected ClientInfo currentAd;
    private String adUnitId;
    private String requestBody;
    private boolean impressed;

    public AdRequestBase2(Context context) {
        this.context = context;
    }

    public void loadAdUnit(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** The request body (RequestBodyBuilder: test mode and extras) the owner hands over. */
    public void dismissAdUnit(String requestBody) {
        this.requestBody = requestBody;
    }

    public void setAdUnitId(String adUnitId) {
        loadAdUnit(adUnitId);
    }

    public void setRequestBody(String requestBody) {
        dismissAdUnit(requestBody);
    }

    protected void startLoad(final AdPosition position) {
        final String slot = adUnitId;
        if (TextUtils.isEmpty(slot)) {
            trackError(AdError2.ERROR_NO_USABLE_AD);
            return;
        }
        final String requestId = UUID.randomUUID().toString();
        Logger5.debug(AdRequestBase2.class, slot + " " + position + " " + requestBody);
        HttpClient.Companion.getInstance().get(slot, new HashMap<String, Object>(), new ResultCallback<String>() {
            @Override
            public void onResult(int status, String body) {
                if (TextUtils.isEmpty(body)) {
                    trackError(AdError2.ERROR_NO_USABLE_AD);
                    return;
                }
                ConfigBundle bundle;
                try {
                    bundle = new AdResponseParser2(slot, requestId).parseResponse(body);
                } catch (ResultException e) {
                    trackError(e.getResult());
                    return;
                }
                if (bundle.items == null || bundle.items.isEmpty()) {
                    trackError(AdError2.ERROR_NO_USABLE_AD);
                    return;
                }
                for (ClientInfo item : bundle.items) {
                    if (item.policy == null) {
                        item.policy = position;
                    }
                }
                onResponse(bundle);
            }

            @Override
            public void onError(Exception exception) {
                Logger5.printStackTrace(exception);
                trackError(AdError2.ERROR_NO_USABLE_AD);
            }
        });
    }

    protected void onResponse(ConfigBundle response) {
        this.response = response;
        this.impressed = false;
    }

    protected void trackError(AdError2 error) {
        Logger5.debug(AdRequestBase2.class, adUnitId + " " + error + " " + error.getErrorMessage());
    }

    /** A render error of the current ad, with the view's state when it came. */
    protected void trackError(AdError2 error, int state, String message) {
        if (currentAd != null) {
            PageCache.getInstance().markLoadedWithText(currentAd, error.getErrorCode(), state, message);
        }
    }

    protected void onLoadFailed(String message) {
        if (currentAd != null) {
            PageCache.getInstance().markError(currentAd, message);
        }
    }

    /** The current ad was seen: its impression trackers fire once. */
    public void show() {
        if (currentAd == null || currentAd.connection == null || impressed) {
            return;
        }
        impressed = true;
        new AdBinder(currentAd).trackEvents();
    }

    protected void fireClickTrackers() {
        if (currentAd == null || currentAd.connection == null || currentAd.connection.images == null) {
            return;
        }
        for (String url : currentAd.connection.images) {
            UrlTracker.track(url, (Map) null);
        }
    }

    protected void fireCloseTrackers() {
        Logger5.debug(AdRequestBase2.class, adUnitId + " closed");
    }

    /** What the owner is told with a loaded ad: its slot, label and price. */
    protected ReportParams buildReportParams(ClientInfo ad) {
        ReportParams params = new ReportParams();
        if (ad != null) {
            params.put("slot", ad.token);
            params.put("label", ad.label);
            params.put("price", String.valueOf(ad.ratio));
        }
        return params;
    }

    protected boolean isMultiAdResponse(ConfigBundle bundle) {
        ArrayList<ClientInfo> items = bundle != null ? bundle.items : null;
        return items != null && items.size() > 1;
    }
}
