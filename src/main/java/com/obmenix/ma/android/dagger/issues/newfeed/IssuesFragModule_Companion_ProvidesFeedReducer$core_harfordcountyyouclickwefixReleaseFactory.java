/*
 * Builds the feed's ReduxMachine, typed on FeedState and PresenterAction, from six collaborators:
 * an AuthManagerHelper, a FeedRepository, a PlaceProvider, a LabelRepository, a
 * GeocoderRepositoryImpl and a SearchFilterRepository. Each collaborator sits behind its own
 * provider and is resolved only when get() runs. All six then go, in a fixed order, to the static
 * providesFeedReducer method on IssuesFragModule's Companion. This is the same ReduxMachine type
 * that the feed store factories in this package take as their reducer.
 */
package com.obmenix.ma.android.dagger.issues.newfeed;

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

/**
 * A creator is used to invoke
 * [IssuesFragModule.providesFeedReducer].
 */
public final class IssuesFragModule_Companion_ProvidesFeedReducer$core_harfordcountyyouclickwefixReleaseFactory implements Factory<ReduxMachine<FeedState, PresenterAction>> {
  /**
   * Providers are stored instead of instances so that each collaborator is resolved only when
   * get() runs. Each field matches one parameter of the Companion method.
   */
  private final Provider<AuthManagerHelper> authManagerProvider;

  private final Provider<FeedRepository> feedRepositoryProvider;

  private final Provider<PlaceProvider> placeProvider;

  private final Provider<LabelRepository> labelRepositoryProvider;

  private final Provider<GeocoderRepositoryImpl> geocoderRepositoryImplProvider;

  private final Provider<SearchFilterRepository> searchFilterRepositoryProvider;

  /**
   * Only assigns the six providers and resolves none of them, so building the factory does not
   * touch any collaborator.
   */
  public IssuesFragModule_Companion_ProvidesFeedReducer$core_harfordcountyyouclickwefixReleaseFactory(
      Provider<AuthManagerHelper> authManagerProvider, Provider<FeedRepository> feedRepositoryProvider,
      Provider<PlaceProvider> placeProvider, Provider<LabelRepository> labelRepositoryProvider,
      Provider<GeocoderRepositoryImpl> geocoderRepositoryImplProvider,
      Provider<SearchFilterRepository> searchFilterRepositoryProvider) {
    this.authManagerProvider = authManagerProvider;
    this.feedRepositoryProvider = feedRepositoryProvider;
    this.placeProvider = placeProvider;
    this.labelRepositoryProvider = labelRepositoryProvider;
    this.geocoderRepositoryImplProvider = geocoderRepositoryImplProvider;
    this.searchFilterRepositoryProvider = searchFilterRepositoryProvider;
  }

  @Override
  public ReduxMachine<FeedState, PresenterAction> get() {
    // The six providers are resolved left to right in the module method's parameter order. If one
    // provider throws, the providers after it are never asked. Each call resolves all six again
    // and calls the Companion method again.
    return providesFeedReducer$core_harfordcountyyouclickwefixRelease(authManagerProvider.get(), feedRepositoryProvider.get(), placeProvider.get(), labelRepositoryProvider.get(), geocoderRepositoryImplProvider.get(), searchFilterRepositoryProvider.get());
  }

  /**
   * Static entry point that wraps the six providers in a new factory. It behaves the same as the
   * constructor.
   */
  public static IssuesFragModule_Companion_ProvidesFeedReducer$core_harfordcountyyouclickwefixReleaseFactory create(
      Provider<AuthManagerHelper> authManagerProvider, Provider<FeedRepository> feedRepositoryProvider,
      Provider<PlaceProvider> placeProvider, Provider<LabelRepository> labelRepositoryProvider,
      Provider<GeocoderRepositoryImpl> geocoderRepositoryImplProvider,
      Provider<SearchFilterRepository> searchFilterRepositoryProvider) {
    return new IssuesFragModule_Companion_ProvidesFeedReducer$core_harfordcountyyouclickwefixReleaseFactory(authManagerProvider, feedRepositoryProvider, placeProvider, labelRepositoryProvider, geocoderRepositoryImplProvider, searchFilterRepositoryProvider);
  }

  public static ReduxMachine<FeedState, PresenterAction> providesFeedReducer$core_harfordcountyyouclickwefixRelease(
      AuthManagerHelper authManager, FeedRepository feedRepository, PlaceProvider placeProvider,
      LabelRepository labelRepository, GeocoderRepositoryImpl geocoderRepository,
      SearchFilterRepository searchFilterRepository) {
    // Lets a caller pass the six collaborators directly. If the Companion method returns null, the
    // call ends in a NullPointerException instead of handing back a null machine.
    return Preconditions.checkNotNullFromProvides(IssuesFragModule.Companion.providesFeedReducer$core_harfordcountyyouclickwefixRelease(authManager, feedRepository, placeProvider, labelRepository, geocoderRepository, searchFilterRepository));
  }
}
