/*
 * Lets a list item report the view type its adapter uses to choose a holder.
 */
package com.obmenix.ma.android.adapters;

public interface TypedAdapterItem {
    public int getViewType();
}
