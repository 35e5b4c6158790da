/*
 * Process-wide entry point for fetching images: each public call wraps its work in a Runnable and
 * runs it through an AsyncTask on one shared single-thread executor, so queued calls run one at a
 * time in submission order. Work goes first to the memoryCache object, a CacheDownloader over a
 * DiskImageCache, which returns a path for a url; loadInto then gives that path to the
 * FileBitmapLoader, or parks the request as waiting when no path came back. Factory.get creates
 * the shared instance on first use.
 */
package app.ads;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ImageLoader {
   private ImageLoader2 memoryCache;
   private ImageLoader3 bitmapLoader;
   /**
    * Static, so every instance shares one worker thread and a removeListener submitted after a
    * loadInto runs after it.
    */
   private static final ExecutorService executor = Executors.newSingleThreadExecutor();
   private static ImageLoader instance;

   /**
    * Only the memoryCache load runs; its returned path is ignored and no request is notified.
    */
   public void load(final String url, final DisplayOptions options) {
      Runnable task = new Runnable() {
         public final void run() {
            memoryCache.load(url, options);
         }
      };
      new ImageLoader.TaskRunner(task).executeOnExecutor(executor);
   }

   public void loadInto(final String url, final ImageRequest request) {
      Runnable task = new Runnable() {
         public final void run() {
            String path = memoryCache.load(url, request.getOptions());
            // A non-empty path is decoded now; a null or empty one leaves the request registered
            // under the url through addWaitingListener.
            if (TextUtils.isEmpty(path) ^ true) {
               bitmapLoader.requestBitmap(path, request, request.getOptions());
            } else {
               bitmapLoader.addWaitingListener(url, request);
            }

         }
      };
      new ImageLoader.TaskRunner(task).executeOnExecutor(executor);
   }

   public void removeListener(final ImageRequest request) {
      Runnable task = new Runnable() {
         public final void run() {
            bitmapLoader.removeListener(request);
         }
      };
      new ImageLoader.TaskRunner(task).executeOnExecutor(executor);
   }

   public static final void setInstance(ImageLoader loader) {
      instance = loader;
   }

   public static final ImageLoader.Factory factory;

   public static final ImageLoader getInstance() {
      return instance;
   }

   public static final ImageLoader2 getMemoryCache(ImageLoader loader) {
      return loader.memoryCache;
   }

   public static final ImageLoader3 getBitmapLoader(ImageLoader loader) {
      return loader.bitmapLoader;
   }

   private ImageLoader(Context context) {
      this.bitmapLoader = new FileBitmapLoader(context);
      // The same FileBitmapLoader is given to CacheDownloader and kept in bitmapLoader, so both
      // refer to one object.
      this.memoryCache = new CacheDownloader(context, new DiskImageCache(context), this.bitmapLoader);
   }

   public ImageLoader(Context context, DefaultConstructorMarker marker) {
      this(context);
   }

   static {
      factory = new ImageLoader.Factory(null);
   }

   /**
    * doInBackground runs the wrapped task on the executor thread and returns nothing, so there is
    * no main-thread step.
    */
   final class TaskRunner extends AsyncTask<Object, Object, Object> {
      private final Runnable task;

      public TaskRunner(Runnable task) {
         super();
         this.task = task;
      }

      @Override
      protected Object doInBackground(Object... params) {
         this.task.run();
         return null;
      }
   }

   public static final class Factory {
      public final ImageLoader get() {
         // Whatever MediationManager.configContext holds at the first call becomes the context of
         // the whole loader.
         if (ImageLoader.getInstance() == null) {
            ImageLoader.setInstance(new ImageLoader(MediationManager.configContext));
         }

         return ImageLoader.getInstance();
      }

      private Factory() {
      }

      public Factory(DefaultConstructorMarker marker) {
         this();
      }
   }
}
