/*
 * Dagger module that supplies app-wide timing values: the computation Scheduler under the
 * "computation" name, and a splash delay in milliseconds.
 */
package com.obmenix.ma.android.dagger.common.modules

import com.obmenix.base.dagger.common.scopes.PerApplication

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

import javax.inject.Named

@Module
class SchedulerModule {

    @PerApplication
    @Provides
    @Named("computation")
    fun provideComputationScheduler(): Scheduler {
        return Schedulers.computation()
    }

    @PerApplication
    @Provides
    fun provideSplashDelay(): Long {
        // This is an unqualified Long binding, so any injected Long resolves to 2000 ms.
        return SchedulerModule.DELAY_MILLIS
    }

    companion object {
        private val DELAY_MILLIS: Long = 2000L
    }

}
