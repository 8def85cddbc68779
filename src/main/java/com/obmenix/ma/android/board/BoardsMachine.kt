/*
 * Keeps the boards screen's focused state, the current place name and the board collection, and
 * turns incoming presenter actions into new actions. Side effects listen for their action type and
 * emit actions that focusReduce folds into BoardsMachineState. Observing the place loads boards
 * for each place the provider reports, then records its name. Selecting a board or the branding
 * picker stores the choice in boardSelectionProvider and emits an index change and a label change.
 * Board item clicks become launch actions through executeAction.
 */
package com.obmenix.ma.android.board

import com.obmenix.base.actions.feed.LabelNameChanged
import com.obmenix.base.actions.feed.ObservePlace
import com.obmenix.base.board.BulletinBoard
import com.obmenix.base.location.Geo
import com.obmenix.base.location.Place
import com.obmenix.base.providers.PlaceProvider
import com.obmenix.base.rxbase.LensMachine
import com.obmenix.base.util.Either
import com.obmenix.base.util.functional.Lens
import com.obmenix.base.util.machine.LabelMachine
import com.obmenix.ma.android.actions.ErrorDetails
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.actions.TransactionSink
import com.obmenix.ma.android.board.domain.BoardCollection
import com.obmenix.ma.android.data.board.BoardsRepository
import com.obmenix.ma.android.providers.BoardSelectionProvider
import com.obmenix.ma.android.providers.LocalStorageProvider
import com.obmenix.ma.android.providers.OptionsProvider

import io.reactivex.Observable

class BoardsMachine(
    val boardsRepository: BoardsRepository,
    val placeProvider: PlaceProvider,
    val boardSelectionProvider: BoardSelectionProvider,
    val localStorageProvider: LocalStorageProvider,
    val optionsProvider: OptionsProvider,
    override val lens: Lens<BoardsState, BoardsMachineState>
    ) : LensMachine<BoardsState, BoardsMachine.BoardsMachineState, PresenterAction>(lens) {

    data class BoardsMachineState(
        override val pendingTransactionId: Int = 0,
        val currentPlaceName: String = "",
        val boardsCollection: BoardCollection = BoardCollection()
    ) : TransactionSink


    /**
     * switchMap drops the inner stream of an earlier place when a new one arrives. An unknown
     * place yields an empty collection without calling the repository.
     */
    val observePlace = sideEffectForAction<ObservePlace, BoardsMachineState>() {action, state ->
        placeProvider.placeFlow.switchMap {  place ->
            val boards = if (place.isUnknown) BoardCollection().let(::HydrateBoards).toObservable() else errorOrHydrateBoards(place)

            // concatArray emits the board actions, whether hydrate and label or an error, before
            // the place name, and only after the board stream completes.
            Observable.concatArray(
                boards,
                HydrateCurrentPlaceName(place.name).toObservable()
            )
        }
    }

    val selectBoard = sideEffectForAction<SelectBoard, BoardsMachineState> { action, state ->
        val currentState = state()

        // The index is stored before any action is emitted. Later loads read it back in
        // constructBoardCollection.
        boardSelectionProvider.setCurrentBoardSelection(action.index)
        // The index must be within the current boards, and the item's title must be non-null
        // because of the !! below.
        val selectedItem = currentState.boardsCollection.boards[action.index]
        Observable.concatArray(
            SetBoardIndex(action.index).toObservable(),
            LabelNameChanged(selectedItem.title!!).toObservable()
        )
    }

    // clears the board selection and labels with the current place name
    val brandingPickerButtonClicked = sideEffectForAction<BrandingPickerButtonClicked, BoardsMachineState> { action, state ->
        val currentState = state()

        // The same -1 goes to the provider here and into the collection through SetBoardIndex.
        boardSelectionProvider.setCurrentBoardSelection(-1)
        Observable.concatArray(
            SetBoardIndex(-1).toObservable(),
            LabelNameChanged(currentState.currentPlaceName).toObservable()
        )
    }

    val boardActionClicked = busyWrap<BoardActionClicked, BoardsMachineState> { action, state ->
        executeAction(action.item)
    }

    override fun focusEffects(): List<(Observable<PresenterAction>, () -> BoardsMachineState) -> Observable<out PresenterAction>> = listOf(
        observePlace,
        selectBoard,
        brandingPickerButtonClicked,
        boardActionClicked
    )

    /**
     * Each handled action yields a copied state. Any other action returns the state unchanged.
     */
    override fun focusReduce(state: BoardsMachineState, action: PresenterAction): BoardsMachineState {
        return when (action) {
            is HydrateBoards -> state.copy(boardsCollection = action.boardsCollection)

            is HydrateCurrentPlaceName -> state.copy(currentPlaceName = action.name)
            is SetBoardIndex -> {
                // Sets currentBoardIndex on the collection returned by copy(), then stores that
                // collection in a new state.
                val updatedBoardCollection = state.boardsCollection.copy().apply { currentBoardIndex = action.index }
                state.copy(boardsCollection = updatedBoardCollection)
            }

            else -> state
        }
    }

    /**
     * Loads boards by the place's coordinates. A null value or error payload makes the !! throw.
     */
    private fun errorOrHydrateBoards(place: Place): Observable<PresenterAction> = boardsRepository.loadBoards(place.placeLatLng).flatMapObservable { response ->
        when (response){
            is Either.Value -> processBoardCollection(place, response.value!!.toTypedArray())
            is Either.Error -> ErrorDetails(response.error!!).toObservable()
        }
    }

    /**
     * HydrateBoards is emitted before the label action.
     */
    private fun processBoardCollection(place: Place, boards: Array<BulletinBoard>): Observable<PresenterAction> {
        val boardsCollection = constructBoardCollection(place, boards)

        return Observable.concatArray(
            HydrateBoards(boardsCollection).toObservable(),
            getLabelNameObservable(boardsCollection)
        )
    }

    /**
     * Picks the label in order: the current board's title, then the place name, then a point built
     * from the coordinates. For example, with no board selected and a named place, the label is
     * the place name.
     */
    private fun getLabelNameObservable(boardsCollection: BoardCollection): Observable<PresenterAction> {
        return if (boardsCollection.hasCurrentBoard()) {
            LabelNameChanged(boardsCollection.currentBoard.title).toObservable()
        }
        else if (boardsCollection.place.hasName()) {
            LabelNameChanged(boardsCollection.place.name).toObservable()
        } else {
            LabelMachine.Actions.SetLabel(Geo.point(boardsCollection.place.placeLatLng)).toObservable()
        }
    }

    private fun constructBoardCollection(place: Place, boards: Array<BulletinBoard>): BoardCollection {
        // The boards are handed to the provider before the index is read. A saved index from an
        // earlier SelectBoard, or -1 after the branding picker, then carries into the new
        // collection.
        boardSelectionProvider.setLatestBoards(boards)
        val boardIndex = boardSelectionProvider.currentBoardIndex

        val boardsCollection = BoardCollection(boards, boardIndex, place)
        boardsCollection.isPlaceSearchEnabled = optionsProvider.isPlaceSearchEnabled()
        return boardsCollection
    }

    /**
     * Maps the item's action string to a launch action. Any other or null value emits nothing.
     * "new_request" uses no URL.
     */
    fun executeAction(action: BulletinBoard.Item): Observable<PresenterAction> = when (action.action) {
        "url" -> LaunchBrowser(action.actionUrl).toObservable()
        "phone" -> LaunchPhone(action.actionUrl).toObservable()
        "new_request" -> LaunchNewRequest.toObservable()
        "webview" -> LaunchWebview(action.actionUrl, action.actionText).toObservable()
        else -> Observable.empty()
    }
}
