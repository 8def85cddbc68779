/*
 * Dagger subcomponent that injects AboutActivity with the activity-scoped bindings from
 * BaseActivityModule.
 */
package com.obmenix.ma.android.dagger.about

import com.obmenix.base.dagger.common.scopes.PerActivity
import com.obmenix.ma.android.about.AboutActivity
import com.obmenix.ma.android.dagger.common.modules.BaseActivityModule

import dagger.Subcomponent

/**
 * The dependency graph.
 */
@PerActivity
@Subcomponent(
        modules = [
            BaseActivityModule::class
        ]
)
interface AboutActivityComponent {
    fun inject(aboutActivity: AboutActivity)
}
