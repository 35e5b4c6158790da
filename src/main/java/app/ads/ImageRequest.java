/*
 * Ties an image key and display options to an ImageView held only weakly, so a pending request
 * does not keep the view alive. It records the hash code of the Activity hosting the view at
 * construction and again on each attach, exposed through getActivityHash. onBitmapLoaded posts to
 * the main thread and sets the bitmap only if the view still exists; cancel clears the view, stops
 * listening for attach events and unregisters from ImageLoader.factory. BitmapRequest overrides
 * both methods with its own bitmap handling.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;

import java.lang.ref.WeakReference;
import kotlin.jvm.internal.Intrinsics;

public class ImageRequest implements View.OnAttachStateChangeListener {

    private NativeAd2 host;

    private final String key;
    private final DisplayOptions options;
    /**
     * Weak so that the view can be collected; every read checks for null.
     */
    private WeakReference<ImageView> imageViewRef;
    /**
     * Stays 0 until an Activity is found for the view.
     */
    private int activityHash;

    public ImageRequest(NativeAd2 host, ImageView imageView, String key, DisplayOptions options) {
        Intrinsics.checkNotNullParameter(host, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(imageView, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(key, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(options, StringDecryptor.decryptString(""));

        this.host = host;
        this.key = key;
        this.options = options;

        imageViewRef = new WeakReference<>(imageView);

        // A view built but not yet attached may have no parent, so if its context is not an
        // Activity the hash stays 0 until onViewAttachedToWindow finds one.
        Activity activity = this.findActivity((View) imageView);
        if (activity != null) {
            activityHash = activity.hashCode();
        }

        // Registers for attach events so the hash is refreshed; cancel removes this listener.
        imageView.addOnAttachStateChangeListener(this);
    }

    public final NativeAd2 getHost() {
        return host;
    }

    public final String getKey() {
        return key;
    }

    public final DisplayOptions getOptions() {
        return options;
    }

    public final WeakReference<ImageView> getImageViewRef() {
        return imageViewRef;
    }

    public final int getActivityHash() {
        return activityHash;
    }

    public final ImageView getImageView() {
        return imageViewRef.get();
    }

    public void onBitmapLoaded(Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(bitmap, StringDecryptor.decryptString(""));
        // The bitmap is set on the main looper because views are touched on the UI thread, and
        // only if the view still exists at that point.
        new Handler(Looper.getMainLooper()).post(
                new Runnable() {
                    @Override
                    public final void run() {
                        ImageView imageView = (ImageView) ImageRequest.this.getImageViewRef().get();
                        if (imageView != null) {
                            imageView.setImageBitmap(bitmap);
                        }
                    }
                });
    }

    public boolean cancel() {
        ImageView imageView = imageViewRef.get();
        if (imageView != null) {
            imageView.setImageBitmap((Bitmap) null);
            imageView.removeOnAttachStateChangeListener(this);
        }
        // Runs even when the view is already gone, so the loader always drops this request.
        ImageLoader.factory.get().removeListener(this);
        return true;
    }

    /**
     * Returns the first Activity found among the contexts along the parent chain, or null once a
     * parent is not a View.
     */
    private final Activity findActivity(View view) {
        Context context = view.getContext();
        if (context instanceof Activity) {
            return (Activity) context;
        } else {
            ViewParent parent = view.getParent();
            return parent instanceof View ? this.findActivity((View) parent) : null;
        }
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        Intrinsics.checkNotNullParameter(v, StringDecryptor.decryptString(""));
        Activity activity = this.findActivity(v);
        if (activity != null) {
            // A view re-attached under another Activity updates the hash to that Activity's.
            activityHash = activity.hashCode();
        }
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        // Detaching changes nothing; the last recorded hash is kept.
        Intrinsics.checkNotNullParameter(v, StringDecryptor.decryptString(""));
    }
}
