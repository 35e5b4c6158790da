/*
 * Serves bitmaps only from a lazily created disk cache, decoding them off the main thread and
 * handing the result to a callback. getCache builds the single DiskCache under a class lock on
 * first use, and getCachedPath looks URLs up in it. loadBitmap runs a LoadTask that decodes the
 * cached file in the background and delivers the bitmap, or null, in onPostExecute.
 */
package app.ads;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;

public class ImageCache {

    private static DiskCache cache;

    public interface LoadCallback {
        void onBitmapLoaded(Bitmap bitmap);
    }

    public static DiskCache getCache() {
        if (cache == null) {
            synchronized (ImageCache.class) {
                if (cache == null) {
					String cacheDir;
					try{
						cacheDir = Decryptor.decryptString("");
					} catch (Throwable ignored) {
						throw new IllegalMonitorStateException();
					}

                    cache = new DiskCache(cacheDir);
                }
            }
        }
        return cache;
    }

    public static String getCachedPath(String url) {
        try {
            // A null or empty URL and a cache miss both return null, and so does any exception
            // from the cache, which is only logged.
            if (!TextUtils.isEmpty(url) && getCache().contains(url)) {
                return getCache().getPath(url);
            }
        } catch (Exception e) {
            Logger5.printStackTrace(e);
        }
        return null;
    }

    public static void loadBitmap(String iconUrl, LoadCallback listener) {
        try {
            LoadTask task = new LoadTask(listener);
            AsyncTaskRunner.executeTask(task, new String[]{iconUrl});
        } catch (Exception e) {
            Logger5.printStackTrace(e);
            // If scheduling fails the callback still fires once, with null, so callers are not
            // left waiting for a result.
            if (listener != null) {
                listener.onBitmapLoaded(null);
            }
        }
    }

    static class LoadTask extends AsyncTask<String, String, Bitmap> {
        private LoadCallback callback;

        LoadTask(LoadCallback listener) {
            callback = listener;
        }

        @Override
        protected Bitmap doInBackground(String[] params) {
            return decodeBitmap(params);
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            deliverResult(result);
        }

        /**
         * Nothing is downloaded here: an uncached URL yields null, and decodeFile also returns
         * null for a file it cannot decode.
         */
        protected Bitmap decodeBitmap(String[] params) {
            try {
                String path = getCachedPath(params[0]);
                if (path != null) {
                    Bitmap bitmap = BitmapFactory.decodeFile(path);
                    return bitmap;
                }
            } catch (Exception e) {
                Logger5.printStackTrace(e);
            }
            return null;
        }

        protected void deliverResult(Bitmap result) {
            if (callback != null) {
                callback.onBitmapLoaded(result);
            }
        }
    }

}
