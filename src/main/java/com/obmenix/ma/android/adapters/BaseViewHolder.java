/*
 * Base for the adapters' row holders: it wraps one row view and requires a bind step that fills
 * that row from a single typed item.
 */
package com.obmenix.ma.android.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    BaseViewHolder(View itemView) {
        super(itemView);
    }

    abstract void bind(T object);
}
