/*
 * RoundedImageHolder that returns a new ImageView on each getView call. Corner settings are
 * dropped. The change-listener setter only checks that its argument is not null.
 */
package app.ads;

import android.content.Context;
import android.widget.ImageView;
import kotlin.jvm.internal.Intrinsics;

public final class ImageAdView implements RoundedImageHolder {
    @Override
    public ImageView getView() {
        // Builds a new ImageView on each call, so the view returned earlier is not reused.
        return new ImageView(context);
    }

    @Override
    public void setCorners(float top) {
    }

    @Override
    public void setCorners(float top, boolean bottomRight, boolean bottomLeft, boolean topRight, boolean topLeft) {
    }

    @Override
    public void setImageBitmapChangeListener(EventListener onChange) {
        // Throws when onChange is null; the listener is not stored.
        Intrinsics.checkNotNull(onChange, StringDecryptor.decryptString(""));
    }

    ImageAdView(Context context) {
        this.context = context;
    }

    private final Context context;
}
