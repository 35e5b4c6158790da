/*
 * Builds a lookup table that turns each ActionType constant into a small case number, stored at
 * the slot given by the constant's ordinal, so switch statements elsewhere can branch on plain
 * ints.
 */
package app.ads;

import com.nip.model.Messages;

// Case numbers used when switching over action types.
final public class ActionTypeMapping {
    /**
     * Sized to the number of ActionType values, so any constant not set in the static block keeps
     * the default 0.
     */
    public static final int[] $SwitchMap$com$nip$model$Messages$AndroidCustomData$Action$ActionType = new int[Messages.AndroidCustomData.Action.ActionType.values().length];

    static {
        // Case numbers run 1 to 7 in the order of these lines; for example, WEBVIEW's ordinal slot
        // holds 2, whatever that ordinal is.
        $SwitchMap$com$nip$model$Messages$AndroidCustomData$Action$ActionType[Messages.AndroidCustomData.Action.ActionType.CUSTOM_TAB.ordinal()] = 1;
        $SwitchMap$com$nip$model$Messages$AndroidCustomData$Action$ActionType[Messages.AndroidCustomData.Action.ActionType.WEBVIEW.ordinal()] = 2;
        $SwitchMap$com$nip$model$Messages$AndroidCustomData$Action$ActionType[Messages.AndroidCustomData.Action.ActionType.DEEPLINK.ordinal()] = 3;
        $SwitchMap$com$nip$model$Messages$AndroidCustomData$Action$ActionType[Messages.AndroidCustomData.Action.ActionType.STORE_LINK.ordinal()] = 4;
        $SwitchMap$com$nip$model$Messages$AndroidCustomData$Action$ActionType[Messages.AndroidCustomData.Action.ActionType.PKG_NAME.ordinal()] = 5;
        $SwitchMap$com$nip$model$Messages$AndroidCustomData$Action$ActionType[Messages.AndroidCustomData.Action.ActionType.BROWSER.ordinal()] = 6;
        $SwitchMap$com$nip$model$Messages$AndroidCustomData$Action$ActionType[Messages.AndroidCustomData.Action.ActionType.OTHER.ordinal()] = 7;
    }
}
