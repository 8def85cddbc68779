/*
 * Holds a single integer constant, NEXT, for edit action handling.
 */
package com.obmenix.ma.android.constants;

public class EditActions {
    public static final int NEXT = 726;
}
