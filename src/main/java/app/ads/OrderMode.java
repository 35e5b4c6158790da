/*
 * Three ordering modes, each carrying the lowercase string that getPValue returns.
 */
package app.ads;

public enum OrderMode {
    NONE("none"),
    BEFORE("before"),
    AFTER("after");

    private final String pValue;

    private OrderMode(String pValue) {
        this.pValue = pValue;
    }

    public final String getPValue() {
        return this.pValue;
    }
}
