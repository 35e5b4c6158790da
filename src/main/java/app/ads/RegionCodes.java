/*
 * Caches the integer codes of the US, EU and AP regions from Region2, and RegionNames maps each
 * code to a display name. getName looks up the name for the region that
 * RegionManager.getRegion2(true) reports. getDefaultName returns a fixed name that does not depend
 * on the region.
 */
package app.ads;

import android.util.SparseArray;
import kotlin.jvm.internal.Intrinsics;

public final class RegionCodes {
   public static final RegionCodes INSTANCE = new RegionCodes();
   private static final int regionUs;
   private static final int regionEu;
   private static final int regionAp;

   private RegionCodes() {
   }

   /**
    * Static accessors that take the instance; RegionNames' static initializer uses them to fill
    * its map.
    */
   public static final int getRegionUs(RegionCodes codes) {
      return regionUs;
   }

   public static final int getRegionEu(RegionCodes codes) {
      return regionEu;
   }

   public static final int getRegionAp(RegionCodes codes) {
      return regionAp;
   }

   static {
      regionUs = Region2.US.getRegion();
      regionEu = Region2.EU.getRegion();
      regionAp = Region2.AP.getRegion();
   }

   public static final class RegionNames {
      public static final RegionNames INSTANCE = new RegionNames();
      private static final SparseArray<String> namesByRegion;

      private RegionNames() {
      }

      public final String getName() {
         // SparseArray.get returns null for a code outside the three stored ones, and
         // checkNotNullExpressionValue then throws, so getName works only for US, EU or AP.
         Object name = namesByRegion.get(RegionManager.getRegion2(true).getRegion());
         Intrinsics.checkNotNullExpressionValue(name, StringCipher.decryptString(""));
         return (String)name;
      }

      public final String getDefaultName() {
         return StringCipher.decryptString("");
      }

      static {
         namesByRegion = new SparseArray<>();
         namesByRegion.put(RegionCodes.getRegionUs(RegionCodes.INSTANCE), StringCipher.decryptString(""));
         namesByRegion.put(RegionCodes.getRegionEu(RegionCodes.INSTANCE), StringCipher.decryptString(""));
         namesByRegion.put(RegionCodes.getRegionAp(RegionCodes.INSTANCE), StringCipher.decryptString(""));
      }
   }
}
