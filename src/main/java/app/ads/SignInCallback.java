/*
 * Listener that a SignInPlatform reports to; every method receives the SocialPlatform behind the
 * event, and V is the result type, PlatformUserInfo in FacebookSignIn.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;

public interface SignInCallback<V> {
   void onSuccess(SocialPlatform platform, V value);

   void onStatus(SocialPlatform platform, boolean status);

   void onCancel(SocialPlatform platform);

   void onError(SocialPlatform platform, SignInError error);

   public static final class SignInCallbackDefaults {
      /**
       * Default body for onStatus: it only checks that platform is non-null.
       */
      public static <V> void onStatus(SignInCallback<V> callback, SocialPlatform platform, boolean status) {
         Intrinsics.checkNotNullParameter(platform, "platform");
      }
   }
}
