package app.ads;

/**
 * Slot backed by an {@link AdOverlayCompact}.
 */
public final class InterstitialAdView extends AdBase2 implements PlacementSession {
  private final AdOverlayCompact adController;

  public InterstitialAdView(TaskInfo info, AdBase adConfig,
      long startTime, int providerType) {
    super(info, adConfig, startTime, providerType);
    Preconditions.checkNotNullParameter(info,
        StringDecryptor.decryptString(""));
    Preconditions.checkNotNullParameter(adConfig,
        StringDecryptor.decryptString(""));
    adController = (AdOverlayCompact) adConfig;
  }
}
