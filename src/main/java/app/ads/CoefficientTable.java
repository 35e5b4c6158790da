/*
 * Holds twenty-four package-private static float values that are not final, so any class in
 * app.ads can read or reassign them. The class itself has no methods, and no instance is needed to
 * reach the values.
 */
package app.ads;

class CoefficientTable {

    /**
     * These are float literals, so each value keeps only about seven significant digits.
     */
    static float coefficient01 = 0.021633f;
    static float coefficient02 = 0.05291f;
    static float coefficient03 = 0.053835f;
    static float coefficient04 = 0.063884f;
    static float coefficient05 = 0.008782f;
    static float coefficient06 = 0.066879f;
    static float coefficient07 = 0.063604f;
    static float coefficient08 = 0.00585f;
    static float coefficient09 = 0.046817f;
    static float coefficient10 = 0.060309f;
    static float coefficient11 = 0.033438f;
    static float coefficient12 = 0.077992f;
    static float coefficient13 = 0.068583f;
    static float coefficient14 = 0.003657f;
    static float coefficient15 = 0.006378f;
    static float coefficient16 = 0.059297f;
    static float coefficient17 = 0.005f;
    static float coefficient18 = 0.066001f;
    static float coefficient19 = 0.04791f;
    static float coefficient20 = 0.077248f;
    static float coefficient21 = 0.031308f;
    static float coefficient22 = 0.017767f;
    static float coefficient23 = 0.02795f;
    static float coefficient24 = 0.032969f;
}
