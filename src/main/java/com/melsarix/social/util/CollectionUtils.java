/*
 * Null-tolerant helpers that check collections and pick elements out of a raw List by testing each
 * element's class with isAssignableFrom against a given Class.
 */
package com.melsarix.social.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CollectionUtils {

    public static boolean isEmpty(Collection collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * 查询list中是否存在给定的类型,如果存在，返回首次出现的位置，否则返回-1
     *
     * @param collection 数据源
     * @param target     给定的类型
     * @param <T>        返回的泛型
     * @return 给定的类型的首次出现位置
     */
    public static <T> int indexOfInstance(List collection, Class<T> target) {
        // Null or empty input gives -1 without scanning. Null elements are skipped, and the result
        // is the index of the first element whose class passes the isAssignableFrom check against
        // target.
        if (collection == null || collection.size() <= 0) {
            return -1;
        }
        for (int i = 0; i < collection.size(); i++) {
            Object object = collection.get(i);
            if (object != null && target.isAssignableFrom(object.getClass())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 过滤给定类型的元素
     *
     * @param collection 数据源
     * @param target     给定的类型
     * @param <T>        返回的泛型
     * @return 给定的目标元素的集合
     */
    public static <T> List<T> filterInstances(List collection, Class<T> target) {
        // Unlike indexOfInstance, null or empty input returns null rather than an empty list, so
        // callers must check for null; non-empty input with no match returns an empty list.
        if (collection == null || collection.size() <= 0) {
            return null;
        }
        List<T> result = new ArrayList<>();
        for (Object entry : collection) {
            if (entry != null && target.isAssignableFrom(entry.getClass())) {
                result.add((T) entry);
            }
        }
        return result;
    }

}
