/*
 * Describes one selectable daily step target: a step count, a sort position, a text description,
 * and custom and selected flags. Only step and selected can change after construction; sort,
 * description and the custom flag are fixed by the constructor. equals and hashCode both use all
 * five fields. Changing step or selected on an object already used as a hash key therefore changes
 * its hash.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;

public final class StepTargetBean {
    private
    int step;
    private
    int sort;
    private
    String stepDec;
    private
    boolean isCustom;
    private
    boolean isSelected;

    public StepTargetBean(int step, int sort, String stepDec, boolean isCustom, boolean isSelected) {
        this.step = step;
        this.sort = sort;
        this.stepDec = stepDec;
        this.isCustom = isCustom;
        this.isSelected = isSelected;
    }

    public final int getStep() {
        return step;
    }

    public final void setStep(int step) {
        this.step = step;
    }

    public final int getSort() {
        return sort;
    }

    public final String getStepDec() {
        return stepDec;
    }

    public final boolean isCustom() {
        return isCustom;
    }

    public final boolean isSelected() {
        return isSelected;
    }

    public final void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    @Override
    public boolean equals(Object o) {
        if(this != o) {
            if(o instanceof StepTargetBean) {
                StepTargetBean other = (StepTargetBean)o;
                // Equal only when all five fields match. stepDec is compared through
                // Intrinsics.areEqual, so two null descriptions count as equal.
                if((this.step == other.step?1:0) == 0 || (this.sort == other.sort?1:0) == 0 || !Intrinsics.areEqual((Object)this.stepDec, (Object)other.stepDec) || (this.isCustom == other.isCustom?1:0) == 0 || (this.isSelected == other.isSelected?1:0) == 0) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        byte prime = 31;
        // For step 10, sort 1, a null description, custom true and selected false: 10*31+1=311,
        // then *31 gives 9641, plus 0 for the null text. Next (9641*31+1)*31 gives 9265032, plus
        // 0, for a result of 9265032. Large step values overflow int and wrap silently.
        int result = this.step * prime + this.sort;
        result *= prime;
        String stepDec = this.stepDec;
        int partial = result;
        int decHash = 0;
        if(stepDec != null) {
            decHash = stepDec.hashCode();
        }

        result = partial + decHash;
        boolean flag = this.isCustom;
        // The branch only reassigns 0 when the flag is false, so customHash ends as 1 for true and
        // 0 for false.
        int customHash = 1;
        if(!flag) {
            customHash = flag?1:0;
        }

        partial = (result * prime + customHash) * prime;
        flag = this.isSelected;
        int selectedHash = flag?1:0;
        // Adds 1 when selected and 0 otherwise.
        return partial + (selectedHash != 0?1:selectedHash);
    }

    @Override
    public String toString() {
        // The labels in this text are fixed strings and are not taken from the field names.
        return "StepTargetSetBean(targetStep=" + this.step + ", targetSort=" + this.sort + ", targetStepDec=" + this.stepDec + ", isCustom=" + this.isCustom + ", isSelected=" + this.isSelected + ")";
    }
}
