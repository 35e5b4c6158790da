package app.ads;

import android.content.Context;

/**
 * Resolves a value for a given context.
 */
public interface ContextQuery {

  /**
   * Returns the value for the given context.
   */
  Object query(Context context);
}
