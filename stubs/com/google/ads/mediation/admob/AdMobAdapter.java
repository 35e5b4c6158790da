// Stand-in for Google Mobile Ads' AdMobAdapter (the key for AdMob network extras in an AdRequest).
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
