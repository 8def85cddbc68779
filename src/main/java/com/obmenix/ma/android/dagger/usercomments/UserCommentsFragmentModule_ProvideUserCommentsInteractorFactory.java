/*
 * Dagger factory that produces a UserCommentsInteractor by pulling the repository and auth helper
 * from their providers and delegating to the module's provides method. Each get() resolves both
 * dependencies and routes through the static helper, which rejects a null result. The constructor
 * and create() only store the module and providers, so nothing is resolved until get() runs.
 */
package com.obmenix.ma.android.dagger.usercomments;

import com.obmenix.base.login.AuthManagerHelper;
import com.obmenix.ma.android.data.UserCommentsRepository;
import com.obmenix.ma.android.usercomments.domain.UserCommentsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserCommentsFragmentModule_ProvideUserCommentsInteractorFactory implements Factory<UserCommentsInteractor> {
  private final UserCommentsFragmentModule module;

  private final Provider<UserCommentsRepository> userCommentsRepositoryProvider;

  private final Provider<AuthManagerHelper> authManagerHelperProvider;

  public UserCommentsFragmentModule_ProvideUserCommentsInteractorFactory(
      UserCommentsFragmentModule module,
      Provider<UserCommentsRepository> userCommentsRepositoryProvider,
      Provider<AuthManagerHelper> authManagerHelperProvider) {
    this.module = module;
    this.userCommentsRepositoryProvider = userCommentsRepositoryProvider;
    this.authManagerHelperProvider = authManagerHelperProvider;
  }

  @Override
  public UserCommentsInteractor get() {
    // Dependencies are fetched here, at call time, in argument order: repository first, then auth
    // helper.
    return provideUserCommentsInteractor(module, userCommentsRepositoryProvider.get(), authManagerHelperProvider.get());
  }

  public static UserCommentsFragmentModule_ProvideUserCommentsInteractorFactory create(
      UserCommentsFragmentModule module, Provider<UserCommentsRepository> userCommentsRepositoryProvider,
      Provider<AuthManagerHelper> authManagerHelperProvider) {
    return new UserCommentsFragmentModule_ProvideUserCommentsInteractorFactory(module, userCommentsRepositoryProvider, authManagerHelperProvider);
  }

  public static UserCommentsInteractor provideUserCommentsInteractor(
      UserCommentsFragmentModule instance, UserCommentsRepository userCommentsRepository,
      AuthManagerHelper authManagerHelper) {
    // Throws NullPointerException if the module method returns null, so a broken binding fails at
    // injection time instead of later in the fragment.
    return Preconditions.checkNotNullFromProvides(instance.provideUserCommentsInteractor(userCommentsRepository, authManagerHelper));
  }
}
