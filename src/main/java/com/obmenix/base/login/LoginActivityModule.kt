/*
 * Supplies the login screen's activity-scoped objects. A reducer built from the auth helper,
 * profile repository and push token manager is wrapped in a ReduxStore with an empty
 * LoginActivityState. LoginViewModel is bound into the ViewModel map under its class, so the
 * injected factory can build it. DisplayService and SnackbarUtil wrap the Activity passed to the
 * constructor.
 */
package com.obmenix.base.login

import android.app.Activity
import androidx.lifecycle.ViewModel
import com.obmenix.base.dagger.common.ViewModelKey
import com.obmenix.base.dagger.common.scopes.PerActivity
import com.obmenix.base.pushNotification.PushTokenManager
import com.obmenix.base.rxbase.ReduxMachine
import com.obmenix.base.rxbase.ReduxStore
import com.obmenix.base.service.DisplayService
import com.obmenix.base.util.SnackbarUtil
import com.obmenix.ma.android.actions.PresenterAction
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import javax.inject.Named
import kotlin.jvm.JvmStatic

@Module(includes = [LoginActivityModule.BindsModule::class])
class LoginActivityModule(private val activity: Activity) {
    @Module
    companion object {
        @PerActivity
        @Provides
        @JvmStatic
        fun providesLoginReducer(
            authManager: AuthManagerHelper,
            userProfileRepository: UserProfileRepository,
            pushTokenManager: PushTokenManager): ReduxMachine<LoginViewModel.LoginActivityState, PresenterAction> =
                LoginViewModel.reducer(authManager, userProfileRepository, pushTokenManager)

        @PerActivity
        @Provides
        @JvmStatic
        fun providesLoginReduxStore(
          loginReduxStore: @JvmSuppressWildcards ReduxMachine<LoginViewModel.LoginActivityState, PresenterAction>
        ) = ReduxStore(LoginViewModel.LoginActivityState(), loginReduxStore)
    }

    @Module
    interface BindsModule {
        @Binds
        @IntoMap
        @ViewModelKey(LoginViewModel::class)
        fun bindMyViewModel(loginViewModel: LoginViewModel): ViewModel
    }

    @PerActivity
    @Provides
    fun providesDisplayService() = DisplayService(activity)

    /**
     * Both Named ints must be bound by an enclosing component for this graph to compile.
     */
    @PerActivity
    @Provides
    fun providesSnackbarUtil(@Named("snackbarLocationResId") snackbarLocationResId: Int,
                             @Named("contentResId") contentResId: Int) =
            SnackbarUtil(activity, snackbarLocationResId, contentResId)
}
