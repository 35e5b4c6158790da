package app.ads;

import android.view.View;

/** The skin an embedded ad is drawn into (PlainAdView, ArmadaView). */
public interface ShimmerAdView {
    View getView();

    boolean bindEmbeddedAd(EmbeddedAd embeddedAd, String layoutName);

    void setMaterialViewStyle(ResourceSet resourceSet);

    void setRootViewCached(boolean cached);

    void setShimmerParam(Measurement param);
}
