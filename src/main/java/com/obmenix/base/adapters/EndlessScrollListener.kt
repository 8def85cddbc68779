/*
 * Calls a load-more callback once when a linear RecyclerView scrolls within five items of its end;
 * isLoading then stays true until something sets it false, so only one request fires per reset.
 */
package com.obmenix.base.adapters

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class EndlessScrollListener(private val onLoadMoreListener: OnLoadMoreListener?) : RecyclerView.OnScrollListener() {
    var isLoading = false
    private val visibleThreshold = 5

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
        val totalItemCount = layoutManager!!.itemCount
        val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
        // Example: with 40 items and last visible position 35, 40 <= 35 + 5 fires; position 34
        // does not.
        if (!isLoading && totalItemCount <= lastVisibleItem + visibleThreshold && totalItemCount > 0) {
            if (onLoadMoreListener != null) {
                recyclerView.post { onLoadMoreListener.onLoadMore() }
            }
            isLoading = true
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {

    }

    interface OnLoadMoreListener {
        fun onLoadMore()
    }

}
