// Stand-in for the push SDK's Dimension (com.nip): one targeting condition on a device value, the values it accepts (DimensionFilter reads them).
package com.nip.opa.response;

public class Dimension {
    private String[] values;

    public String[] getValues() {
        return values;
    }
}
