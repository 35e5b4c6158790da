/*
 * Single-method contract taking a string, a parameter map and a callback.
 */
package app.ads;

import java.util.Map;

public interface AdRequester {
    void request(String str, Map<String, ? extends Object> map, ApiCallback<?> apiCallback);
}
