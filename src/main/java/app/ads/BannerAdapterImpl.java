package app.ads;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.amazon.device.ads.AdLayout;
import kotlin.jvm.internal.Intrinsics;

/** A loaded Amazon banner (AmazonBannerAdapter): its layout goes into the slot; a click-through opens it (onLaunched). */
public final class BannerAdapterImpl extends AdOverlay {
    private final AdLayout banner;

    public BannerAdapterImpl(AdLayout banner) {
        Intrinsics.checkNotNull(banner, StringDecryptor.decryptString(""));
        this.banner = banner;
    }

    @Override
    public boolean attach(ViewGroup container) {
        Intrinsics.checkNotNull(container, StringDecryptor.decryptString(""));
        ViewParent parent = this.banner.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this.banner);
        }
        container.addView(this.banner);
        return true;
    }

    @Override
    public View createView() {
        return this.banner;
    }

    @Override
    public int getAdFormat() {
        return CodeTable.INSTANCE.getCode10();
    }

    @Override
    public void hide() {
    }

    @Override
    public void show() {
    }

    @Override
    public void loadAd() {
    }

    /** The adapter saw the banner's click-through start. */
    public final void onLaunched() {
        notifyOpened();
    }
}
