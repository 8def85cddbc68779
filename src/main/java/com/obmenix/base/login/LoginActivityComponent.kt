/*
 * Activity-scoped subcomponent, built from LoginActivityModule, that fills LoginActivity's
 * injected fields.
 */
package com.obmenix.base.login

import com.obmenix.base.dagger.common.scopes.PerActivity
import dagger.Subcomponent

@PerActivity
@Subcomponent(modules = [LoginActivityModule::class])
interface LoginActivityComponent {
    fun inject(activity: LoginActivity)
}
