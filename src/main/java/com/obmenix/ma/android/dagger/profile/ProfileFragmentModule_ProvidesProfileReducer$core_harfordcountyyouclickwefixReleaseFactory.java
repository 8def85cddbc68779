/*
 * Factory for the profile ReduxMachine. On each get(), it resolves the auth helper, user profile
 * repository and push token manager, then passes them to a static method called directly on
 * ProfileFragmentModule rather than through its companion. The returned machine is null-checked
 * before use. Because the class is a Factory, it can act as the machine provider for either
 * ReduxStore factory.
 */
package com.obmenix.ma.android.dagger.profile;

import com.obmenix.base.login.AuthManagerHelper;
import com.obmenix.base.login.UserProfileRepository;
import com.obmenix.base.pushNotification.PushTokenManager;
import com.obmenix.base.rxbase.ReduxMachine;
import com.obmenix.ma.android.actions.PresenterAction;
import com.obmenix.ma.android.profile.ProfileState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileFragmentModule_ProvidesProfileReducer$core_harfordcountyyouclickwefixReleaseFactory implements Factory<ReduxMachine<ProfileState, PresenterAction>> {
  private final Provider<AuthManagerHelper> authManagerHelperProvider;

  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  private final Provider<PushTokenManager> pushTokenManagerProvider;

  /**
   * Only stores the providers; constructing the factory resolves no dependency.
   */
  public ProfileFragmentModule_ProvidesProfileReducer$core_harfordcountyyouclickwefixReleaseFactory(
      Provider<AuthManagerHelper> authManagerHelperProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<PushTokenManager> pushTokenManagerProvider) {
    this.authManagerHelperProvider = authManagerHelperProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    this.pushTokenManagerProvider = pushTokenManagerProvider;
  }

  @Override
  public ReduxMachine<ProfileState, PresenterAction> get() {
    // Arguments follow the module method's parameter order: auth helper, profile repository, push
    // token manager.
    return providesProfileReducer$core_harfordcountyyouclickwefixRelease(authManagerHelperProvider.get(), userProfileRepositoryProvider.get(), pushTokenManagerProvider.get());
  }

  public static ProfileFragmentModule_ProvidesProfileReducer$core_harfordcountyyouclickwefixReleaseFactory create(
      Provider<AuthManagerHelper> authManagerHelperProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<PushTokenManager> pushTokenManagerProvider) {
    // Same as calling the constructor with these three providers.
    return new ProfileFragmentModule_ProvidesProfileReducer$core_harfordcountyyouclickwefixReleaseFactory(authManagerHelperProvider, userProfileRepositoryProvider, pushTokenManagerProvider);
  }

  public static ReduxMachine<ProfileState, PresenterAction> providesProfileReducer$core_harfordcountyyouclickwefixRelease(
      AuthManagerHelper authManagerHelper, UserProfileRepository userProfileRepository,
      PushTokenManager pushTokenManager) {
    // A null from the module method makes checkNotNullFromProvides throw, so callers never receive
    // a null machine.
    return Preconditions.checkNotNullFromProvides(ProfileFragmentModule.providesProfileReducer$core_harfordcountyyouclickwefixRelease(authManagerHelper, userProfileRepository, pushTokenManager));
  }
}
