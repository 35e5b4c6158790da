/*
 * Supplies a map from ValueLabels.Key to display label strings.
 */
package app.ads;

import java.util.Map;

public interface ValueLabelProvider {
   Map<ValueLabels.Key, String> getLabels();
}
