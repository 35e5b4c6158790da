/*
 * ShimmerAdView backed by a stored Context. getView returns a new empty View each time.
 * bindEmbeddedAd reports failure, and the style and shimmer setters only check their arguments for
 * null.
 */
package app.ads;

import android.content.Context;
import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class PlainAdView implements ShimmerAdView {
    @Override
    public View getView() {
        return new View(context);
    }

    @Override
    public boolean bindEmbeddedAd(EmbeddedAd ctx, String input) {
        Intrinsics.checkNotNull(ctx, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNull(input, StringDecryptor.decryptString(""));
        // Always returns false after the checks, so callers will see every bind attempt as failed.
        return false;
    }

    @Override
    public void setMaterialViewStyle(ResourceSet material) {
        Intrinsics.checkNotNull(material, StringDecryptor.decryptString(""));
    }

    @Override
    public void setRootViewCached(boolean flag) {
    }

    @Override
    public void setShimmerParam(Measurement params) {
        // Throws when params is null; nothing is stored.
        Intrinsics.checkNotNull(params, StringDecryptor.decryptString(""));
    }


    PlainAdView(Context context) {
        this.context = context;
    }

    private final Context context;
}
