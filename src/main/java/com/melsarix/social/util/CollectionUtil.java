/*
 * Null-tolerant collection helpers: an emptiness test, plus two lookups that pick list elements by
 * runtime type with Class.isInstance.
 */
package com.melsarix.social.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CollectionUtil {
    /**
     * 判断一个集合是否为null或者空集
     */
    public static boolean isNullOrEmpty(Collection collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * 从一个集合中获取和特定类相同的元素
     */
    public static <T> List<T> filterByType(List collection, Class<T> tClass) {
        // A null or empty list yields null rather than an empty list. A non-empty list with no
        // matches yields an empty list, so callers must handle both results.
        if (collection != null && collection.size() > 0) {
            List<T> results = new ArrayList<>();
            for (Object obj : collection) {
                // Matches when the element's class is tClass or a subclass of it. Elements of a
                // superclass of tClass are not matched.
                if (tClass.isInstance(obj)) {
                    // The unchecked cast is backed by the isInstance test just above.
                    results.add((T) obj);
                }
            }
            return results;
        }
        return null;
    }

    /**
     * 根据类型在集合中查找元素的下标
     */
    public static <T> int indexOfType(List collection, Class<T> tClass) {
        // Returns the index of the first instance of tClass. The result is -1 for a null or empty
        // list, or when nothing matches; null elements never match.
        if (collection != null && collection.size() > 0) {
            for (int i=0; i < collection.size(); i++) {
                Object obj = collection.get(i);
                if (tClass.isInstance(obj)) {
                    return i;
                }
            }
        }
        return -1;
    }

}
