/*
 * Callback that receives one float value through onFloatValue.
 */
package app.ads;

public interface FloatCallback {
    void onFloatValue(float value);
}
