/*
 * Adapts a Facebook NativeAd to the AbstractNativeAd interface. Text fields come straight from the
 * SDK. Icon and cover image URLs are read by reflection from a non-public field, and come back
 * null when that fails. One MediaViewHolder is created lazily and shared by createViewHolder and
 * canBind, so the media view registered for interaction is the same one the caller was given.
 * bindView sets an AdChoicesClickListener on the given view when the ad has an AdChoices link.
 */
package app.ads;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.internal.api.NativeAdImageApi;

import java.lang.reflect.Field;
import kotlin.jvm.internal.Intrinsics;

public final class FacebookNativeAd
extends AbstractNativeAd {

    /**
     * Null until createViewHolder or canBind first needs a media view; after that, both reuse the
     * same instance.
     */
    private MediaViewHolder mediaViewHolder;
    private final NativeAd nativeAd;

    public FacebookNativeAd(final NativeAd nativeAd) {
        super();
        Intrinsics.checkNotNull(nativeAd, StringDecryptor.decryptString(""));
        this.nativeAd = nativeAd;
    }

    @Override
    public String getIconUrl() {
        final NativeAdBase.Image adIcon = this.nativeAd.getAdIcon();
        if (adIcon != null) {
            final String extractImageUrl = this.extractImageUrl(adIcon);
            // A missing icon and an unreadable URL both give null.
            if (extractImageUrl != null) {
                return extractImageUrl;
            }
        }
        return null;
    }

    @Override
    public String getImageUrl() {
        final NativeAdBase.Image adCoverImage = this.nativeAd.getAdCoverImage();
        if (adCoverImage != null) {
            final String extractImageUrl = this.extractImageUrl(adCoverImage);
            if (extractImageUrl != null) {
                return extractImageUrl;
            }
        }
        return null;
    }

    @Override
    public float getImageRatio() {
        final NativeAdBase.Image adCoverImage = this.nativeAd.getAdCoverImage();
        float n;
        // The ratio is height over width, so a 1200 by 628 cover gives about 0.523. With no cover,
        // or a zero side, the parent's ratio is used instead, which also avoids dividing by zero.
        if (adCoverImage != null && adCoverImage.getWidth() > 0 && adCoverImage.getHeight() > 0) {
            n = adCoverImage.getHeight() / (float)adCoverImage.getWidth();
        }
        else {
            n = super.getImageRatio();
        }
        return n;
    }

    @Override
    public String getCallToAction() {
        return this.nativeAd.getAdCallToAction();
    }

    @Override
    public String getTitle() {
        return this.nativeAd.getAdHeadline();
    }

    @Override
    public String getBody() {
        final String adBodyText = this.nativeAd.getAdBodyText();
        // Throws if the SDK returns no body text, instead of passing null on as the result.
        Intrinsics.checkNotNullExpressionValue((Object)adBodyText, StringDecryptor.decryptString(""));
        return adBodyText;
    }

    @Override
    public int getAdFormat() {
        return CodeTable.INSTANCE.getCode1();
    }

    @Override
    public void registerViews() {
    }

    // Reads the image URL from a non-public field of the image via reflection.
    private final String extractImageUrl(final NativeAdBase.Image image) {
        try {
            // If the field cannot be found or read, the error is printed and the URL is null; a
            // field holding null also gives null.
            final Field declaredField = NativeAdBase.Image.class.getDeclaredField(StringDecryptor.decryptString(""));
            declaredField.setAccessible(true);
            final Object value = declaredField.get(image);
            if (value != null) {
                return ((NativeAdImageApi)value).getUrl();
            }
        }
        catch (NoSuchFieldException ex) {
            ex.printStackTrace();
        }
        catch (IllegalAccessException ex2) {
            ex2.printStackTrace();
        }
        return null;
    }

    @Override
    public AdViewHolder2 createViewHolder(final Context context) {
        Intrinsics.checkNotNull(context, StringDecryptor.decryptString(""));
        if (this.mediaViewHolder == null) {
            this.mediaViewHolder = new MediaViewHolder(context);
        }
        return (AdViewHolder2)this.mediaViewHolder;
    }

    private final MediaView getOrCreateMediaView(final Context context) {
        final MediaViewHolder mediaViewHolder = this.mediaViewHolder;
        if (mediaViewHolder == null) {
            final MediaViewHolder mediaViewHolder2 = new MediaViewHolder(context);
            this.mediaViewHolder = mediaViewHolder2;
            return mediaViewHolder2.getMediaView();
        }
        return mediaViewHolder.getMediaView();

    }

    @Override
    public boolean canBind(final Context context, final View view) {
        Intrinsics.checkNotNull(context, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNull(view, StringDecryptor.decryptString(""));
        try {
            // Registering the whole view for interaction lets the SDK handle its clicks. The media
            // view comes from the shared holder.
            this.nativeAd.registerViewForInteraction(view, (MediaView)this.getOrCreateMediaView(context));
            return true;
        }
        catch (NullPointerException ex) {
            // A NullPointerException from the SDK is reported as a view that cannot be bound.
            ex.printStackTrace();
            return false;
        }
    }

    @Override
    public void unregisterView() {
        try {
            this.nativeAd.unregisterView();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void loadAd() {
        try {
            // Here loadAd releases the native ad. A NullPointerException during that is printed
            // and ignored.
            this.nativeAd.destroy();
        }
        catch (NullPointerException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void bindView(final View view) {
        Intrinsics.checkNotNull(view, StringDecryptor.decryptString(""));
        final String adChoicesLinkUrl = this.nativeAd.getAdChoicesLinkUrl();
        final Context context = ActivityStack.INSTANCE.getContext();
        // With no link or no current context, the view's click listener is left as it was.
        // Otherwise any existing listener is replaced.
        if (!TextUtils.isEmpty(adChoicesLinkUrl) && context != null) {
            view.setOnClickListener((View.OnClickListener)new AdChoicesClickListener(adChoicesLinkUrl, context));
            return;
        }
    }

    /**
     * Holds one MediaView made from the context it was built with. Recycling destroys that view,
     * and the holder always reports itself as not attached.
     */
    final class MediaViewHolder
    implements AdViewHolder2
    {
        private final MediaView mediaView;

        public MediaViewHolder(final Context context) {
            super();
            Intrinsics.checkNotNull(context, StringDecryptor.decryptString(""));
            this.mediaView = new MediaView(context);
        }

        public final MediaView getMediaView() {
            return this.mediaView;
        }

        @Override
        public View getView() {
            return (View)this.mediaView;
        }

        @Override
        public void onRecycle() {
            this.mediaView.destroy();
        }

        @Override
        public void onBind() {
        }

        @Override
        public boolean isAttached() {
            return false;
        }
    }
}
