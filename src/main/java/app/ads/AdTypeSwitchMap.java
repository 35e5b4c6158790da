package app.ads;

public final class AdTypeSwitchMap {
   public static final int[] $SwitchMap$app$ads$AdType = new int[AdType.values().length];

   static {
      $SwitchMap$app$ads$AdType[AdType.NF.ordinal()] = 1;
      $SwitchMap$app$ads$AdType[AdType.CFG.ordinal()] = 2;
      $SwitchMap$app$ads$AdType[AdType.N.ordinal()] = 3;
      $SwitchMap$app$ads$AdType[AdType.NT.ordinal()] = 4;
      $SwitchMap$app$ads$AdType[AdType.MM.ordinal()] = 5;
   }
}
