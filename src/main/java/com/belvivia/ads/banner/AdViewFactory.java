package com.belvivia.ads.banner;

import com.android.cms.ads.view.ad.AdView;

import app.ads.ClientInfo;

/** Makes the view of one in-house ad, as the ad pager (AdPagerAdapter) asks for each page. */
public interface AdViewFactory {
    AdView createAdView(ClientInfo adData);
}
