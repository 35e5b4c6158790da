// Stand-in for AppLovin SDK's AppLovinAd (a loaded ad); the stand-in serves a plain local ad.
package com.applovin.sdk;

public interface AppLovinAd {
}
