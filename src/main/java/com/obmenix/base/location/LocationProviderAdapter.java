/*
 * Combines a Maps LocationSource, a location listener and Google API client connection callbacks
 * into one contract. It adds operations to start, stop and fake location updates.
 */
package com.obmenix.base.location;

import android.Manifest;
import android.location.Location;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.maps.LocationSource;

public interface LocationProviderAdapter extends LocationSource, LocationListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
	/**
	 * This is the fine-location permission array, ready to pass to a runtime permission request.
	 */
	String[] FINE_LOCATION_PERMISSIONS = { Manifest.permission.ACCESS_FINE_LOCATION };

	void forceMockLocation(PresetLocation preset);
	void releaseLocationFaking();
	Location getLastLocationIfAvailable();
	void stopActiveLocationUpdates();
	void startHighAccuracyLocationUpdates();
	void setupGoogleApiClient();
	void stopUpdates();
}
