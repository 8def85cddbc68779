/*
 * Returns the index of the first element that equals the target, or -1 when the array is null, has
 * no match, or the target is null.
 */
package com.obmenix.ma.android.util;

public class ArrayUtil {
    public static <T> int indexOf(T[] array, T target) {
        if (array != null) {
            for (int i = 0; i < array.length; i++) {
                T element = array[i];
                if (element != null && element.equals(target)) {
                    return i;
                }
            }
        }
        return -1;
    }
}
