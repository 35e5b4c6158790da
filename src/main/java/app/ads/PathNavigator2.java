package app.ads;

import java.util.Map;

/**
 * Navigates to a page path, optionally with extras.
 */
public interface PathNavigator2 {
    void navigate(String path);

    void navigate(String path, Map<Object, Object> extras);
}
