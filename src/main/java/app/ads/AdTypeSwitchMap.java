/*
 * Maps each AdErrorCode ordinal to a case number from 1 to 5 for switch statements on that enum;
 * constants not listed keep 0.
 */
package app.ads;

public final class AdTypeSwitchMap {
   public static final int[] $SwitchMap$app$ads$AdType = new int[AdErrorCode.values().length];

   static {
      $SwitchMap$app$ads$AdType[AdErrorCode.NF.ordinal()] = 1;
      $SwitchMap$app$ads$AdType[AdErrorCode.CFG.ordinal()] = 2;
      $SwitchMap$app$ads$AdType[AdErrorCode.N.ordinal()] = 3;
      $SwitchMap$app$ads$AdType[AdErrorCode.NT.ordinal()] = 4;
      $SwitchMap$app$ads$AdType[AdErrorCode.MM.ordinal()] = 5;
   }
}
