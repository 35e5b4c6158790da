// Stand-in for Facebook Audience Network's internal NativeAdImageApi.
package com.facebook.ads.internal.api;

public interface NativeAdImageApi {
    String getUrl();
}
