/*
 * Binds two forwarders once per application-scoped component. The OAuth forwarder needs no inputs;
 * the location forwarder is built from the Context and the PlacesClient supplied by Dagger.
 */
package com.obmenix.base.dagger.common.modules

import android.content.Context

import com.google.android.libraries.places.api.net.PlacesClient
import com.obmenix.base.dagger.common.scopes.PerApplication
import com.obmenix.base.forwarder.OAuthStateServiceForwarder
import com.obmenix.base.forwarder.OAuthStateServiceForwarderImpl
import com.obmenix.base.wrappers.RxLocationForwarder
import com.obmenix.base.wrappers.RxLocationForwarderImpl

import dagger.Module
import dagger.Provides

@Module
class WrappersModule {

    @Provides
    @PerApplication
    internal fun provideOAuthStateServiceForwarder(): OAuthStateServiceForwarder {
        return OAuthStateServiceForwarderImpl()
    }

    @Provides
    @PerApplication
    fun provideRxLocationForwarder(context: Context, placesClient: PlacesClient): RxLocationForwarder {
        return RxLocationForwarderImpl(context, placesClient)
    }
}
