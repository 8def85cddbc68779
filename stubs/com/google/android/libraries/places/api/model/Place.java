// Stand-in for Google Places' Place (see api/Places.java): a place found by the Geocoder-backed client, with the
// fields the project asks for (Place.Field) and reads (RxLocationForwarderImpl.kt, base/location/Place.java).
// Fields that were not asked for are null, as with Places. Parcelable, so that the autocomplete screen can hand it
// back in its result Intent.
package com.google.android.libraries.places.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Place implements Parcelable {

    public enum Field {
        ID, NAME, LAT_LNG, ADDRESS, ADDRESS_COMPONENTS, TYPES
    }

    /** The place types the stand-in tells apart (the first four are the ones the project checks). */
    public enum Type {
        STREET_ADDRESS, PREMISE, SUBPREMISE, INTERSECTION, ROUTE, LOCALITY, ADMINISTRATIVE_AREA_LEVEL_1, COUNTRY, POSTAL_CODE
    }

    private final String id;
    private final String name;
    private final LatLng latLng;
    private final String address;
    private final AddressComponents addressComponents;
    private final List<Type> types;

    /** Made by the stand-in's client from a Geocoder address. */
    public Place(String id, String name, LatLng latLng, String address, AddressComponents addressComponents, List<Type> types) {
        this.id = id;
        this.name = name;
        this.latLng = latLng;
        this.address = address;
        this.addressComponents = addressComponents;
        this.types = types == null ? null : Collections.unmodifiableList(new ArrayList<>(types));
    }

    /** This place with only the given fields set. */
    public Place withOnly(List<Field> fields) {
        return new Place(
                fields.contains(Field.ID) ? id : null,
                fields.contains(Field.NAME) ? name : null,
                fields.contains(Field.LAT_LNG) ? latLng : null,
                fields.contains(Field.ADDRESS) ? address : null,
                fields.contains(Field.ADDRESS_COMPONENTS) ? addressComponents : null,
                fields.contains(Field.TYPES) ? types : null);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public String getAddress() {
        return address;
    }

    public AddressComponents getAddressComponents() {
        return addressComponents;
    }

    public List<Type> getTypes() {
        return types;
    }

    /** Third-party attributions to show with the place: the Geocoder gives none. */
    public List<String> getAttributions() {
        return null;
    }

    @Override
    public String toString() {
        return "Place{id=" + id + ", name=" + name + ", latLng=" + latLng + ", address=" + address
                + ", addressComponents=" + addressComponents + ", types=" + types + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(id);
        out.writeString(name);
        out.writeParcelable(latLng, flags);
        out.writeString(address);
        if (addressComponents == null) {
            out.writeInt(-1);
        } else {
            List<AddressComponent> list = addressComponents.asList();
            out.writeInt(list.size());
            for (AddressComponent component : list) {
                out.writeString(component.getName());
                out.writeString(component.getShortName());
                out.writeStringList(component.getTypes());
            }
        }
        if (types == null) {
            out.writeInt(-1);
        } else {
            out.writeInt(types.size());
            for (Type type : types) {
                out.writeString(type.name());
            }
        }
    }

    public static final Creator<Place> CREATOR = new Creator<Place>() {
        @Override
        public Place createFromParcel(Parcel in) {
            String id = in.readString();
            String name = in.readString();
            LatLng latLng = in.readParcelable(LatLng.class.getClassLoader());
            String address = in.readString();
            AddressComponents components = null;
            int count = in.readInt();
            if (count >= 0) {
                List<AddressComponent> list = new ArrayList<>(count);
                for (int i = 0; i < count; i++) {
                    String componentName = in.readString();
                    String shortName = in.readString();
                    List<String> componentTypes = new ArrayList<>();
                    in.readStringList(componentTypes);
                    list.add(new AddressComponent(componentName, shortName, componentTypes));
                }
                components = AddressComponents.newInstance(list);
            }
            List<Type> types = null;
            int typeCount = in.readInt();
            if (typeCount >= 0) {
                types = new ArrayList<>(typeCount);
                for (int i = 0; i < typeCount; i++) {
                    types.add(Type.valueOf(in.readString()));
                }
            }
            return new Place(id, name, latLng, address, components, types);
        }

        @Override
        public Place[] newArray(int size) {
            return new Place[size];
        }
    };
}
