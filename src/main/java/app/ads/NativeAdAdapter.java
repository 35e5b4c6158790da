/*
 * Wraps one loaded Google unified native ad so the app's native ad layer can read its text and
 * images and lay it out. bindNativeAdView wraps the caller's content view in a
 * UnifiedNativeAdView, registers the asset views, finds the media view by a shared static tag and
 * keeps a weak reference to it. createViewHolder creates a MediaView carrying that same tag, which
 * is how bindNativeAdView later finds it. loadAd destroys the held ad and, on the main thread,
 * tears down the media view's web view and children. Once the ad is cleared, the title, body,
 * call-to-action and image getters return null, while getIconUrl returns the text "null".
 */
package app.ads;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.lang.ref.WeakReference;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NativeAdAdapter extends AbstractNativeAd {
    /**
     * A static tag shared by every instance, set in the static initializer. The holder puts it on
     * its MediaView, and bindNativeAdView searches the layout for it.
     */
    private static String mediaViewTag;
    /**
     * The AdChoices corner passed in by the loader. Values 2 and 3 make bindNativeAdView keep the
     * wrapper sized to its content.
     */
    private final int choicesPlacement;
    private UnifiedNativeAd nativeAd;
    /**
     * Held weakly so the adapter does not keep the media view alive after its layout is gone.
     * loadAd's posted task clears it.
     */
    private WeakReference<MediaView> mediaViewRef;
    public static final NativeAdAdapter.Companion Companion;

    @Override
    public void registerViews() {
    }

    public static final String getMediaViewTag() {
        return mediaViewTag;
    }

    /**
     * Static accessors for the weak media view reference.
     */
    public static final WeakReference getMediaViewRef(NativeAdAdapter adapter) {
        return adapter.mediaViewRef;
    }

    public static final void setMediaViewRef(NativeAdAdapter adapter, WeakReference reference) {
        adapter.mediaViewRef = reference;
    }

    @Override
    public String getIconUrl() {
        UnifiedNativeAd ad = this.nativeAd;
        NativeAd.Image icon;
        if (ad != null) {
            icon = ad.getIcon();
        } else {
            icon = null;
        }

        Uri uri;
        if (icon != null) {
            uri = icon.getUri();
        } else {
            uri = null;
        }

        // String.valueOf turns a missing ad, icon or URI into the text "null" rather than a null
        // reference.
        return String.valueOf(uri);
    }

    @Override
    public String getImageUrl() {
        UnifiedNativeAd ad = this.nativeAd;
        // Only the first image is used. A missing or empty list gives null.
        List<NativeAd.Image> images = ad != null ? ad.getImages() : null;
        if (images != null && !images.isEmpty()) {
            Object firstImage = images.get(0);
            Intrinsics.checkNotNullExpressionValue(firstImage, StringDecryptor.decryptString(""));
            return ((NativeAd.Image)firstImage).getUri().toString();
        } else {
            return null;
        }
    }

    @Override
    public String getCallToAction() {
        UnifiedNativeAd ad = this.nativeAd;
        return ad != null ? ad.getCallToAction() : null;
    }

    @Override
    public String getTitle() {
        UnifiedNativeAd ad = this.nativeAd;
        return ad != null ? ad.getHeadline() : null;
    }

    @Override
    public String getBody() {
        UnifiedNativeAd ad = this.nativeAd;
        return ad != null ? ad.getBody() : null;
    }

    @Override
    public int getAdFormat() {
        // The format code comes from the shared AdConfig2 setting, not from the ad itself.
        return AdConfig2.INSTANCE.getNativeAdFormat();
    }

    @Override
    public View configureView(View holder, View title, View body, View icon, View cta, View image) {
        // Passes the views on in the order bindNativeAdView takes them: holder, title, icon,
        // image, body, call to action.
        return bindNativeAdView(holder, title, icon, image, body, cta);
    }

    public View bindNativeAdView(View contentView, View headlineView, View iconView, View extraView, View bodyView, View callToActionView) {
        Intrinsics.checkNotNull(contentView, StringDecryptor.decryptString(""));
        ViewGroup adViewGroup;

        try {
            // The content view becomes a child of a new wrapper, and the wrapper is what gets
            // returned. If the content view already has a parent, addView throws, and the catch
            // below returns null.
            final UnifiedNativeAdView adView = new UnifiedNativeAdView(contentView.getContext());
            adView.addView(contentView);
            View taggedView = contentView.findViewWithTag(mediaViewTag);
            // A layout with no view carrying the tag throws here, and the catch below turns that
            // into a null return.
            if (taggedView == null) {
                throw new MissingValueException(StringDecryptor.decryptString(""));
            }

            // If the tagged view is not a MediaView, this cast throws and the method returns null.
            MediaView mediaView = (MediaView)taggedView;
            if (mediaView != null) {
                adView.setMediaView(mediaView);
                this.mediaViewRef = new WeakReference(mediaView);
            }

            adView.setHeadlineView(headlineView);
            adView.setIconView(iconView);
            adView.setCallToActionView(callToActionView);
            adView.setBodyView(bodyView);
            // When the ad has been cleared, the asset views stay registered but no ad is attached.
            if (this.nativeAd != null) {
                adView.setNativeAd(this.nativeAd);
            }

            // If the content has layout params, the wrapper copies their width and height. If it
            // has none, the content is set to fill the wrapper instead.
            ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
            if (layoutParams != null) {
                adView.setLayoutParams(new ViewGroup.LayoutParams(layoutParams.width, layoutParams.height));
            } else {
                contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }

            // Keeps the ad view sized like its content when AdChoices sit in a bottom corner.
            if (this.choicesPlacement == 3 || this.choicesPlacement == 2) {
                // On every layout of the content, its new width and height are copied onto the
                // wrapper's existing params; nothing happens if the wrapper has none. For example,
                // bounds of left 0, right 320, top 0 and bottom 250 give the wrapper 320 by 250.
                contentView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        int width = right - left;
                        int height = bottom - top;
                        ViewGroup.LayoutParams params = adView.getLayoutParams();
                        if (params != null) {
                            params.width = width;
                            params.height = height;
                            adView.setLayoutParams(params);
                        }

                    }
                });
            }
            adViewGroup = (ViewGroup)adView;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return (View)adViewGroup;
    }

    @Override
    public AdViewHolder2 createViewHolder(Context context) {
        Intrinsics.checkNotNull(context, StringDecryptor.decryptString(""));
        // The holder's MediaView carries the tag that bindNativeAdView looks for.
        return (AdViewHolder2)(new NativeAdAdapter.MediaViewHolder(context));
    }

    @Override
    public void loadAd() {
        // Requests nothing. It logs the adapter, then releases the held native ad and its media
        // view.
        AdEventReporter2.instance.logEvent((AbstractNativeAd)this);
        if (this.nativeAd != null) {
            UnifiedNativeAd ad = this.nativeAd;
            if (ad != null) {
                // Destroying the ad and nulling the field makes every getter fall back to its
                // empty result.
                ad.destroy();
            }

            UnifiedNativeAd cleared = (UnifiedNativeAd)null;
            this.nativeAd = cleared;
        }

        (new Handler(Looper.getMainLooper())).post(new Runnable() {
            @Override
            public final void run() {
                // Runs on the main looper because views may only be changed on the UI thread. By
                // the time it runs the weak reference may already be empty, and then nothing is
                // done.
                WeakReference reference = NativeAdAdapter.this.mediaViewRef;
                MediaView mediaView;
                if (reference != null) {
                    mediaView = (MediaView)reference.get();
                } else {
                    mediaView = null;
                }

                if (mediaView != null) {
                    WebViewUtils webViewUtils = WebViewUtils.INSTANCE;
                    ViewGroup container = (ViewGroup) mediaView;
                    // Any web view inside the media view is destroyed before the media view's
                    // children are removed.
                    WebView webView = webViewUtils.findWebView(container);
                    if (webView != null) {
                        webViewUtils.destroyWebView(webView);
                    }

                    // Reads the reference again rather than reusing mediaView, then drops it so a
                    // later call does no work.
                    reference = NativeAdAdapter.this.mediaViewRef;
                    if (reference != null) {
                        MediaView currentView = (MediaView)reference.get();
                        if (currentView != null) {
                            currentView.removeAllViews();
                        }
                    }

                    WeakReference cleared = (WeakReference)null;
                    NativeAdAdapter.this.mediaViewRef = cleared;
                }

            }
        });
    }

    @Override
    public boolean canBind(Context context, View view) {
        Intrinsics.checkNotNull(context, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNull(view, StringDecryptor.decryptString(""));
        // Accepts any non-null context and view.
        return true;
    }

    public NativeAdAdapter(UnifiedNativeAd nativeAd, int choicesPlacement) {
        super();
        this.nativeAd = nativeAd;
        this.choicesPlacement = choicesPlacement;
    }

    static {
        mediaViewTag = StringDecryptor.decryptString("");
        Companion = new NativeAdAdapter.Companion((DefaultConstructorMarker)null);
        mediaViewTag = StringDecryptor.decryptString("");
    }

    /**
     * A minimal holder whose only job is to supply a tagged MediaView. It always reports itself as
     * not attached and does nothing on bind or recycle.
     */
    final class MediaViewHolder implements AdViewHolder2 {
        private final MediaView mediaView;

        @Override
        public boolean isAttached() {
            return false;
        }

        @Override
        public void onRecycle() {
        }

        @Override
        public void onBind() {
        }

        @Override
        public View getView() {
            return (View)this.mediaView;
        }

        public MediaViewHolder(Context context) {
            Intrinsics.checkNotNull(context, StringDecryptor.decryptString(""));
            this.mediaView = new MediaView(context);
            this.mediaView.setTag(NativeAdAdapter.getMediaViewTag());
        }
    }

    /**
     * A companion object with no members besides its constructors.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
