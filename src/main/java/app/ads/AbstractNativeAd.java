package app.ads;

import android.content.Context;
import android.view.View;
import kotlin.jvm.internal.Intrinsics;

abstract public class AbstractNativeAd extends AdBase {
    public abstract boolean canBind(Context context, View view);

    public abstract void registerViews();

    /** Releases the views the ad was bound to (the networks that track them override it). */
    public void unregisterView() {
    }

    public abstract String getTitle();

    public abstract String getBody();

    /** The subtitle, where the network gives one. */
    public String getSubtitle() {
        return null;
    }

    public abstract String getIconUrl();

    /** The description, where the network gives one. */
    public String getDescription() {
        return null;
    }

    /** The call-to-action text, where the network gives one. */
    public String getCallToAction() {
        return null;
    }

    /** The main image's address, where the network gives one. */
    public String getImageUrl() {
        return null;
    }

    public float getImageRatio() {
        return 0.5233333f;
    }

    public AdViewHolder2 createViewHolder(Context context) {
        Intrinsics.checkNotNull(context, StringDecoder.decode(""));
        return null;
    }

    public View configureView(View holder, View title, View body, View icon, View cta, View image) {
        Intrinsics.checkNotNull(holder, StringDecoder.decode(""));
        return holder;
    }

    public void bindView(View view) {
        Intrinsics.checkNotNull(view, StringDecoder.decode(""));
    }
}
