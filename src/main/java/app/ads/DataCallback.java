/*
 * Declares a callback that receives a category name and its string-keyed data map.
 */
package app.ads;

import java.util.Map;

public interface DataCallback {

    void onData(String category, Map<String, String> data);
}
