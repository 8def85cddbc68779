// Stand-in for Google Places' FindAutocompletePredictionsRequest (see api/Places.java): the query, the area to prefer,
// the type filter and the session.
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.LocationBias;
import com.google.android.libraries.places.api.model.TypeFilter;

public final class FindAutocompletePredictionsRequest {
    private final String query;
    private final LocationBias locationBias;
    private final TypeFilter typeFilter;
    private final AutocompleteSessionToken sessionToken;

    private FindAutocompletePredictionsRequest(Builder builder) {
        this.query = builder.query;
        this.locationBias = builder.locationBias;
        this.typeFilter = builder.typeFilter;
        this.sessionToken = builder.sessionToken;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Getters are package-private here, public in Places; there is no getSessionToken.
     */
    String getQuery() {
        return query;
    }

    LocationBias getLocationBias() {
        return locationBias;
    }

    TypeFilter getTypeFilter() {
        return typeFilter;
    }

    /**
     * Places' builder also sets countries, origin and a location restriction.
     */
    public static final class Builder {
        private String query;
        private LocationBias locationBias;
        private TypeFilter typeFilter;
        private AutocompleteSessionToken sessionToken;

        private Builder() {
        }

        public Builder setQuery(String query) {
            this.query = query;
            return this;
        }

        public Builder setLocationBias(LocationBias locationBias) {
            this.locationBias = locationBias;
            return this;
        }

        public Builder setTypeFilter(TypeFilter typeFilter) {
            this.typeFilter = typeFilter;
            return this;
        }

        public Builder setSessionToken(AutocompleteSessionToken sessionToken) {
            this.sessionToken = sessionToken;
            return this;
        }

        public FindAutocompletePredictionsRequest build() {
            return new FindAutocompletePredictionsRequest(this);
        }
    }
}
