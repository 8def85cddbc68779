/*
 * Builds a ReduxStore<BoardsState, PresenterAction> for Dagger from a ReduxMachine with the same
 * state and action types. get() fetches the machine from the stored Provider and hands it to the
 * static method. The static method calls the module companion's providesBoardsReduxStore and
 * rejects a null result via Preconditions.checkNotNullFromProvides. Nothing is cached, so each
 * get() returns whatever the module produces for the machine fetched at that moment.
 */
package com.obmenix.ma.android.board.dagger;

import com.obmenix.base.rxbase.ReduxMachine;
import com.obmenix.base.rxbase.ReduxStore;
import com.obmenix.ma.android.actions.PresenterAction;
import com.obmenix.ma.android.board.BoardsState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BoardsFragmentModule_Companion_ProvidesBoardsReduxStore$core_harfordcountyyouclickwefixReleaseFactory implements Factory<ReduxStore<BoardsState, PresenterAction>> {
  /**
   * Despite its name, this Provider yields the ReduxMachine the store is built from, not a store.
   */
  private final javax.inject.Provider<ReduxMachine<BoardsState, PresenterAction>> boardsReduxStoreProvider;

  public BoardsFragmentModule_Companion_ProvidesBoardsReduxStore$core_harfordcountyyouclickwefixReleaseFactory(
      Provider<ReduxMachine<BoardsState, PresenterAction>> boardsReduxStoreProvider) {
    this.boardsReduxStoreProvider = boardsReduxStoreProvider;
  }

  @Override
  public ReduxStore<BoardsState, PresenterAction> get() {
    return providesBoardsReduxStore$core_harfordcountyyouclickwefixRelease(boardsReduxStoreProvider.get());
  }

  public static BoardsFragmentModule_Companion_ProvidesBoardsReduxStore$core_harfordcountyyouclickwefixReleaseFactory create(
      Provider<ReduxMachine<BoardsState, PresenterAction>> boardsReduxStoreProvider) {
    return new BoardsFragmentModule_Companion_ProvidesBoardsReduxStore$core_harfordcountyyouclickwefixReleaseFactory(boardsReduxStoreProvider);
  }

  public static ReduxStore<BoardsState, PresenterAction> providesBoardsReduxStore$core_harfordcountyyouclickwefixRelease(
      ReduxMachine<BoardsState, PresenterAction> boardsReduxStore) {
    return Preconditions.checkNotNullFromProvides(BoardsFragmentModule.Companion.providesBoardsReduxStore$core_harfordcountyyouclickwefixRelease(boardsReduxStore));
  }
}
