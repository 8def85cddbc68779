// Stand-in for Google Places' Autocomplete widget entry points (see api/Places.java), as GooglePlacePickerService.kt
// uses them: IntentBuilder builds the Intent that starts the autocomplete screen (AutocompleteActivity, in this
// package), and getPlaceFromIntent reads the Place that screen returns with RESULT_OK.
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;

import com.google.android.libraries.places.api.model.LocationBias;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.ArrayList;
import java.util.List;

public final class Autocomplete {
    static final String EXTRA_MODE = "places_stand_in.mode";
    static final String EXTRA_FIELDS = "places_stand_in.fields";
    static final String EXTRA_BIAS = "places_stand_in.bias"; // double[]{swLat, swLng, neLat, neLng}
    static final String EXTRA_TYPE_FILTER = "places_stand_in.type_filter";
    static final String EXTRA_HINT = "places_stand_in.hint";
    static final String EXTRA_PLACE = "places_stand_in.place";

    private Autocomplete() {
    }

    public static Place getPlaceFromIntent(Intent intent) {
        if (intent == null) throw new NullPointerException("Intent must not be null.");
        Place place = intent.getParcelableExtra(EXTRA_PLACE);
        if (place == null) throw new IllegalArgumentException("The Intent holds no Place.");
        return place;
    }

    /**
     * Places' builder also sets countries, an initial query and a location restriction.
     */
    public static class IntentBuilder {
        private final AutocompleteActivityMode mode;
        private final List<Place.Field> fields;
        private LocationBias locationBias;
        private TypeFilter typeFilter;
        private String hint;

        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> fields) {
            if (mode == null) throw new NullPointerException("Mode must not be null.");
            if (fields == null) throw new NullPointerException("Place fields must not be null.");
            this.mode = mode;
            this.fields = new ArrayList<>(fields);
        }

        public IntentBuilder setLocationBias(LocationBias locationBias) {
            this.locationBias = locationBias;
            return this;
        }

        public IntentBuilder setTypeFilter(TypeFilter typeFilter) {
            this.typeFilter = typeFilter;
            return this;
        }

        public IntentBuilder setHint(String hint) {
            this.hint = hint;
            return this;
        }

        public Intent build(Context context) {
            Intent intent = new Intent(context, AutocompleteActivity.class);
            intent.putExtra(EXTRA_MODE, mode.name());
            ArrayList<String> names = new ArrayList<>();
            for (Place.Field field : fields) names.add(field.name());
            intent.putStringArrayListExtra(EXTRA_FIELDS, names);
            if (locationBias instanceof RectangularBounds) {
                RectangularBounds bounds = (RectangularBounds) locationBias;
                intent.putExtra(EXTRA_BIAS, new double[]{
                        bounds.getSouthwest().latitude, bounds.getSouthwest().longitude,
                        bounds.getNortheast().latitude, bounds.getNortheast().longitude});
            }
            if (typeFilter != null) intent.putExtra(EXTRA_TYPE_FILTER, typeFilter.name());
            if (hint != null) intent.putExtra(EXTRA_HINT, hint);
            return intent;
        }
    }
}
