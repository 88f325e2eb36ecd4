package com.we.core.db.util;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;

public class BeanTransferUtil {
    public static <R> R toObject(Object source, Class<?> type) {
        if (source == null) {
            return null;
        }
        Object target = BeanUtils.instantiateClass(type);
        BeanUtils.copyProperties(source, target);
        return (R) target;
    }

    public static <R> List<R> toList(List<?> list, Class<?> type) {
        return list.stream().map(e -> BeanTransferUtil.<R>toObject(e, type)).collect(Collectors.toList());
    }
}
