/*
 * Base for RecyclerView holders: the constructor inflates layoutID into a view that is not yet
 * attached, and subclasses fill that view in bind.
 */
package com.obmenix.base.base

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<T> constructor(parent: ViewGroup, layoutID: Int): RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layoutID, parent, false)){
    abstract fun bind(model: T)
}
