// Stand-in for Google Places' FetchPlaceRequest (see api/Places.java): which place, which of its fields, which session.
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FetchPlaceRequest {
    private final String placeId;
    private final List<Place.Field> placeFields;
    private final AutocompleteSessionToken sessionToken;

    private FetchPlaceRequest(Builder builder) {
        this.placeId = builder.placeId;
        this.placeFields = Collections.unmodifiableList(new ArrayList<>(builder.placeFields));
        this.sessionToken = builder.sessionToken;
    }

    public static Builder builder(String placeId, List<Place.Field> placeFields) {
        return new Builder(placeId, placeFields);
    }

    /**
     * These getters are package-private here but public in Places, which also has getSessionToken.
     */
    String getPlaceId() {
        return placeId;
    }

    List<Place.Field> getPlaceFields() {
        return placeFields;
    }

    public static final class Builder {
        private final String placeId;
        private final List<Place.Field> placeFields;
        private AutocompleteSessionToken sessionToken;

        private Builder(String placeId, List<Place.Field> placeFields) {
            if (placeId == null || placeId.isEmpty()) throw new IllegalArgumentException("Place ID must not be empty.");
            if (placeFields == null) throw new NullPointerException("Place fields must not be null.");
            this.placeId = placeId;
            this.placeFields = placeFields;
        }

        public Builder setSessionToken(AutocompleteSessionToken sessionToken) {
            this.sessionToken = sessionToken;
            return this;
        }

        public FetchPlaceRequest build() {
            return new FetchPlaceRequest(this);
        }
    }
}
