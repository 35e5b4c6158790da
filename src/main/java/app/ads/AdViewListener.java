package app.ads;

import com.android.cms.ads.view.ad.AdView;

public interface AdViewListener {
    void onStateChanged(AdView adView, boolean isExpanded);

    void onReady();
}
