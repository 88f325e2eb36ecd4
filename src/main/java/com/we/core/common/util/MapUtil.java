/*
 * Builds a new HashMap holding a single key-value pair; the returned map stays mutable.
 */
package com.we.core.common.util;

import java.util.HashMap;
import java.util.Map;

public class MapUtil {
    public static <K, V> Map<K, V> map(K key, V value) {
        Map<K, V> map = new HashMap<>();
        map.put(key, value);
        return map;
    }
}
