/*
 * Extends AdSession with a scroll-state query and notifications for when scrolling starts and when
 * the ad is shown.
 */
package app.ads;

public interface ScrollCallback extends AdSession {
   boolean isScrolling();

   void onScrollStart();

   void onShown();
}
