// Stand-in for Google Places' LocationBias (see api/Places.java): an area whose results come first.
package com.google.android.libraries.places.api.model;

public interface LocationBias {
}
