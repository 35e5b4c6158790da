/*
 * Resolves a key to a local file path. load returns a cached path while its file still exists;
 * otherwise it starts at most one LoadTask per key and returns null. Each task calls the
 * subclass's decodeFile on a pool thread, stores a non-empty result in the cache, then on the main
 * thread passes it to the callback's retargetRequest and clears the key from pendingKeys.
 * pendingKeys is shared by load and the tasks and guarded by the loader's monitor; the static
 * accessors give the inner task access to the private fields.
 */
package app.ads;

import android.os.AsyncTask;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import kotlin.jvm.internal.Intrinsics;

public abstract class ImageLoader2 {

    private final KeyValueStore2 cache;
    private final ImageLoader3 callback;

    /**
     * Fixed pool of five threads, so up to five decodes run at once instead of on AsyncTask's
     * default executor.
     */
    private final ExecutorService executor;
    /**
     * Keys with a task in flight; added in load and removed in deliverResult, both under this
     * loader's lock.
     */
    private final ArrayList<String> pendingKeys;

    public ImageLoader2(KeyValueStore2 cache, ImageLoader3 callback) {
        Intrinsics.checkNotNullParameter(cache, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(callback, StringDecryptor.decryptString(""));

        this.cache = cache;
        this.callback = callback;

        executor = Executors.newFixedThreadPool(5);
        pendingKeys = new ArrayList<>();
    }

    public static final ArrayList getPendingKeys(ImageLoader2 loader) {
        return loader.pendingKeys;
    }

    public static final KeyValueStore2 getCache(ImageLoader2 loader) {
        return loader.cache;
    }

    public static final ImageLoader3 getCallback(ImageLoader2 loader) {
        return loader.callback;
    }

    /**
     * Subclass hook run on a pool thread; a null or empty result means failure, and nothing is
     * cached or delivered then.
     */
    public abstract String decodeFile(String key);

    public final synchronized String load(String key, DisplayOptions options) {
        Intrinsics.checkNotNullParameter(key, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(options, StringDecryptor.decryptString(""));

        String cachedPath = cache.getString(key);
        // For example, a stored path whose file was deleted gives isCached false, so its row is
        // removed and a new task is started.
        boolean isCached = !TextUtils.isEmpty(cachedPath) && cachedPath != null && isValidFile(cachedPath);
        if (!isCached && !TextUtils.isEmpty(cachedPath)) {
            // the stored path no longer points to a file
            cache.remove(key);
        }

        if (isCached) {
            return cachedPath;
        } else {
            // Repeat calls for a pending key return null without starting a second task; the
            // caller hears of the result only through the callback.
            if (!pendingKeys.contains(key)) {
                pendingKeys.add(key);
                new LoadTask(key, options).executeOnExecutor(executor);
            }
            return null;
        }
    }

    public final boolean isValidFile(String filename) {
        Intrinsics.checkNotNullParameter(filename, StringDecryptor.decryptString(""));
        File file = new File(filename);
        // Requires an existing regular file, so a directory at the path counts as not cached.
        return file.exists() && file.isFile();
    }

    final class LoadTask extends AsyncTask {

        private final String key;
        private final DisplayOptions options;

        public LoadTask(String key, DisplayOptions options) {
            super();
            Intrinsics.checkNotNullParameter(key, StringDecryptor.decryptString(""));
            Intrinsics.checkNotNullParameter(options, StringDecryptor.decryptString(""));

            this.key = key;
            this.options = options;
        }

        @Override
        public Object doInBackground(Object[] params) {
            return decodeAndStore(params);
        }

        @Override
        public void onPostExecute(Object o) {
            deliverResult((String) o);
        }

        protected String decodeAndStore(Object... params) {
            Intrinsics.checkNotNullParameter(params, StringDecryptor.decryptString(""));

            // Runs on the pool thread, so the cache write below also happens off the main thread.
            String path = decodeFile(key);
            if (path != null && !TextUtils.isEmpty(path)) {
                ImageLoader2.getCache(ImageLoader2.this).putString(key, path);
            }
            return path;
        }

        protected void deliverResult(String path) {
            // An empty or null path skips the callback, but the key is still cleared so that a
            // later load can retry.
            if (!TextUtils.isEmpty(path)) {
                ImageLoader2.getCallback(ImageLoader2.this).retargetRequest(key, path, options);
            }
            // Locks the outer loader, the same monitor as the synchronized load, so this removal
            // cannot interleave with its contains and add.
            synchronized (ImageLoader2.this) {
                ImageLoader2.getPendingKeys(ImageLoader2.this).remove(key);
            }
        }
    }

}
