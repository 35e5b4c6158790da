/*
 * Lists four operation activity types, each with a string name and an int value from 0 to 3. The
 * fields have setters, and each enum constant is a single shared instance, so a change made
 * through a setter is seen everywhere.
 */
package app.ads;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public enum OperaActType {
    OPERA_ACT_TYPE_FRAGMENTS("fragments", 0),
    //现金奖励
    OPERA_ACT_TYPE_CASH_REWARD("cash_reward", 1),
    //礼品卡兑换
    OPERA_ACT_TYPE_GIFT_EXCHANGE("gift_exchange", 2),
    OPERA_ACT_TYPE_FLYING_KNIFE("flying_knife", 3);

    /**
     * Starts as the lowercase string given to the constructor, such as "cash_reward", and can be
     * replaced through setNames.
     */
    private String names;
    private int values;

    OperaActType(String names, int values) {
        this.names = names;
        this.values = values;
    }

    public final String getNames() {
        return names;
    }

    public final int getValues() {
        return values;
    }

    /**
     * Rejects null with NullPointerException; the new name then replaces the old one for every
     * user of the constant.
     */
    public final void setNames(String names) {
        Intrinsics.checkNotNullParameter(names, "<set-?>");
        this.names = names;
    }

    /**
     * Accepts any int; nothing keeps values unique or inside 0 to 3 after a change.
     */
    public final void setValues(int values) {
        this.values = values;
    }

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
