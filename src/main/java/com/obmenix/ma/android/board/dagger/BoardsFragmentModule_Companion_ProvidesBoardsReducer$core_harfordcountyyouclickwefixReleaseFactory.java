/*
 * Supplies Dagger with a ReduxMachine<BoardsState, PresenterAction> built from seven dependencies.
 * The constructor, or create, stores one Provider per dependency. Each get() asks every Provider
 * for an instance at that moment and passes them to the static method. The static method calls the
 * module's Kotlin companion object and rejects a null result through
 * Preconditions.checkNotNullFromProvides. Nothing is cached here, so every get() runs the module
 * method again.
 */
package com.obmenix.ma.android.board.dagger;

import com.obmenix.base.data.LabelRepository;
import com.obmenix.base.location.GeocoderRepository;
import com.obmenix.base.providers.PlaceProvider;
import com.obmenix.base.rxbase.ReduxMachine;
import com.obmenix.ma.android.actions.PresenterAction;
import com.obmenix.ma.android.board.BoardsState;
import com.obmenix.ma.android.data.board.BoardsRepository;
import com.obmenix.ma.android.providers.BoardSelectionProvider;
import com.obmenix.ma.android.providers.LocalStorageProvider;
import com.obmenix.ma.android.providers.OptionsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BoardsFragmentModule_Companion_ProvidesBoardsReducer$core_harfordcountyyouclickwefixReleaseFactory implements Factory<ReduxMachine<BoardsState, PresenterAction>> {
  /**
   * Providers are kept instead of resolved values, so a dependency is fetched only when get()
   * runs. Whether two fetches return the same instance depends on how that Provider was bound.
   */
  private final javax.inject.Provider<BoardsRepository> boardsRepositoryProvider;

  private final javax.inject.Provider<PlaceProvider> placeProvider;

  private final javax.inject.Provider<OptionsProvider> optionsProvider;

  private final javax.inject.Provider<GeocoderRepository> geocoderRepositoryProvider;

  private final javax.inject.Provider<LabelRepository> labelRepositoryProvider;

  private final javax.inject.Provider<LocalStorageProvider> localStorageProvider;

  private final javax.inject.Provider<BoardSelectionProvider> boardSelectionProvider;

  /**
   * Stores the seven Providers exactly as given without calling or null-checking them, so a null
   * Provider shows up only as an exception inside get().
   */
  public BoardsFragmentModule_Companion_ProvidesBoardsReducer$core_harfordcountyyouclickwefixReleaseFactory(
      Provider<BoardsRepository> boardsRepositoryProvider, Provider<PlaceProvider> placeProvider,
      Provider<OptionsProvider> optionsProvider, Provider<GeocoderRepository> geocoderRepositoryProvider,
      Provider<LabelRepository> labelRepositoryProvider,
      Provider<LocalStorageProvider> localStorageProvider,
      Provider<BoardSelectionProvider> boardSelectionProvider) {
    this.boardsRepositoryProvider = boardsRepositoryProvider;
    this.placeProvider = placeProvider;
    this.optionsProvider = optionsProvider;
    this.geocoderRepositoryProvider = geocoderRepositoryProvider;
    this.labelRepositoryProvider = labelRepositoryProvider;
    this.localStorageProvider = localStorageProvider;
    this.boardSelectionProvider = boardSelectionProvider;
  }

  @Override
  public ReduxMachine<BoardsState, PresenterAction> get() {
    // All seven Providers are called, left to right, before the module method runs. An exception
    // from any one of them stops the reducer from being built.
    return providesBoardsReducer$core_harfordcountyyouclickwefixRelease(
        boardsRepositoryProvider.get(), placeProvider.get(), optionsProvider.get(), geocoderRepositoryProvider.get(), labelRepositoryProvider.get(), localStorageProvider.get(), boardSelectionProvider.get());
  }

  /**
   * Static alternative to the constructor, so wiring code can build the factory without calling
   * new.
   */
  public static BoardsFragmentModule_Companion_ProvidesBoardsReducer$core_harfordcountyyouclickwefixReleaseFactory create(
      Provider<BoardsRepository> boardsRepositoryProvider, Provider<PlaceProvider> placeProvider,
      Provider<OptionsProvider> optionsProvider, Provider<GeocoderRepository> geocoderRepositoryProvider,
      Provider<LabelRepository> labelRepositoryProvider,
      Provider<LocalStorageProvider> localStorageProvider,
      Provider<BoardSelectionProvider> boardSelectionProvider) {
    return new BoardsFragmentModule_Companion_ProvidesBoardsReducer$core_harfordcountyyouclickwefixReleaseFactory(boardsRepositoryProvider, placeProvider, optionsProvider, geocoderRepositoryProvider, labelRepositoryProvider, localStorageProvider, boardSelectionProvider);
  }

  public static ReduxMachine<BoardsState, PresenterAction> providesBoardsReducer$core_harfordcountyyouclickwefixRelease(
      BoardsRepository boardsRepository, PlaceProvider placeProvider,
      OptionsProvider optionsProvider, GeocoderRepository geocoderRepository,
      LabelRepository labelRepository, LocalStorageProvider localStorageProvider,
      BoardSelectionProvider boardSelectionProvider) {
    // Goes through BoardsFragmentModule.Companion, the Kotlin companion instance.
    // checkNotNullFromProvides throws NullPointerException if the module returns null, and
    // otherwise passes the value through unchanged.
    return Preconditions.checkNotNullFromProvides(BoardsFragmentModule.Companion.providesBoardsReducer$core_harfordcountyyouclickwefixRelease(boardsRepository, placeProvider, optionsProvider, geocoderRepository, labelRepository, localStorageProvider, boardSelectionProvider));
  }
}
