/*
 * Holds three public, mutable float components, with no methods or validation.
 */
package app.ads;

public class Vector3 {

    public float x;
    public float y;
    public float z;
  }
