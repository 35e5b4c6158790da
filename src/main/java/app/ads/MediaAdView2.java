package app.ads;

import android.view.View;

/** The media part of an embedded ad (ContainerAdView, ArmadaMdView). */
public interface MediaAdView2 {
    View getView();

    void setFitType(int fitType);

    void setEmbeddedMaterial(EmbeddedAd material);

    void setCorners(float radius, boolean bottomRight, boolean bottomLeft, boolean topRight, boolean topLeft);

    void setMediaStyle(int mediaStyle);
}
