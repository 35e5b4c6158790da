/*
 * Tracks image requests in one static set keyed by image view and key. enqueue checks the set for
 * requests bound to the same ImageView: one with the same key means nothing is added, while ones
 * with another key are cancelled and dropped when cancel returns true. A new request is added to
 * the set and passed to the shared ImageLoader through loadInto. cancelForOwner and
 * cancelForActivity cancel and drop requests by host or by activity hash in the same way.
 */
package app.ads;

import android.app.Activity;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.HashSet;

public final class ImageRequestRegistry {
   /**
    * Private and static, so entries leave only through removeAll here, and only after cancel()
    * returned true.
    */
   private static final HashSet<ImageRequest> requests = new HashSet<>();
   public static final ImageRequestRegistry instance = new ImageRequestRegistry();

   public final void enqueue(NativeAd2 host, ImageView imageView, String key, DisplayOptions options) {
      // Matches are collected first and removed after the loop, since removing from a HashSet
      // while iterating it throws ConcurrentModificationException.
      ArrayList<ImageRequest> toRemove = new ArrayList<>();
      boolean found = false;

      for (ImageRequest it : requests) {
         // Example: view V holds a request for "a"; enqueue(V, "b") cancels and drops it, then
         // adds and loads "b", and a repeat enqueue(V, "b") finds it and does nothing.
         if (it.getImageView() == imageView && key.equals(it.getKey())) {
            found = true;
         } else if (it.getImageView() == imageView && !key.equals(it.getKey()) && it.cancel()) {
            toRemove.add(it);
         }
      }

      requests.removeAll(toRemove);
      if (!found) {
         ImageRequest newRequest = new ImageRequest(host, imageView, key, options);
         requests.add(newRequest);
         ImageLoader.factory.get().loadInto(key, newRequest);
      }

   }

   /**
    * Same flow, but the new request is a BitmapRequest with DisplayOptions.DEFAULT.
    */
   public final void enqueue(NativeAd2 host, ImageView imageView, String key) {
      ArrayList<ImageRequest> toRemove = new ArrayList<>();
      boolean found = false;

      for (ImageRequest it : requests) {
         if (it.getImageView() == imageView && key.equals(it.getKey())) {
            found = true;
         } else if (it.getImageView() == imageView && !key.equals(it.getKey()) && it.cancel()) {
            toRemove.add(it);
         }
      }

      requests.removeAll(toRemove);
      if (!found) {
         BitmapRequest newRequest = new BitmapRequest(host, imageView, key, DisplayOptions.DEFAULT);
         requests.add(newRequest);
         ImageLoader.factory.get().loadInto(key, newRequest);
      }

   }

   public final void cancelForOwner(NativeAd2 host) {
      ArrayList<ImageRequest> toRemove = new ArrayList<>();

      for (ImageRequest it : requests) {
         // Hosts are compared by reference.
         if (host == it.getHost() && it.cancel()) {
            toRemove.add(it);
         }
      }

      requests.removeAll(toRemove);
   }

   public final void cancelForActivity(Activity activity) {
      ArrayList<ImageRequest> toRemove = new ArrayList<>();

      for (ImageRequest it : requests) {
         // Activities are matched by hashCode against the stored hash, not by reference, so any
         // request holding an equal hash is cancelled.
         if (activity.hashCode() == it.getActivityHash() && it.cancel()) {
            toRemove.add(it);
         }
      }

      requests.removeAll(toRemove);
   }

   private ImageRequestRegistry() {
   }
}
