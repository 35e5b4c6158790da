package app.ads;

/**
 * Ordinal-to-case table for switches over {@link UnitSystem}.
 */
public final class RegionSwitchMap2 {
    public static final int[] $SwitchMap$app$ads$UnitSystem = new int[UnitSystem.values().length];

    static {
        $SwitchMap$app$ads$UnitSystem[UnitSystem.EU.ordinal()] = 1;
        $SwitchMap$app$ads$UnitSystem[UnitSystem.US.ordinal()] = 2;
    }
}
