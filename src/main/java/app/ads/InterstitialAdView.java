package app.ads;

/**
 * Slot backed by an {@link AdOverlay}.
 */
public final class InterstitialAdView extends AdBase2 implements PlacementSession {
  private final AdOverlay adController;

  public InterstitialAdView(TaskInfo info, AdBase adConfig,
      long startTime, int providerType) {
    super(info, adConfig, startTime, providerType);
    Preconditions.checkNotNullParameter(info,
        StringDecryptor.decryptString(""));
    Preconditions.checkNotNullParameter(adConfig,
        StringDecryptor.decryptString(""));
    adController = (AdOverlay) adConfig;
  }
}
