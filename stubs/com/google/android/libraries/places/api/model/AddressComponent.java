// Stand-in for Google Places' AddressComponent (see api/Places.java): one part of an address (its long name, short
// name and Google-style types such as "route" or "locality"), as RxLocationForwarderImpl.createGeoAddress reads it.
package com.google.android.libraries.places.api.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AddressComponent {
    private final String name;
    private final String shortName;
    private final List<String> types;

    /** Made by the stand-in's client from a Geocoder address. */
    public AddressComponent(String name, String shortName, List<String> types) {
        this.name = name;
        this.shortName = shortName;
        this.types = Collections.unmodifiableList(new ArrayList<>(types));
    }

    public String getName() {
        return name;
    }

    public String getShortName() {
        return shortName;
    }

    public List<String> getTypes() {
        return types;
    }

    @Override
    public String toString() {
        return "AddressComponent{name=" + name + ", shortName=" + shortName + ", types=" + types + "}";
    }
}
