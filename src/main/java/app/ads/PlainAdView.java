package app.ads;

import android.content.Context;
import android.view.View;

public final class PlainAdView implements ShimmerAdView {
    @Override
    public View getView() {
        return new View(context);
    }

    @Override
    public boolean bindEmbeddedAd(EmbeddedAd ctx, String input) {
        Preconditions.checkNotNull(ctx, StringDecryptor.decryptString(""));
        Preconditions.checkNotNull(input, StringDecryptor.decryptString(""));
        return false;
    }

    @Override
    public void setMaterialViewStyle(ResourceSet material) {
        Preconditions.checkNotNull(material, StringDecryptor.decryptString(""));
    }

    @Override
    public void setRootViewCached(boolean flag) {
    }

    @Override
    public void setShimmerParam(Measurement params) {
        Preconditions.checkNotNull(params, StringDecryptor.decryptString(""));
    }


    PlainAdView(Context context) {
        this.context = context;
    }

    private final Context context;
}
