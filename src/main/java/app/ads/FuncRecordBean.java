/*
 * Value object recording a named function with a tag, start and end times and a GDPR-acceptance
 * flag. The tag and name are fixed at construction, while the times and the flag have setters.
 * Equality and hashing cover all five fields, so changing a bean that is held in a hash set or
 * used as a map key changes its hash.
 */
package app.ads;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FuncRecordBean {
    private String funcTag;
    private String funcName;
    private long startTime;
    private long endTime;
    private boolean gdprAccept;

    public final String getFuncTag() {
        return funcTag;
    }

    public final String getFuncName() {
        return funcName;
    }

    public final long getStartTime() {
        return startTime;
    }

    public final void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public final long getEndTime() {
        return endTime;
    }

    public final void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public final boolean getGdprAccept() {
        return gdprAccept;
    }

    public final void setGdprAccept(boolean gdprAccept) {
        this.gdprAccept = gdprAccept;
    }

    /**
     * Takes every value as given; a null tag or name is allowed and is handled by equals and
     * hashCode.
     */
    public FuncRecordBean(String funcTag, String funcName, long startTime, long endTime, boolean gdprAccept) {
        super();
        this.funcTag = funcTag;
        this.funcName = funcName;
        this.startTime = startTime;
        this.endTime = endTime;
        this.gdprAccept = gdprAccept;
    }

    // 默认参数构造：mask 对应位为 1 时使用默认值
    public FuncRecordBean(String funcTag, String funcName, long startTime, long endTime, boolean gdprAccept, int mask, DefaultConstructorMarker marker) {
        // Bits 4, 8 and 16 select the defaults for startTime, endTime and gdprAccept; bits 1 and 2
        // are not checked, so tag and name always come from the arguments. Example: mask 12 gives
        // startTime -1 and endTime -1 while keeping the passed gdprAccept.
        this(funcTag, funcName,
                (mask & 4) != 0 ? -1L : startTime,
                (mask & 8) != 0 ? -1L : endTime,
                (mask & 16) != 0 ? false : gdprAccept);
    }

    @Override
    public String toString() {
        return "FuncRecordBean(funcTag=" + this.funcTag + ", funcName=" + this.funcName + ", startTime=" + this.startTime + ", endTime=" + this.endTime + ", gdprAccept=" + this.gdprAccept + ")";
    }

    @Override
    public int hashCode() {
        String text = this.funcTag;
        // Each field is added in turn and the running total multiplied by 31; a null string
        // contributes 0.
        int result = (text != null ? text.hashCode() : 0) * 31;
        text = this.funcName;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        long time = this.startTime;
        // A long is folded to an int by XORing its high and low 32 bits, so equal times always
        // give equal parts.
        result = (result + (int)(time ^ time >>> 32)) * 31;
        time = this.endTime;
        result = (result + (int)(time ^ time >>> 32)) * 31;
        return result + (this.gdprAccept ? 1 : 0);
    }

    @Override
    public boolean equals(Object other) {
        boolean result = true;
        if (this != other) {
            boolean same;
            if (other instanceof FuncRecordBean) {
                FuncRecordBean bean = (FuncRecordBean)other;
                // areEqual treats two null strings as equal, matching the null handling in
                // hashCode.
                if (Intrinsics.areEqual(this.funcTag, bean.funcTag) && Intrinsics.areEqual(this.funcName, bean.funcName) && this.startTime == bean.startTime && this.endTime == bean.endTime && this.gdprAccept == bean.gdprAccept) {
                    same = result;
                } else {
                    same = false;
                }

                if (same) {
                    return result;
                }
            }

            // Reached when other is not a FuncRecordBean (including null) or when any field
            // differs.
            result = false;
        }

        return result;
    }
}
