/*
 * Declares callbacks a page tracker receives as activities attach, detach, resume and pause.
 */
package app.ads;

import android.app.Activity;

public interface PageLifecycleListener {
  void onActivityAttached(Activity activity);

  void onActivityDetached(Activity activity);

  void onActivityResumed(Activity activity);

  void onActivityPaused(Activity activity);
}
