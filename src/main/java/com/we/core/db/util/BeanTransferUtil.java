/*
 * Converts beans between types by creating the target type through its no-argument constructor and
 * copying the properties whose names and types match.
 */
package com.we.core.db.util;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;

public class BeanTransferUtil {
    public static <R> R toObject(Object source, Class<R> type) {
        // Null passes through as null, so toList keeps null elements as nulls.
        if (source == null) {
            return null;
        }
        R target = BeanUtils.instantiateClass(type);
        BeanUtils.copyProperties(source, target);
        return target;
    }

    public static <R> List<R> toList(List<?> list, Class<R> type) {
        // Keeps order and size; a null list throws NullPointerException.
        return list.stream().map(e -> toObject(e, type)).collect(Collectors.toList());
    }
}
