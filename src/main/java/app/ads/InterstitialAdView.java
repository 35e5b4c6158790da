/*
 * Builds an ad slot around an overlay controller and keeps the config cast as an AdOverlay;
 * construction throws ClassCastException when the config is of any other type.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;

/**
 * Slot backed by an {@link AdOverlay}.
 */
public final class InterstitialAdView extends AdBase2 implements PlacementSession {
  private final AdOverlay adController;

  public InterstitialAdView(TaskInfo info, AdBase adConfig,
      long startTime, int providerType) {
    super(info, adConfig, startTime, providerType);
    Intrinsics.checkNotNullParameter(info,
        StringDecryptor.decryptString(""));
    Intrinsics.checkNotNullParameter(adConfig,
        StringDecryptor.decryptString(""));
    adController = (AdOverlay) adConfig;
  }
}
