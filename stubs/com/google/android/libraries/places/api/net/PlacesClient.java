// Stand-in for Google Places' PlacesClient (see api/Places.java): the two calls the project makes
// (base/wrappers/RxLocationForwarderImpl.kt). The implementation is GeocoderPlacesClient.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.tasks.Task;

/**
 * Places' client also declares fetchPhoto and findCurrentPlace.
 */
public interface PlacesClient {
    Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request);

    Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request);
}
