/*
 * Two identical tables indexed by ServerRegion ordinal give EU 1, AP 2 and GLOBAL 3, for use as
 * switch case numbers. Any other region constant keeps the array default of 0. Both arrays are
 * sized by ServerRegion.values(), so adding a constant grows them without changing the three
 * mapped cases.
 */
package app.ads;

/**
 * ServerRegion 到 switch 分支序号的映射表。
 */
public final class RegionSwitchMap3 {
    public static final int[] $SwitchMap$ff$sg$sf$uf$ServerRegion = new int[ServerRegion.values().length];
    /**
     * Filled in the static block after the first table, with the same three entries.
     */
    public static final int[] $SwitchMap$ff$sg$sf$uf$ServerRegion$;

    static {
        $SwitchMap$ff$sg$sf$uf$ServerRegion[ServerRegion.EU.ordinal()] = 1;
        $SwitchMap$ff$sg$sf$uf$ServerRegion[ServerRegion.AP.ordinal()] = 2;
        $SwitchMap$ff$sg$sf$uf$ServerRegion[ServerRegion.GLOBAL.ordinal()] = 3;
        $SwitchMap$ff$sg$sf$uf$ServerRegion$ = new int[ServerRegion.values().length];
        $SwitchMap$ff$sg$sf$uf$ServerRegion$[ServerRegion.EU.ordinal()] = 1;
        $SwitchMap$ff$sg$sf$uf$ServerRegion$[ServerRegion.AP.ordinal()] = 2;
        $SwitchMap$ff$sg$sf$uf$ServerRegion$[ServerRegion.GLOBAL.ordinal()] = 3;
    }
}
