/*
 * Supplies the profile screen's Redux pieces to ProfileFragmentComponent. The companion providers
 * build a ReduxMachine from ProfileState.reducer, then wrap that same machine in a ReduxStore that
 * starts from a default ProfileState. BindsModule adds ProfileViewModel to the multibound
 * ViewModel map. Both providers are PerActivity, so within one component the store and any other
 * consumer of the machine share a single instance.
 */
package com.obmenix.ma.android.dagger.profile

import androidx.lifecycle.ViewModel

import com.obmenix.base.dagger.common.ViewModelKey
import com.obmenix.base.dagger.common.scopes.PerActivity
import com.obmenix.base.login.AuthManagerHelper
import com.obmenix.base.login.UserProfileRepository
import com.obmenix.base.pushNotification.PushTokenManager
import com.obmenix.base.rxbase.ReduxMachine
import com.obmenix.base.rxbase.ReduxStore
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.profile.ProfileState
import com.obmenix.ma.android.profile.ProfileViewModel

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

import kotlin.jvm.JvmStatic

/**
 * Dagger module providing the profile redux machine, store and view model
 */
@Module(includes = [ProfileFragmentModule.BindsModule::class])
class ProfileFragmentModule {

    @Module
    interface BindsModule {
        @Binds
        @IntoMap
        @ViewModelKey(ProfileViewModel::class)
        fun bindMyViewModel(profileViewModel: ProfileViewModel): ViewModel
    }

    @Module
    companion object {

        /**
         * JvmStatic lets Dagger call these companion providers statically, without creating a
         * ProfileFragmentModule instance.
         */
        @PerActivity
        @JvmStatic
        @Provides
        internal fun providesProfileReducer(
                authManagerHelper: AuthManagerHelper,
                userProfileRepository: UserProfileRepository,
                pushTokenManager: PushTokenManager
        ): ReduxMachine<ProfileState, PresenterAction> {
            return ProfileState.reducer(authManagerHelper, userProfileRepository, pushTokenManager)
        }

        @PerActivity
        @JvmStatic
        @Provides
        internal fun providesProfileReduxStore(
                profileReduxStore: ReduxMachine<ProfileState, PresenterAction>
        ): ReduxStore<ProfileState, PresenterAction> {
            // The parameter named profileReduxStore is the machine from providesProfileReducer,
            // and the store starts from a default ProfileState().
            return ReduxStore(
                    ProfileState(),
                    profileReduxStore
            )
        }
    }
}
