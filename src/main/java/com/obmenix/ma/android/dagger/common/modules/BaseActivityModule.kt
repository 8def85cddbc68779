/*
 * Gives Dagger a DisplayService and a SnackbarUtil, both built from the activity passed to the
 * constructor. With PerActivity, each is created once per activity component and reused for every
 * injection within it.
 */
package com.obmenix.ma.android.dagger.common.modules

import android.app.Activity

import com.obmenix.base.dagger.common.scopes.PerActivity
import com.obmenix.base.service.DisplayService
import com.obmenix.base.util.SnackbarUtil
import com.obmenix.ma.android.R

import dagger.Module
import dagger.Provides

@Module
class BaseActivityModule(private val activity: Activity) {



    @PerActivity
    @Provides
    fun providesDisplayService(): DisplayService {
        return DisplayService(activity)
    }



    @PerActivity
    @Provides
    fun providesSnackbarUtil(): SnackbarUtil {
        return SnackbarUtil(activity, R.id.snackbarlocation, android.R.id.content)
    }
}
