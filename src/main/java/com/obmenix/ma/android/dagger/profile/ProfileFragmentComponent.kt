/*
 * Declares the activity-scoped Dagger subcomponent that fills MeFrag's injected fields from the
 * bindings of ProfileFragmentModule.
 */
package com.obmenix.ma.android.dagger.profile

import com.obmenix.base.dagger.common.scopes.PerActivity
import com.obmenix.ma.android.profile.MeFrag

import dagger.Subcomponent

/**
 * Dagger subcomponent that injects [MeFrag]
 */
@PerActivity
@Subcomponent(modules = [ProfileFragmentModule::class])
interface ProfileFragmentComponent {
    fun inject(meFrag: MeFrag)
}
