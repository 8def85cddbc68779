/*
 * Lets an object report an integer type code.
 */
package com.obmenix.ma.android.adapters;

public interface TypedViewHolder {
    int getType();
}
