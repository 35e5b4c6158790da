/*
 * Lists the supported login providers, each with a short platform name and an auth name of the
 * form "oauth2." plus that name.
 */
package app.ads;

import java.io.Serializable;
import kotlin.jvm.internal.DefaultConstructorMarker;

public enum SocialPlatform implements Serializable {
   FACEBOOK("facebook", "oauth2.facebook"),
   GOOGLE("google", "oauth2.google");

   public static final PlatformCompanion Companion = new PlatformCompanion((DefaultConstructorMarker)null);
   private final String authName;
   private final String platformName;

   public final String getAuthName() {
      return this.authName;
   }

   public final String getPlatformName() {
      return this.platformName;
   }

   /**
    * The argument order is platformName then authName, the reverse of the field order. FACEBOOK,
    * for example, gets platformName "facebook" and authName "oauth2.facebook".
    */
   private SocialPlatform(String platformName, String authName) {
      this.platformName = platformName;
      this.authName = authName;
   }

   public static final class PlatformCompanion {
      private PlatformCompanion() {
      }

      public PlatformCompanion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}
