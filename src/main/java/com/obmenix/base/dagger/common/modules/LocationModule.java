/*
 * Declares the location bindings. A LocationManager taken from the Context's system services feeds
 * a LocationEnabledHelper, and that helper together with the Context builds the LocationAdapter
 * bound as LocationProviderAdapter. RxLocation is built from the Context alone. Every method is
 * @Singleton, so within one component each object is made once and shared.
 */
package com.obmenix.base.dagger.common.modules;

import android.content.Context;
import android.location.LocationManager;

import com.patloew.rxlocation.RxLocation;
import com.obmenix.base.location.LocationAdapter;
import com.obmenix.base.location.LocationEnabledHelper;
import com.obmenix.base.location.LocationProviderAdapter;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class LocationModule
{
    @Provides
    @Singleton
    LocationProviderAdapter provideLocationAdapter(final Context context, final LocationEnabledHelper locationEnabledHelper)
    {
        return new LocationAdapter(context, locationEnabledHelper);
    }

    @Provides
    @Singleton
    LocationManager provideLocationManagerService(Context context)
    {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    @Provides
    @Singleton
    LocationEnabledHelper provideLocationEnabledHelper(final LocationManager locationManager)
    {
        return new LocationEnabledHelper(locationManager);
    }

    @Provides
    @Singleton
    RxLocation provideRxLocation(final Context context)
    {
        return new RxLocation(context);
    }
}
