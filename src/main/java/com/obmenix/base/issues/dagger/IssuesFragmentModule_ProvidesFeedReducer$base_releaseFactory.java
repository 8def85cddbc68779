/*
 * Builds the feed's ReduxMachine over FeedState and PresenterAction for Dagger. The constructor
 * only stores the module and six dependency providers. get() resolves each provider once and hands
 * the values to the static helper. The helper forwards them to the module's reducer provides
 * method and rejects a null result. No value is cached here, so each get() resolves all six
 * dependencies again and asks the module for a machine again.
 */
package com.obmenix.base.issues.dagger;

import com.obmenix.base.data.LabelRepository;
import com.obmenix.base.data.SearchFilterRepository;
import com.obmenix.base.issues.FeedRepository;
import com.obmenix.base.issues.FeedState;
import com.obmenix.base.location.GeocoderRepositoryImpl;
import com.obmenix.base.login.AuthManagerHelper;
import com.obmenix.base.providers.PlaceProvider;
import com.obmenix.base.rxbase.ReduxMachine;
import com.obmenix.ma.android.actions.PresenterAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssuesFragmentModule_ProvidesFeedReducer$base_releaseFactory implements Factory<ReduxMachine<FeedState, PresenterAction>> {
  private final IssuesFragmentModule module;

  /**
   * All six dependencies are held as providers rather than values, so nothing is resolved when the
   * factory is built; resolution is deferred until get().
   */
  private final Provider<AuthManagerHelper> authManagerProvider;

  private final Provider<FeedRepository> feedRepositoryProvider;

  private final Provider<PlaceProvider> placeProvider;

  private final Provider<GeocoderRepositoryImpl> geocoderRepositoryImplProvider;

  private final Provider<LabelRepository> labelRepositoryProvider;

  private final Provider<SearchFilterRepository> searchFilterRepositoryProvider;

  public IssuesFragmentModule_ProvidesFeedReducer$base_releaseFactory(IssuesFragmentModule module,
      Provider<AuthManagerHelper> authManagerProvider,
      Provider<FeedRepository> feedRepositoryProvider,
      Provider<PlaceProvider> placeProvider,
      Provider<GeocoderRepositoryImpl> geocoderRepositoryImplProvider,
      Provider<LabelRepository> labelRepositoryProvider,
      Provider<SearchFilterRepository> searchFilterRepositoryProvider) {
    this.module = module;
    this.authManagerProvider = authManagerProvider;
    this.feedRepositoryProvider = feedRepositoryProvider;
    this.placeProvider = placeProvider;
    this.geocoderRepositoryImplProvider = geocoderRepositoryImplProvider;
    this.labelRepositoryProvider = labelRepositoryProvider;
    this.searchFilterRepositoryProvider = searchFilterRepositoryProvider;
  }

  @Override
  public ReduxMachine<FeedState, PresenterAction> get() {
    // Java evaluates these arguments left to right: auth manager, feed repository, place,
    // geocoder, label repository, then search filter repository. Any side effects of resolving
    // them happen in that order. The order must also match the helper's parameter list.
    return providesFeedReducer$core_harfordcountyyouclickwefixRelease(module, authManagerProvider.get(), feedRepositoryProvider.get(), placeProvider.get(), geocoderRepositoryImplProvider.get(), labelRepositoryProvider.get(), searchFilterRepositoryProvider.get());
  }

  /**
   * create only wraps the given module and providers in a new factory and calls none of them;
   * construction stays cheap until get() is used.
   */
  public static IssuesFragmentModule_ProvidesFeedReducer$base_releaseFactory create(
      IssuesFragmentModule module, Provider<AuthManagerHelper> authManagerProvider,
      Provider<FeedRepository> feedRepositoryProvider,
      Provider<PlaceProvider> placeProvider,
      Provider<GeocoderRepositoryImpl> geocoderRepositoryImplProvider,
      Provider<LabelRepository> labelRepositoryProvider,
      Provider<SearchFilterRepository> searchFilterRepositoryProvider) {
    return new IssuesFragmentModule_ProvidesFeedReducer$base_releaseFactory(module, authManagerProvider, feedRepositoryProvider, placeProvider, geocoderRepositoryImplProvider, labelRepositoryProvider, searchFilterRepositoryProvider);
  }

  /**
   * Static so a caller that already holds plain values can skip the providers. It passes all six
   * values through unchanged. It throws NullPointerException if the module returns null.
   */
  public static ReduxMachine<FeedState, PresenterAction> providesFeedReducer$core_harfordcountyyouclickwefixRelease(
      IssuesFragmentModule instance, AuthManagerHelper authManager,
      FeedRepository feedRepository, PlaceProvider placeProvider,
      GeocoderRepositoryImpl geocoderRepositoryImpl, LabelRepository labelRepository,
      SearchFilterRepository searchFilterRepository) {
    return Preconditions.checkNotNullFromProvides(instance.providesFeedReducer$core_harfordcountyyouclickwefixRelease(authManager, feedRepository, placeProvider, geocoderRepositoryImpl, labelRepository, searchFilterRepository));
  }
}
