package com.obmenix.ma.android.board

import androidx.recyclerview.widget.GridLayoutManager
import com.obmenix.ma.android.adapters.BrandingAdapter

// headers take the whole row, all other items one column
class BoardsFragmentShowGridBoardViewClosure internal constructor(
    private val gridAdapter: BrandingAdapter,
    private val layoutManager: GridLayoutManager
) : GridLayoutManager.SpanSizeLookup() {

    /**
     * With a spanCount of 3, a header returns 3 and fills its row, while other items return 1.
     */
    override fun getSpanSize(position: Int): Int {
        return if (gridAdapter.isHeader(position)) layoutManager.spanCount else 1
    }
}
