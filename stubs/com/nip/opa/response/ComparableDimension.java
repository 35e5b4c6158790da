// Stand-in for the push SDK's ComparableDimension (com.nip): one ordered (range) targeting condition on a device value, its lower and upper bounds (DimensionFilter reads them).
package com.nip.opa.response;

public class ComparableDimension {
    private String min;
    private String max;

    public String getMin() {
        return min;
    }

    public String getMax() {
        return max;
    }
}
