/*
 * Reports whether location is available by scanning the LocationManager's enabled providers for
 * GPS or network.
 */
package com.obmenix.base.location;

import android.location.LocationManager;

/**
 * Use this to determine if location services are enabled.
 */
public class LocationEnabledHelper {
	private final LocationManager locationManager;

	public LocationEnabledHelper(final LocationManager locationManager) {
		this.locationManager = locationManager;
	}

	public boolean isLocationEnabled() {
		// getProviders(true) returns only enabled providers, so a device with just the passive
		// provider enabled yields false.
		for (String provider : locationManager.getProviders(true)) {
			if (provider.equalsIgnoreCase(LocationManager.GPS_PROVIDER)
					|| provider.equalsIgnoreCase(LocationManager.NETWORK_PROVIDER)) {
				return true;
			}
		}
		return false;
	}
}
