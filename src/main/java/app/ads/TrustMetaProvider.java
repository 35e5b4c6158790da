/*
 * Builds a TrustMeta from the remote config's file settings: path type, file path and password. It
 * returns null when there are no file settings, or in a debug build when those settings set
 * isDisableForDebug.
 */
package app.ads;

import com.nip.p.TrustMeta;

public final class TrustMetaProvider {
   public static final TrustMetaProvider INSTANCE = new TrustMetaProvider();

   public final TrustMeta buildTrustMeta() {
      RemoteConfig.FileSettings fileSettings = AppHolder.INSTANCE.getRemoteConfig().getFileSettings();
      if (fileSettings != null) {
         return AppHolder.INSTANCE.isDebug() && fileSettings.isDisableForDebug() ? null : new TrustMeta(fileSettings.getPathType(), fileSettings.getFilePath(), fileSettings.getPassword());
      } else {
         return null;
      }
   }

   private TrustMetaProvider() {
   }
}
