/*
 * Parses an object's text form as a long; a null object becomes the text "null", which throws
 * NumberFormatException.
 */
package com.we.core.common.util;

public class ConvertUtil {
    public static long obj2long(Object object) {
        return Long.parseLong(String.valueOf(object));
    }
}
