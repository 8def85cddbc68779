/*
 * Makes the injection graph supply DaggerViewModelFactory wherever a ViewModelProvider.Factory is
 * requested.
 */
package com.obmenix.base.factories

import androidx.lifecycle.ViewModelProvider
import dagger.Binds
import dagger.Module

@Module
abstract class ViewModelFactoryModule {
    @Binds
    abstract fun bindViewModelFactory(viewModelFactory: DaggerViewModelFactory): ViewModelProvider.Factory
}
