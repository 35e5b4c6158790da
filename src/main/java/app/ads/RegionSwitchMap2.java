package app.ads;

/**
 * Ordinal-to-case table for switches over {@link UnitSystem}.
 */
public final class RegionSwitchMap2 {
    public static final int[] $SwitchMap$app$ads$UnitSystem = new int[Region2.values().length];

    static {
        $SwitchMap$app$ads$UnitSystem[Region2.EU.ordinal()] = 1;
        $SwitchMap$app$ads$UnitSystem[Region2.US.ordinal()] = 2;
    }
}
