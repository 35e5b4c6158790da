/*
 * Singleton that turns an edited weight, height or target weight into one
 * ReportTracker.reportWeightModify call. The InputField given to submit picks which values are
 * sent, and the others go as empty strings.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;

/**
 * 上报体重、身高和目标体重的修改
 */
public final class BmiInputSubmitter {
        public static final BmiInputSubmitter INSTANCE = new BmiInputSubmitter();

    public enum InputField{
        //体重、身高和目标体重
        WeightHeightTargetWeight,
        //重量和身高
        HeightWeight,
        Weight,
        Height,
        TargetWeight
    }

    /**
     * @see BmiInputSubmitter.InputField
     */
    public final void submit(InputField where, Float weight, Float height, Float targetWeight) {
        // A null selector throws here, before anything is reported.
        Intrinsics.checkNotNull(where, "where");

        // Argument order is weight, target weight, height; a null Float among the sent values
        // becomes the text "null" through String.valueOf.
        switch (where){
            case WeightHeightTargetWeight : {
                ReportTracker.INSTANCE.reportWeightModify(String.valueOf(weight), String.valueOf(targetWeight), String.valueOf(height));
                break;
            }
            // Height and weight only; the target weight slot is blank.
            case HeightWeight : {
                ReportTracker.INSTANCE.reportWeightModify(String.valueOf(weight), "", String.valueOf(height));
                break;
            }
            case Weight :{
                ReportTracker.INSTANCE.reportWeightModify(String.valueOf(weight), "", "");
                break;
            }
            case Height :{
                ReportTracker.INSTANCE.reportWeightModify("", "", String.valueOf(height));
                break;
            }
            case TargetWeight :{
                ReportTracker.INSTANCE.reportWeightModify("", String.valueOf(targetWeight), "");
                break;
            }
        }
    }

    private BmiInputSubmitter() {
    }
}
