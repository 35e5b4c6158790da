/*
 * An image request that accepts a bitmap on any thread, hops to the main thread and, if still
 * wanted, starts a task on a shared single-thread executor with it. showBitmap is the step that
 * puts a finished bitmap into the view, or recycles it when the request was cancelled or the view
 * was collected. The shown bitmap and the task are kept so that cancel can recycle the bitmap and
 * decide whether to unregister from the loader now or leave that to a later showBitmap.
 */
package app.ads;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import kotlin.jvm.internal.Intrinsics;

public final class BitmapRequest extends ImageRequest {

    private Bitmap bitmap;
    private BlurTask bitmapTask;
    private boolean cancelled;

    /**
     * Static bridge that lets the anonymous Runnable below reach the private decodeInBackground.
     */
    public static final void deliverBitmap(BitmapRequest request, Bitmap b) {
        request.decodeInBackground(b);
    }

    public BitmapRequest(NativeAd2 host, ImageView imageView, String key, DisplayOptions options) {
        super(host, imageView, key, options);
        Intrinsics.checkNotNullParameter(host, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(imageView, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(key, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(options, StringDecryptor.decryptString(""));
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(bitmap, StringDecryptor.decryptString(""));
        // Posting to the main looper means decodeInBackground always reads the weak view reference
        // and the cancelled flag on the main thread, whatever thread delivered the bitmap.
        new Handler(Looper.getMainLooper())
                .post(new Runnable() {
                    @Override
                    public final void run() {
                        BitmapRequest.deliverBitmap(BitmapRequest.this, bitmap);
                    }
                });
    }

    private final void decodeInBackground(Bitmap b) {
        ImageView imageView = (ImageView) this.getImageViewRef().get();
        // When cancelled or when the view is gone, no task is started and bitmapTask stays as it
        // was.
        if (!cancelled && imageView != null) {
            bitmapTask = new BlurTask(this);
            if (bitmapTask == null) {
                Intrinsics.throwNpe();
            }

            // bitmapTask stays set after this, which tells cancel that a task is in flight.
            bitmapTask.executeOnExecutor(ContextUtils.INSTANCE.getSingleThreadExecutor(), b);
        }
    }

    public final void showBitmap(Bitmap b) {
        // A null bitmap only unregisters when the request is already cancelled; otherwise the
        // request stays registered.
        if (b != null) {
            ImageView imageView = this.getImageViewRef().get();
            if (!cancelled && imageView != null) {
                // Kept so that cancel can recycle the bitmap currently on screen.
                bitmap = b;
                imageView.setImageBitmap(b);
            } else {
                // This bitmap never reaches a view, so it is recycled here and the request leaves
                // the loader.
                b.recycle();
                ImageLoader.factory.get().removeListener(this);
            }
        } else if (cancelled) {
            ImageLoader.factory.get().removeListener(this);
        }
    }

    @Override
    public boolean cancel() {
        ImageView imageView = (ImageView) this.getImageViewRef().get();
        if (imageView != null) {
            imageView.setImageBitmap((Bitmap) null);
            imageView.removeOnAttachStateChangeListener(this);
        }

        // Set before the bitmap checks so that a showBitmap arriving later recycles its bitmap
        // instead of showing it.
        cancelled = true;
        Bitmap b = bitmap;
        // A shown bitmap is recycled and the request unregisters; with no bitmap and no task it
        // unregisters at once; with a task started, unregistering happens in showBitmap once that
        // bitmap arrives.
        if (b != null) {
            if (!b.isRecycled()) {
                b.recycle();
            }

            ImageLoader.factory.get().removeListener(this);

        } else {
            if (bitmapTask == null) {
                ImageLoader.factory.get().removeListener(this);
            }
        }
        // Cleared so that a repeated cancel finds no bitmap and takes the bitmapTask branch.
        bitmap = (Bitmap) null;
        return true;
    }

}
