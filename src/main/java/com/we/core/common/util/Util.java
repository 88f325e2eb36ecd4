/*
 * Treats null, or any object whose toString() is empty, as empty; a string of spaces is not empty.
 */
package com.we.core.common.util;

public class Util {
    public static boolean isEmpty(Object object) {
        return object == null || object.toString().isEmpty();
    }
}
