/*
 * Supplies the Dagger bindings for the boards screen. BoardsViewModel goes into the ViewModel map,
 * and a boards reducer and store are each built once per PerActivity-scoped component. The reducer
 * provider gathers the repositories and providers the boards state needs. The store provider takes
 * that reducer, so within one scope the store and the reducer share a single instance.
 */
package com.obmenix.ma.android.board.dagger

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.obmenix.base.dagger.common.ViewModelKey
import com.obmenix.base.dagger.common.scopes.PerActivity
import com.obmenix.base.data.LabelRepository
import com.obmenix.base.location.GeocoderRepository
import com.obmenix.base.providers.PlaceProvider
import com.obmenix.base.rxbase.ReduxMachine
import com.obmenix.base.rxbase.ReduxStore
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.board.BoardsState
import com.obmenix.ma.android.board.BoardsViewModel
import com.obmenix.ma.android.data.board.BoardsRepository
import com.obmenix.ma.android.providers.BoardSelectionProvider
import com.obmenix.ma.android.providers.LocalStorageProvider
import com.obmenix.ma.android.providers.OptionsProvider
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import kotlin.jvm.JvmStatic

@Module(includes = [ BoardsFragmentModule.BindsModule::class])
class BoardsFragmentModule(private val fragment: Fragment) {

  @Module
  interface BindsModule {
    /**
     * Puts BoardsViewModel into the multibound Map keyed by its class, so code that looks up a
     * ViewModel by class gets this one.
     */
    @Binds
    @IntoMap
    @ViewModelKey(BoardsViewModel::class)
    fun bindMyViewModel(boardsViewModel: BoardsViewModel): ViewModel
  }

  // Companion object holding the static provider methods
  @Module
  companion object {
    @PerActivity
    @Provides
    @JvmStatic
    internal fun providesBoardsReducer(
        boardsRepository: BoardsRepository,
        placeProvider: PlaceProvider,
        optionsProvider: OptionsProvider,
        geocoderRepository: GeocoderRepository,
        labelRepository: LabelRepository,
        localStorageProvider: LocalStorageProvider,
        boardSelectionProvider: BoardSelectionProvider
    ): ReduxMachine<BoardsState, PresenterAction> {
      // Passes all seven dependencies straight to BoardsState.reducer, and the scope annotation
      // means this runs once per component.
      return BoardsState.reducer(boardsRepository, placeProvider, optionsProvider, geocoderRepository,
          labelRepository, localStorageProvider, boardSelectionProvider)
    }

    @PerActivity
    @Provides
    @JvmStatic
    internal fun providesBoardsReduxStore(boardsReduxStore: ReduxMachine<BoardsState, PresenterAction>)
        : ReduxStore<BoardsState, PresenterAction> {
      // Every store starts from a default BoardsState() and uses the scoped reducer provided
      // above.
      return ReduxStore(BoardsState(), boardsReduxStore)
    }
  }
}
