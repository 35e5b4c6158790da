// Stand-in for Unity Ads' banner listener: told when a placement's banner view has loaded.
package com.unity3d.services.banners;

import android.view.View;

public interface IUnityBannerListener {
    void onUnityBannerLoaded(String placementId, View view);
}
