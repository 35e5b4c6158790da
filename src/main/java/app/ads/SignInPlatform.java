/*
 * Contract for one login provider: as FacebookSignIn shows, signIn stores the activity and
 * callback, logIn starts the flow, the host activity forwards onActivityResult, clear detaches the
 * callback and signOut ends the provider session.
 */
package app.ads;

import android.app.Activity;
import android.content.Intent;

import health.steptracker.pedometer.free.login.model.bean.PlatformUserInfo;

public interface SignInPlatform {
   void signIn(Activity activity, SignInCallback<PlatformUserInfo> callback);

   void logIn();

   void signOut();

   void clear();

   void onActivityResult(int requestCode, int resultCode, Intent data);
}
