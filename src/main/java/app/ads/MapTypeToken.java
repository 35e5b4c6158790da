/*
 * Subclassing TypeToken captures Map<String, Object> so that Gson can read the full generic type.
 */
package app.ads;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * 用于获取 Map<String, Object> 的泛型类型
 */

public final class MapTypeToken extends TypeToken<Map<String, Object>> {
    MapTypeToken() {}
}
