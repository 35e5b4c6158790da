/*
 * Abstract base for an ad adapter in which subclasses must supply loadAd and getContext, while
 * isEnabled defaults to false and every other getter defaults to null, so a subclass overrides
 * only what it supports.
 */
package app.ads;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;

public abstract class AdAdapter2 {
    public abstract ConfigSource loadAd(Region2 region);

    public boolean isEnabled() {
        return false;
    }

    public abstract Context getContext();

    public String getTrackingId(Region region) {
        // The region is only checked for non-null, and the method always returns null.
        Intrinsics.checkNotNullParameter(region, StringDecryptor.decryptString(""));
        return null;
    }

    public String getSubtitleFor(Region key) {
        Intrinsics.checkNotNullParameter(key, StringDecryptor.decryptString(""));
        return null;
    }

    public String getPlacementId() {
        return null;
    }

    public String getSubtitle() {
        return null;
    }

    public Integer getErrorCode() {
        return null;
    }
}
