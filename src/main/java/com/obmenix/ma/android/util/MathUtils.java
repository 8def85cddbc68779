/*
 * Restricts an int to the inclusive range min to max. If min exceeds max, the result is always
 * min.
 */
package com.obmenix.ma.android.util;

public class MathUtils {

    public static int clamp(int value, int min, int max){
        if(value > max){
            value = max;
        }
        if(value < min){
            value = min;
        }
        return value;
    }
}
