/*
 * Each InputField constant gets case number 1 through 5 in the order the enum declares them, from
 * WeightHeightTargetWeight to TargetWeight.
 */
package app.ads;

/**
 * Ordinal-to-case table for switches over {@link BmiInputSubmitter.InputField}.
 */
public final class WhereSwitchMap {
    /**
     * Sized by values().length so every constant has a slot; a constant with no entry in the
     * static block stays 0.
     */
    public static final int[] $SwitchMap$app$ads$BmiInputSubmitter$InputField = new int[BmiInputSubmitter.InputField.values().length];

    static {
        $SwitchMap$app$ads$BmiInputSubmitter$InputField[BmiInputSubmitter.InputField.WeightHeightTargetWeight.ordinal()] = 1;
        $SwitchMap$app$ads$BmiInputSubmitter$InputField[BmiInputSubmitter.InputField.HeightWeight.ordinal()] = 2;
        $SwitchMap$app$ads$BmiInputSubmitter$InputField[BmiInputSubmitter.InputField.Weight.ordinal()] = 3;
        $SwitchMap$app$ads$BmiInputSubmitter$InputField[BmiInputSubmitter.InputField.Height.ordinal()] = 4;
        $SwitchMap$app$ads$BmiInputSubmitter$InputField[BmiInputSubmitter.InputField.TargetWeight.ordinal()] = 5;
    }
}
