/*
 * Gives switch statements over WaterCupView.CupState case numbers that do not depend on enum
 * order: the array has one slot per enum value and is indexed by ordinal.
 */
package app.ads;

import health.steptracker.pedometer.free.drinkw.view.WaterCupView;

// Maps each cup state to its case number for switches over WaterCupView.CupState.
public final class CupStateMapping {
    /**
     * Any state not assigned in the static block keeps the default 0, which selects no numbered
     * case.
     */
    public static final int[] $SwitchMap$health$steptracker$pedometer$free$drinkw$view$WaterCupView$CupState = new int[WaterCupView.CupState.values().length];

    static {
        $SwitchMap$health$steptracker$pedometer$free$drinkw$view$WaterCupView$CupState[WaterCupView.CupState.EMPTY.ordinal()] = 1;
        $SwitchMap$health$steptracker$pedometer$free$drinkw$view$WaterCupView$CupState[WaterCupView.CupState.ADD.ordinal()] = 2;
        $SwitchMap$health$steptracker$pedometer$free$drinkw$view$WaterCupView$CupState[WaterCupView.CupState.ANIMATION.ordinal()] = 3;
        $SwitchMap$health$steptracker$pedometer$free$drinkw$view$WaterCupView$CupState[WaterCupView.CupState.FULL.ordinal()] = 4;
    }
}
