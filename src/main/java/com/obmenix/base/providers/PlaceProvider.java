/*
 * Keeps the user's current place and issue label in one private SharedPreferences file and
 * broadcasts changes through three BehaviorSubjects. The place and label flows start with the
 * value read from storage when each subscriber arrives, then continue with live updates from their
 * subject; the bounds flow carries only what emitBounds pushes. getPlace falls back from the
 * stored place to the default place and then to Place.unknown(). setPlace emits only when the new
 * place differs from the current one and then saves it, while setPlaceQuietly saves without
 * emitting.
 */
package com.obmenix.base.providers;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.obmenix.base.R;
import com.obmenix.base.constants.BaseLocationConstants;
import com.obmenix.base.location.LocationProviderAdapter;
import com.obmenix.base.location.Place;
import com.obmenix.base.util.LocationUtils;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import javax.inject.Singleton;

@Singleton
public class PlaceProvider {

    private static final String PREF_PLACE_LNG = "PLACE_LNG";
    private static final String PREF_PLACE_LAT = "PLACE_LAT";
    private static final String PREF_PLACE_NAME = "PLACE_NAME";
    private static final String PREF_PLACE_AVAILABLE = "PLACE_AVAILABLE";
    private static final String PREF_LABEL_AVAILABLE = "ISSUE_LABEL_AVAILABLE";
    private static final String PREF_LABEL = "ISSUE_LABEL";
    private static final String PREF_PLACE = "PLACE_PREFERENCES";
    private final Context context;
    private final LocationProviderAdapter locationAdapter;
    private final BehaviorSubject<Place> placeFlow;
    private final BehaviorSubject<String> labelFlow;
    private final BehaviorSubject<LatLngBounds> boundsFlow;

    /**
     * Null until setDefaultPlace or getDefaultPlace sets it; getPlace reads the field directly and
     * skips it while null.
     */
    private Place defaultPlace;

    public PlaceProvider(Context context, LocationProviderAdapter locationProviderAdapter) {
        this.context = context;
        this.locationAdapter = locationProviderAdapter;
        this.placeFlow = BehaviorSubject.create();
        this.labelFlow = BehaviorSubject.create();
        this.boundsFlow = BehaviorSubject.create();
    }

    /**
     * Select and return a starting LatLng for fragments with maps. Use the last known location
     * if available, then the last set place, and then just a default center of the US.
     */
    public LatLng getStartingLocation() {
        Location lastLocation = locationAdapter.getLastLocationIfAvailable();
        return lastLocation != null ? LocationUtils.INSTANCE.latLng(lastLocation) :
                !getPlace().isUnknown() ? getPlace().getPlaceLatLng() :
                        BaseLocationConstants.US_CENTER_LATLNG;
    }

    public Observable<Place> getPlaceFlow() {
        // defer reads storage at subscription time, not when this method is called. Because
        // placeFlow is a BehaviorSubject, a subscriber arriving after a setPlace gets the stored
        // place and then the subject's last value, so it can see the same place twice.
        return Observable.defer(() -> Observable.just(getPlace())).concatWith(placeFlow);
    }

    public Observable<String> getLabelFlow() {
        return Observable.defer(() -> Observable.just(getStoredLabel())).concatWith(labelFlow);
    }

    public Observable<LatLngBounds> getBoundsFlow() {
        // The subject has no initial value, so subscribers get nothing until emitBounds has run
        // once; after that each new subscriber first receives the latest bounds.
        return Observable.defer(() -> boundsFlow);
    }

    public Location getLastLocationIfAvailable() {
        return locationAdapter.getLastLocationIfAvailable();
    }

    public void setDefaultPlace(Place defaultPlace) {
        this.defaultPlace = defaultPlace;
    }

    public Place getDefaultPlace() {
        // The unknown place created here is kept in the field, so later calls to getPlace fall
        // back to this same instance.
        if (defaultPlace == null) {
            defaultPlace = Place.unknown();
        }
        return defaultPlace;
    }

    public Place getPlace() {
        Place place = getStoredPlace();
        if (place == null) {
            place = defaultPlace;
        }
        if (place == null) {
            place = Place.unknown();
        }
        return place;
    }

    public void setPlace(Place place) {
        if (place != null) {
            // The comparison must run before savePlace: saving first would make getPlace return
            // the new place and suppress every emission.
            if (!place.equals(getPlace())) {
                onNext(place);
            }
            savePlace(place);
        }
    }

    public void emitBounds(LatLngBounds bounds) {
        onNext(bounds);
    }

    public void setLabel(String label) {
        // Unlike setPlace, the label is emitted even when it equals the current one.
        saveLabel(label);
        onNextLabel(label);
    }

    public void setPlaceQuietly(Place place) {
        if (place != null) {
            savePlace(place);
        }
    }

    public void saveLabel(String label) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_PLACE, Context.MODE_PRIVATE);
        // apply writes to disk in the background but updates the in-memory preferences at once, so
        // a following getLabelFlow subscription already reads the new label.
        preferences.edit().putString(PREF_LABEL, label)
                .putBoolean(PREF_LABEL_AVAILABLE, true)
                .apply();
    }

    public void savePlace(Place place) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_PLACE, Context.MODE_PRIVATE);
        // Coordinates are narrowed to float, so getStoredPlace returns them with only about seven
        // significant digits; a stored 12.3456789 comes back as the nearest float, not the exact
        // double.
        preferences
                .edit()
                .putFloat(PREF_PLACE_LAT, (float) place.getPlaceLat())
                .putFloat(PREF_PLACE_LNG, (float) place.getPlaceLng())
                .putString(PREF_PLACE_NAME, place.getName(context.getString(R.string.nearby)))
                .putBoolean(PREF_PLACE_AVAILABLE, true)
                .apply();
    }

    private void onNext(Place place) {
        placeFlow.onNext(place);
    }

    private void onNextLabel(String label) {
        labelFlow.onNext(label);
    }

    private void onNext(LatLngBounds bounds) {
        boundsFlow.onNext(bounds);
    }

    private String getStoredLabel() {
        return getStoredLabel(PREF_LABEL_AVAILABLE, PREF_LABEL);
    }

    private String getStoredLabel(String prefAvailable, String prefLabel) {

        SharedPreferences preferences = context.getSharedPreferences(PREF_PLACE, Context.MODE_PRIVATE);
        // A label that was never saved yields the empty string.
        return preferences.getBoolean(prefAvailable, false) ? preferences.getString(prefLabel, "") : "";
    }

    private Place getStoredPlace() {

        SharedPreferences preferences = context.getSharedPreferences(PREF_PLACE, Context.MODE_PRIVATE);
        if (preferences.getBoolean(PREF_PLACE_AVAILABLE, false)) {
            // The -1 defaults apply only if the flag is set but a coordinate key is missing; the
            // name read below may be null.
            double lat = preferences.getFloat(PREF_PLACE_LAT, (float) -1);
            double lng = preferences.getFloat(PREF_PLACE_LNG, (float) -1);
            String name = preferences.getString(PREF_PLACE_NAME, null);
            return new Place(name, new LatLng(lat, lng));
        }
        return null;
    }


    public enum Key {
        Issues(1913), Community(1914);

        private final int intentCode;

        Key(int intentCode) {
            this.intentCode = intentCode;
        }

        public int intentCode() {
            return this.intentCode;
        }

        /**
         * Any code other than 1906 or 1913 maps to Community, so 1914 and an unknown code such as
         * 0 both give Community.
         */
        public static Key fromCode(int issueTypeCode) {
            // 1906 is also treated as an issues code
            return issueTypeCode == 1906 || issueTypeCode == 1913 ? Issues : Community;
        }
    }
}
