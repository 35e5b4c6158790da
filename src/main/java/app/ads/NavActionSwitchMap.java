/*
 * Seven events get case numbers 1 to 7, in the order listed below; every other ComMsgEvent keeps
 * the array default of 0, which matches no case.
 */
package app.ads;

/** Maps {@link ComMsgEvent} constants to switch case numbers. */
public final class NavActionSwitchMap {
    /**
     * Sized to the number of enum constants, so every ordinal is a valid index.
     */
    public static final int[] $SwitchMap$ff$sg$sf$uf$AppEvent = new int[ComMsgEvent.values().length];

    static {
        $SwitchMap$ff$sg$sf$uf$AppEvent[ComMsgEvent.GOOGLE_FIT_REQUEST.ordinal()] = 1;
        $SwitchMap$ff$sg$sf$uf$AppEvent[ComMsgEvent.NAV_MAIN_TRENDS_WEIGHT.ordinal()] = 2;
        $SwitchMap$ff$sg$sf$uf$AppEvent[ComMsgEvent.NAV_MAIN_TRENDS_HEALTH.ordinal()] = 3;
        $SwitchMap$ff$sg$sf$uf$AppEvent[ComMsgEvent.TASK_FINISH_REWARD_LOGIN.ordinal()] = 4;
        $SwitchMap$ff$sg$sf$uf$AppEvent[ComMsgEvent.NAV_MAIN_TRENDS_HABITS.ordinal()] = 5;
        $SwitchMap$ff$sg$sf$uf$AppEvent[ComMsgEvent.ME_TAB_RED_POINT_GONE.ordinal()] = 6;
        $SwitchMap$ff$sg$sf$uf$AppEvent[ComMsgEvent.ME_TAB_RED_POINT_VISIBLE.ordinal()] = 7;
    }
}
