/*
 * Creates a new, empty, mutable ArrayList typed to the caller's element type.
 */
package com.we.core.common.util;

import java.util.ArrayList;
import java.util.List;

public class CollectionUtil {
    public static <E> List<E> list() {
        return new ArrayList<>();
    }
}
