/*
 * Bare MediaAdView2 built on a stored Context. getView returns a new empty View on every call, and
 * the style setters drop their arguments. setEmbeddedMaterial only checks that its argument is not
 * null.
 */
package app.ads;

import android.content.Context;
import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class ContainerAdView implements MediaAdView2 {
    @Override
    public View getView() {
        // Returns a new View on each call, so two calls never return the same instance.
        return new View(context);
    }

    @Override
    public void setFitType(int fitType) {
    }

    @Override
    public void setEmbeddedMaterial(EmbeddedAd material) {
        // Throws when material is null; nothing is stored.
        Intrinsics.checkNotNull(material, StringDecryptor.decryptString("WQE="));
    }

    @Override
    public void setCorners(float top, boolean bottomRight, boolean bottomLeft, boolean topRight, boolean topLeft) {
    }

    @Override
    public void setMediaStyle(int mediaStyle) {
    }

    ContainerAdView(Context context) {
        this.context = context;
    }

    private final Context context;
}
