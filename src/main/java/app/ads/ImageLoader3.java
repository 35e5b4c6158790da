/*
 * Loads bitmaps by url on a pool of five threads and hands each result to every ImageRequest
 * registered for that url. requestBitmap adds the request to the active map, then either answers
 * at once from the bitmap cache or starts a LoadTask, unless pendingUrls shows a load for that url
 * is already running. Requests can also be parked under an old url with addWaitingListener and
 * later moved to a new url by retargetRequest, which starts that load. LoadTask decodes through
 * the subclass's decodeBitmap, then caches the result, notifies listeners and clears the pending
 * mark, while removeListener detaches a request and recycles bitmaps that no request still needs.
 */
package app.ads;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import kotlin.jvm.internal.Intrinsics;

public abstract class ImageLoader3 {
    private final Context context;
    private final ExecutorService executor;
    /**
     * Urls whose load has started but not yet been delivered; a url is added before its LoadTask
     * runs and removed in deliverBitmap, so a second request for it joins the listener set instead
     * of decoding again.
     */
    private final ArrayList<String> pendingUrls;
    /**
     * Requests per url that get the bitmap once it loads; these sets also decide when a cached
     * bitmap is freed in removeListener.
     */
    private final ConcurrentHashMap<String, CopyOnWriteArraySet<ImageRequest>> activeListeners;
    /**
     * Requests parked under a url that has no load yet; retargetRequest moves a whole set to the
     * active map under another url.
     */
    private final ConcurrentHashMap<String, CopyOnWriteArraySet<ImageRequest>> waitingListeners;
    private final ConcurrentHashMap<String, Bitmap> bitmapCache;

    /**
     * Subclasses decode the url within the given bounds; a null result means no bitmap is cached
     * and no request is called back.
     */
    public abstract Bitmap decodeBitmap(String url, int maxWidth, int maxHeight);

    public ImageLoader3(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecryptor.decryptString(""));
        this.context = context;
        // Up to five LoadTasks decode at once; further tasks queue in the pool.
        this.executor = Executors.newFixedThreadPool(5);
        this.pendingUrls = new ArrayList<>();
        this.waitingListeners = new ConcurrentHashMap<>();
        this.activeListeners = new ConcurrentHashMap<>();
        this.bitmapCache = new ConcurrentHashMap<>();
    }

    public final void requestBitmap(String url, ImageRequest request, DisplayOptions displayOptions) {
        Intrinsics.checkNotNullParameter(url, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(request, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(displayOptions, StringDecryptor.decryptString(""));
        // Reuses the url's existing set so that earlier requests for the same url are still
        // notified; put is harmless when the set was already in the map.
        CopyOnWriteArraySet<ImageRequest> listeners = this.activeListeners.get(url);
        if (listeners == null) {
            listeners = new CopyOnWriteArraySet<>();
        }
        listeners.add(request);
        this.activeListeners.put(url, listeners);
        Bitmap it = this.bitmapCache.get(url);
        // A cached hit calls back only this request, right away, and starts no load.
        if (it != null) {
            request.onBitmapLoaded(it);
        } else if (!this.pendingUrls.contains(url)) {
            this.pendingUrls.add(url);
            new LoadTask(url, displayOptions).executeOnExecutor(this.executor);
        }
    }

    public final void addWaitingListener(String oldUrl, ImageRequest request) {
        Intrinsics.checkNotNullParameter(oldUrl, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(request, StringDecryptor.decryptString(""));
        // Adding to an existing set keeps earlier waiting requests; only an unknown url gets a new
        // set.
        if (this.waitingListeners.containsKey(oldUrl)) {
            CopyOnWriteArraySet<ImageRequest> copyOnWriteArraySet = this.waitingListeners.get(oldUrl);
            if (copyOnWriteArraySet != null) {
                copyOnWriteArraySet.add(request);
                return;
            }
            return;
        }
        CopyOnWriteArraySet listeners = new CopyOnWriteArraySet();
        listeners.add(request);
        this.waitingListeners.put(oldUrl, listeners);
    }

    public final void retargetRequest(String oldUrl, String newUrl, DisplayOptions displayOptions) {
        Intrinsics.checkNotNullParameter(oldUrl, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(newUrl, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(displayOptions, StringDecryptor.decryptString(""));
        // Nothing happens unless requests are waiting under oldUrl and newUrl isn't already
        // loading; in that case the waiting set stays under oldUrl.
        if (!this.waitingListeners.containsKey(oldUrl) || this.pendingUrls.contains(newUrl)) {
            return;
        }
        this.pendingUrls.add(newUrl);
        CopyOnWriteArraySet listeners = this.waitingListeners.remove(oldUrl);
        if (listeners != null) {
            // put replaces any set already active for newUrl, so only the moved requests are
            // notified when this load finishes.
            this.activeListeners.put(newUrl, (CopyOnWriteArraySet<ImageRequest>) listeners);
            new LoadTask(newUrl, displayOptions).executeOnExecutor(this.executor);
        }
    }

    /**
     * Drops the request from every active and waiting set. A url whose set ends up empty,
     * including one that was already empty, is removed, and for active urls its cached bitmap is
     * recycled so that later requests have to load it again.
     */
    public final void removeListener(ImageRequest listener) {
        Intrinsics.checkNotNullParameter(listener, StringDecryptor.decryptString(""));
        // Urls to drop are gathered during the scan and removed afterwards.
        ArrayList urlsToRemove = new ArrayList();
        for (String url : ((AbstractMap<String, CopyOnWriteArraySet<ImageRequest>>) this.activeListeners).keySet()) {
            CopyOnWriteArraySet<ImageRequest> listeners = this.activeListeners.get(url);
            if (listeners != null) {
                if (listeners.contains(listener)) {
                    listeners.remove(listener);
                }
                if (listeners.isEmpty()) {
                    urlsToRemove.add(url);
                }
            }
        }
        Iterator it = urlsToRemove.iterator();
        while (it.hasNext()) {
            String url2 = (String) it.next();
            this.activeListeners.remove(url2);
            Bitmap bitmap = this.bitmapCache.remove(url2);
            if (bitmap != null) {
                Bitmap it2 = bitmap;
                it2.recycle();
            }
        }
        // Waiting entries hold no bitmaps, so removing them frees nothing from the cache.
        ArrayList urlsToRemove2 = new ArrayList();
        for (String url3 : ((AbstractMap<String, CopyOnWriteArraySet<ImageRequest>>) this.waitingListeners).keySet()) {
            CopyOnWriteArraySet<ImageRequest> listeners2 = this.waitingListeners.get(url3);
            if (listeners2 != null) {
                if (listeners2.contains(listener)) {
                    listeners2.remove(listener);
                }
                if (listeners2.isEmpty()) {
                    urlsToRemove2.add(url3);
                }
            }
        }
        Iterator it3 = urlsToRemove2.iterator();
        while (it3.hasNext()) {
            String url4 = (String) it3.next();
            this.waitingListeners.remove(url4);
        }
    }

    /**
     * One load of one url; doInBackground runs on the pool and onPostExecute on the main thread,
     * as AsyncTask does.
     */
    final class LoadTask extends AsyncTask {
        private final String url;
        private final DisplayOptions options;

        public LoadTask(String url, DisplayOptions options) {
            Intrinsics.checkNotNullParameter(url, StringDecryptor.decryptString(""));
            Intrinsics.checkNotNullParameter(options, StringDecryptor.decryptString(""));
            this.url = url;
            this.options = options;
        }

        protected Bitmap decodeInBackground(Object... params) {
            Intrinsics.checkNotNullParameter(params, StringDecryptor.decryptString(""));
            ImageLoader3 loader = ImageLoader3.this;
            // Bounds come from the display options resolved against the loader's context.
            return loader.decodeBitmap(this.url, this.options.getMaxWidth$venice(loader.context), this.options.getMaxHeight$venice(ImageLoader3.this.context));
        }

        protected void deliverBitmap(Bitmap result) {
            // A null decode leaves no cache entry and calls nobody, and since the pending mark is
            // still cleared below, a later requestBitmap tries again.
            if (result != null) {
                ImageLoader3.this.bitmapCache.put(this.url, result);
                CopyOnWriteArraySet<ImageRequest> listeners = (CopyOnWriteArraySet) ImageLoader3.this.activeListeners.get(this.url);
                if (listeners != null) {
                    // Every request active for the url when the task finishes is called back,
                    // including those that joined while it loaded.
                    for (ImageRequest listener : listeners) {
                        listener.onBitmapLoaded(result);
                    }
                } else {
                    // every request for it was removed while it loaded: nothing would free it later
                    ImageLoader3.this.bitmapCache.remove(this.url);
                    result.recycle();
                }
            }
            // Cleared in every case so that the url can be loaded again.
            ImageLoader3.this.pendingUrls.remove(this.url);
        }

        @Override
        public Object doInBackground(Object[] params) {
            return decodeInBackground(params);
        }

        @Override
        public void onPostExecute(Object result) {
            deliverBitmap((Bitmap) result);
        }
    }

    /**
     * Static accessors that return the private fields for a given loader.
     */
    public static final ArrayList access$getPendingUrls$p(ImageLoader3 $this) {
        return $this.pendingUrls;
    }

    public static final ConcurrentHashMap access$getActiveListeners$p(ImageLoader3 $this) {
        return $this.activeListeners;
    }

    public static final Context access$getContext$p(ImageLoader3 $this) {
        return $this.context;
    }

    public static final ConcurrentHashMap access$getBitmapCache$p(ImageLoader3 $this) {
        return $this.bitmapCache;
    }
}
