// Stand-in for Google Places' PlacesClient implementation (see api/Places.java). It answers from Android's Geocoder
// instead of Google's servers:
// - findAutocompletePredictions: the Geocoder's addresses for the query (at most 5), those inside the request's
//   RectangularBounds first; each becomes a prediction whose place id fetchPlace understands.
// - fetchPlace: the address behind a prediction's place id (ids carry their coordinates, so an id not seen before is
//   answered by reverse-geocoding them); unknown ids fail with an ApiException, as Places does.
// Both run on a background thread and return a gms Task.
// All the stand-ins that geocode (this client and rxlocation's Geocoding) ask ONE Geocoder per application,
// geocoder(context). Under Robolectric a test feeds it: shadowOf(GeocoderPlacesClient.geocoder(app)).setFromLocation(..).
package com.google.android.libraries.places.api.net;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AddressComponent;
import com.google.android.libraries.places.api.model.AddressComponents;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.LocationBias;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class GeocoderPlacesClient implements PlacesClient {
    private static final int MAX_RESULTS = 5;
    private static final int STATUS_NOT_FOUND = 9011; // Places' "NOT_FOUND" status code
    private static final long GEOCODER_TIMEOUT_SECONDS = 10;

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "places-stand-in");
        thread.setDaemon(true);
        return thread;
    });

    /** Addresses behind the place ids handed out so far (a few hundred at most). */
    private static final Map<String, Address> KNOWN = Collections.synchronizedMap(
            new LinkedHashMap<String, Address>(16, 0.75f, true) {
                @Override
                protected boolean removeEldestEntry(Map.Entry<String, Address> eldest) {
                    // Only the 500 most recently used ids are kept. Places ids stay valid, but
                    // here an evicted id is answered by reverse-geocoding its coordinates.
                    return size() > 500;
                }
            });

    private static Context geocoderContext;
    private static Geocoder sharedGeocoder;

    private final Context context;

    /** Made by Places.createClient and by the autocomplete screen. */
    public GeocoderPlacesClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The one Geocoder the geocoding stand-ins ask, for this context's application. */
    public static synchronized Geocoder geocoder(Context context) {
        Context application = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (sharedGeocoder == null || geocoderContext != application) {
            geocoderContext = application;
            sharedGeocoder = new Geocoder(application, Locale.getDefault());
        }
        return sharedGeocoder;
    }

    @Override
    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        // The request's session token is never read here; Places uses it to bill a session's
        // queries and fetch together.
        final String placeId = request.getPlaceId();
        final List<Place.Field> fields = request.getPlaceFields();
        return Tasks.call(EXECUTOR, () -> {
            Address address = KNOWN.get(placeId);
            LatLng latLng = coordinatesOf(placeId);
            if (address == null && latLng != null) {
                List<Address> found = fromLocation(geocoder(context), latLng.latitude, latLng.longitude, 1);
                if (!found.isEmpty()) {
                    address = found.get(0);
                }
            }
            if (address == null) {
                throw new ApiException(new Status(STATUS_NOT_FOUND, "NOT_FOUND: no place with id " + placeId));
            }
            Place place = toPlace(placeId, address, latLng);
            return new FetchPlaceResponse(place.withOnly(fields));
        });
    }

    @Override
    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        final String query = request.getQuery() == null ? "" : request.getQuery().trim();
        // Only a RectangularBounds bias is used, and the type filter and session token are
        // ignored, whereas Places narrows predictions by the type filter.
        final LocationBias bias = request.getLocationBias();
        return Tasks.call(EXECUTOR, () -> {
            List<AutocompletePrediction> predictions = new ArrayList<>();
            if (query.isEmpty()) {
                return new FindAutocompletePredictionsResponse(predictions);
            }
            List<Address> inside = new ArrayList<>();
            List<Address> outside = new ArrayList<>();
            for (Address address : fromLocationName(geocoder(context), query, MAX_RESULTS)) {
                if (!address.hasLatitude() || !address.hasLongitude()) continue;
                LatLng point = new LatLng(address.getLatitude(), address.getLongitude());
                if (bias instanceof RectangularBounds && !((RectangularBounds) bias).contains(point)) {
                    outside.add(address);
                } else {
                    inside.add(address);
                }
            }
            inside.addAll(outside);
            for (Address address : inside) {
                String full = fullText(address);
                String id = placeIdOf(address, full);
                KNOWN.put(id, address);
                int comma = full.indexOf(", ");
                String primary = comma < 0 ? full : full.substring(0, comma);
                String secondary = comma < 0 ? "" : full.substring(comma + 2);
                predictions.add(new AutocompletePrediction(id, primary, secondary, query));
            }
            return new FindAutocompletePredictionsResponse(predictions);
        });
    }

    // ---- Geocoder ----

    /** Forward geocoding. On API 33+ through the listener form, which Robolectric's ShadowGeocoder answers. */
    static List<Address> fromLocationName(Geocoder geocoder, String name, int max) throws IOException {
        if (Build.VERSION.SDK_INT >= 33) {
            final CountDownLatch done = new CountDownLatch(1);
            final AtomicReference<List<Address>> result = new AtomicReference<>();
            final AtomicReference<String> error = new AtomicReference<>();
            geocoder.getFromLocationName(name, max, new Geocoder.GeocodeListener() {
                @Override
                public void onGeocode(List<Address> addresses) {
                    result.set(addresses);
                    done.countDown();
                }

                @Override
                public void onError(String message) {
                    error.set(message == null ? "Geocoder error" : message);
                    done.countDown();
                }
            });
            awaitGeocoder(done);
            if (error.get() != null) throw new IOException(error.get());
            return result.get() == null ? Collections.<Address>emptyList() : result.get();
        }
        @SuppressWarnings("deprecation")
        List<Address> found = geocoder.getFromLocationName(name, max);
        return found == null ? Collections.<Address>emptyList() : found;
    }

    /** Reverse geocoding. */
    static List<Address> fromLocation(Geocoder geocoder, double latitude, double longitude, int max) throws IOException {
        @SuppressWarnings("deprecation")
        List<Address> found = geocoder.getFromLocation(latitude, longitude, max);
        return found == null ? Collections.<Address>emptyList() : found;
    }

    private static void awaitGeocoder(CountDownLatch done) throws IOException {
        try {
            if (!done.await(GEOCODER_TIMEOUT_SECONDS, TimeUnit.SECONDS)) {
                throw new IOException("The Geocoder did not answer");
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException("Interrupted while waiting for the Geocoder", e);
        }
    }

    /** Forward geocoding for the other stand-ins (rxlocation's Geocoding). */
    public static List<Address> geocode(Context context, String name, int max) throws IOException {
        return fromLocationName(geocoder(context), name, max);
    }

    /** Reverse geocoding for the other stand-ins (rxlocation's Geocoding). */
    public static List<Address> reverseGeocode(Context context, double latitude, double longitude, int max) throws IOException {
        return fromLocation(geocoder(context), latitude, longitude, max);
    }

    // ---- Address -> Places model ----

    private static String placeIdOf(Address address, String fullText) {
        // Places ids are opaque; these carry coordinates to seven decimals plus the full text's
        // hash, e.g. geo:48.8583700,2.2944800;0000abcd.
        return String.format(Locale.US, "geo:%.7f,%.7f;%08x", address.getLatitude(), address.getLongitude(), fullText.hashCode());
    }

    private static LatLng coordinatesOf(String placeId) {
        if (placeId == null || !placeId.startsWith("geo:")) return null;
        int end = placeId.indexOf(';');
        String[] parts = placeId.substring(4, end < 0 ? placeId.length() : end).split(",");
        if (parts.length != 2) return null;
        try {
            return new LatLng(Double.parseDouble(parts[0]), Double.parseDouble(parts[1]));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Place toPlace(String id, Address address, LatLng fallback) {
        LatLng latLng = address.hasLatitude() && address.hasLongitude()
                ? new LatLng(address.getLatitude(), address.getLongitude()) : fallback;
        String full = fullText(address);
        int comma = full.indexOf(", ");
        String name = comma < 0 ? full : full.substring(0, comma);
        return new Place(id, name, latLng, full, components(address), types(address));
    }

    /** The address on one line: its address lines, or else its parts. */
    private static String fullText(Address address) {
        List<String> parts = new ArrayList<>();
        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
            String line = address.getAddressLine(i);
            if (line != null && !line.trim().isEmpty()) parts.add(line.trim());
        }
        if (parts.isEmpty()) {
            String street = join(" ", address.getSubThoroughfare(), address.getThoroughfare());
            if (street.isEmpty() && address.getFeatureName() != null) street = address.getFeatureName();
            for (String part : Arrays.asList(street, address.getLocality(), join(" ", address.getAdminArea(), address.getPostalCode()),
                    address.getCountryName())) {
                if (part != null && !part.isEmpty()) parts.add(part);
            }
        }
        return join(", ", parts.toArray(new String[0]));
    }

    private static AddressComponents components(Address address) {
        List<AddressComponent> list = new ArrayList<>();
        add(list, address.getSubThoroughfare(), address.getSubThoroughfare(), "street_number");
        add(list, address.getThoroughfare(), address.getThoroughfare(), "route");
        add(list, address.getSubLocality(), address.getSubLocality(), "neighborhood", "political");
        add(list, address.getLocality(), address.getLocality(), "locality", "political");
        add(list, address.getSubAdminArea(), address.getSubAdminArea(), "administrative_area_level_2", "political");
        add(list, address.getAdminArea(), address.getAdminArea(), "administrative_area_level_1", "political");
        add(list, address.getCountryName(), address.getCountryCode(), "country", "political");
        add(list, address.getPostalCode(), address.getPostalCode(), "postal_code");
        return AddressComponents.newInstance(list);
    }

    private static void add(List<AddressComponent> list, String name, String shortName, String... types) {
        if (name != null && !name.isEmpty()) {
            list.add(new AddressComponent(name, shortName != null ? shortName : name, Arrays.asList(types)));
        }
    }

    private static List<Place.Type> types(Address address) {
        List<Place.Type> types = new ArrayList<>();
        String feature = address.getFeatureName();
        if (feature != null && (feature.contains(" & ") || feature.contains(" and "))) {
            types.add(Place.Type.INTERSECTION);
        } else if (address.getPremises() != null) {
            types.add(Place.Type.PREMISE);
        } else if (address.getSubThoroughfare() != null && address.getThoroughfare() != null) {
            types.add(Place.Type.STREET_ADDRESS);
        } else if (address.getThoroughfare() != null) {
            types.add(Place.Type.ROUTE);
        } else if (address.getPostalCode() != null && address.getLocality() == null) {
            types.add(Place.Type.POSTAL_CODE);
        } else if (address.getLocality() != null) {
            types.add(Place.Type.LOCALITY);
        } else if (address.getAdminArea() != null) {
            types.add(Place.Type.ADMINISTRATIVE_AREA_LEVEL_1);
        } else if (address.getCountryName() != null) {
            types.add(Place.Type.COUNTRY);
        }
        return types;
    }

    private static String join(String separator, String... parts) {
        StringBuilder out = new StringBuilder();
        for (String part : parts) {
            if (part == null || part.trim().isEmpty()) continue;
            if (out.length() > 0) out.append(separator);
            out.append(part.trim());
        }
        return out.toString();
    }
}
