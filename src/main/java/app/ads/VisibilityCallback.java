/*
 * Extends AdSession with notifications for attaching to a container ViewGroup and for being hidden
 * or shown.
 */
package app.ads;

import android.view.ViewGroup;

public interface VisibilityCallback extends AdSession {
   void onAttach(ViewGroup container);

   void onHide();

   void onShow();
}
