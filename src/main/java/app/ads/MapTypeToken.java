package app.ads;

import java.util.Map;

/**
 * 用于获取 Map<String, Object> 的泛型类型
 */

public final class MapTypeToken extends JsonTypeToken<Map<String, Object>> {
    MapTypeToken() {}
}
