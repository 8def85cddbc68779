/*
 * Holds the whole boards screen state as four slices and builds the reducer that updates them.
 * Each lens in the companion reads one slice and writes it back through copy, so a write leaves
 * the other slices as they were. reducer chains CoreMachine, BoardsMachine and LabelMachine with
 * compose, giving each one the lens for its own slice along with the repositories and providers it
 * needs. authState has a default value but no lens here and no machine in this chain.
 */
package com.obmenix.ma.android.board

import com.obmenix.base.auth.AuthMachine
import com.obmenix.base.data.LabelRepository
import com.obmenix.base.location.GeocoderRepository
import com.obmenix.base.providers.PlaceProvider
import com.obmenix.base.rxbase.CoreMachine
import com.obmenix.base.rxbase.ReduxMachine
import com.obmenix.base.util.functional.Lens
import com.obmenix.base.util.machine.LabelMachine
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.data.board.BoardsRepository
import com.obmenix.ma.android.providers.BoardSelectionProvider
import com.obmenix.ma.android.providers.LocalStorageProvider
import com.obmenix.ma.android.providers.OptionsProvider

data class BoardsState(
    val base: CoreMachine.CoreState = CoreMachine.CoreState(),
    val boardsState: BoardsMachine.BoardsMachineState = BoardsMachine.BoardsMachineState(),
    val labelState: LabelMachine.LabelState = LabelMachine.LabelState(),
    val authState: AuthMachine.AuthState = AuthMachine.AuthState()
) {
    companion object {
        val boardsLens = Lens<BoardsState, BoardsMachine.BoardsMachineState>(
            get = { it.boardsState },
            set = { parent, child -> parent.copy(boardsState = child) }
        )

        val labelMachineLens =
            Lens<BoardsState, LabelMachine.LabelState>(
                get = { it.labelState },
                set = { parent, child -> parent.copy(labelState = child) }
            )

        /**
         * Reaches two levels down: a read returns base.busy, and a write copies base with the new
         * count and then copies the parent. Setting 2 changes only base.busy, while boardsState,
         * labelState and authState stay the same.
         */
        val busyLens = Lens<BoardsState, Int>(
            { boardsState -> boardsState.base.busy },
            { boardsState, value -> boardsState.copy(base = boardsState.base.copy(busy = value)) }
        )

        val baseLens = Lens<BoardsState, CoreMachine.CoreState>(
            get = { it.base },
            set = { parent, child -> parent.copy(base = child) }
        )

        fun reducer(
            boardsRepository: BoardsRepository,
            placeProvider: PlaceProvider,
            optionsProvider: OptionsProvider,
            geocoderRepository: GeocoderRepository,
            labelRepository: LabelRepository,
            localStorageProvider: LocalStorageProvider,
            boardSelectionProvider: BoardSelectionProvider
        ): ReduxMachine<BoardsState, PresenterAction> {
            // Every machine here works on the same BoardsState type and receives only its own
            // lens. A new machine therefore needs a field and a lens in this class before it can
            // be composed in.
            return CoreMachine(baseLens).compose(
                BoardsMachine(
                    boardsRepository,
                    placeProvider,
                    boardSelectionProvider,
                    localStorageProvider,
                    optionsProvider,
                    boardsLens
                )
            ).compose(
                LabelMachine(
                    geocoderRepository = geocoderRepository,
                    labelRepository = labelRepository,
                    lens = labelMachineLens
                )
            )
        }
    }
}
