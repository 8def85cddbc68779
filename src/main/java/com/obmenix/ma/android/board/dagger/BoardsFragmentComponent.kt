/*
 * Dagger subcomponent, scoped PerActivity, that builds its graph from BoardsFragmentModule and
 * injects a BoardsFragment's fields.
 */
package com.obmenix.ma.android.board.dagger

import com.obmenix.base.dagger.common.scopes.PerActivity
import com.obmenix.ma.android.board.BoardsFragment
import dagger.Subcomponent

@PerActivity
@Subcomponent(
    modules = [
        BoardsFragmentModule::class
    ]
)
interface BoardsFragmentComponent {

  fun inject(boardsFragment: BoardsFragment)
}
