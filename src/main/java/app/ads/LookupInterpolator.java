package app.ads;

import android.view.animation.Interpolator;

/**
 * A simple interpolator that interpolates linearly within a lookup table
 * supplied by the subclass.
 */
abstract class LookupInterpolator implements Interpolator {

  /**
   * The table values, linearly spaced within the x range [0, 1].
   */
  private final float[] values;

  /**
   * The linear spacing between values which is {@code 1 / (values.length - 1)}.
   */
  private final float step;

  public LookupInterpolator(final float table[]) {
    values = table;
    step = 1.0f / (values.length - 1);
  }

  @Override
  public float getInterpolation(float inputValue) {
    if (inputValue >= 1.0f) {
      return 1.0f;
    }
    if (inputValue <= 0f) {
      return 0f;
    }

    int position = Math.min((int) (inputValue * (values.length - 1)), values.length - 2);

    final float quantized = position * step;
    final float difference = inputValue - quantized;
    final float weight = difference / step;

    return values[position] + weight * (values[position + 1] - values[position]);
  }
}
