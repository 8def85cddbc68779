/*
 * Holds a named geographic point that is Parcelable, so it can travel in a Parcel. Factory methods
 * build it from a Google Places result, a LatLng or a Location, and unknown() marks missing
 * coordinates. getName falls back to formatted coordinates when the name is blank. Equality
 * compares names plus proximity rather than exact coordinates.
 */
package com.obmenix.base.location;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.obmenix.base.constants.BaseLocationConstants;
import com.obmenix.base.util.LocationUtils;
import com.obmenix.base.util.ObjectUtil;
import org.apache.commons.lang3.StringUtils;

public class Place implements Parcelable {
	private double placeLat;
	private double placeLng;
	private String name;
	private boolean shouldReload = false;
	private boolean unknown = false;
	private String attribution;

	public static Place defaultPlace() {
		// The name is empty, so getName on this place returns the formatted default coordinates.
		return new Place("", BaseLocationConstants.NEW_HAVEN_LATLNG);
	}

	public Place() {

	}
	public Place(String name, LatLng coordinates) {
		this(name, coordinates, null);
	}

	public Place(String name, LatLng coordinates, String attrib) {
		setName(name);
		setCoordinates(coordinates);
		setAttribution(attrib);
	}

	private void setAttribution(String attribution) {
		this.attribution = attribution;
	}

	public static Place fromGooglePlace(com.google.android.libraries.places.api.model.Place googlePlace, String fallbackName) {
		if (googlePlace == null) {
			return null;
		}
		// The Places address text is preferred, and fallbackName is used only when that address is
		// null.
		String name = googlePlace.getAddress() != null ? googlePlace.getAddress().toString() : fallbackName;

		// Attributions are joined one per line. A null result is turned into an empty string later
		// by getAttribution.
		return new Place(
				name,
				googlePlace.getLatLng(),
				StringUtils.join(googlePlace.getAttributions(), "\n"));
	}

	public String getAttribution() {
		return StringUtils.defaultString(attribution);
	}

	public Place(String name, Location location) {
		this(name, new LatLng(location.getLatitude(), location.getLongitude()));
	}

	public static Place unknown() {
		Place p = new Place();
		p.setUnknown(true);
		return p;
	}

	public static Place from(LatLng latLng) {
		if (latLng == null) {
			// A null LatLng yields a place flagged unknown, with coordinates 0,0 and a null name.
			return unknown();
		} else {
			return new Place(null, latLng);
		}
	}

	/**
	 * Fields are read in exactly the order writeToParcel writes them: name, reload flag, latitude,
	 * longitude, attribution, unknown flag. Any change must be made on both sides.
	 */
	private Place(Parcel in) {
		name = in.readString();
		shouldReload = (in.readByte() != 0);
		placeLat = in.readDouble();
		placeLng = in.readDouble();
		attribution = in.readString();
		unknown = (in.readByte() != 0);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(name);
		dest.writeByte((byte) (shouldReload ? 1 : 0));
		dest.writeDouble(getPlaceLat());
		dest.writeDouble(getPlaceLng());
		dest.writeString(attribution);
		dest.writeByte((byte) (unknown ? 1 : 0));
	}

	public static final Creator<Place> CREATOR = new Creator<Place>() {
		@Override
		public Place createFromParcel(Parcel in) {
			return new Place(in);
		}

		@Override
		public Place[] newArray(int size) {
			return new Place[size];
		}
	};

	public void setUnknown(boolean unknown) {
		this.unknown = unknown;
	}

	public boolean isUnknown() {
		return unknown;
	}

	public boolean hasName() {
		return StringUtils.isNotBlank(name);
	}

	public String getName() {
		if (StringUtils.isBlank(name)) {
			// A blank name is shown as coordinates to four decimals, so 12.345678,-7.654321
			// becomes "12.3457,-7.6543". String.format uses the default locale, so the decimal
			// separator can vary.
			return coordinates();
		}
		return name;
	}

	private String coordinates() {
		return String.format("%.4f,%.4f", getPlaceLat(), getPlaceLng());
	}

	/**
	 * Unlike getName(), only a null name falls back to the default, and an empty or blank name is
	 * returned unchanged.
	 */
	public String getName(String defaultName) {
		return (name != null) ? name : defaultName;
	}

	public void setName(String name) {
		this.name = name;
	}

	public double getPlaceLat() {
		return placeLat;
	}

	public LatLng getPlaceLatLng() {
		return new LatLng(getPlaceLat(), getPlaceLng());
	}

	public double getPlaceLng() {
		return placeLng;
	}

	public String getPoint() {
		// This uses Java's default double-to-string conversion, so precision is not trimmed as it
		// is in getName.
		return placeLat+","+placeLng;
	}

	public void setCoordinates(LatLng coordinates) {
		// coordinates must be non-null, since both fields are read from it directly.
		this.placeLat = coordinates.latitude;
		this.placeLng = coordinates.longitude;
	}

	@Override
	public String toString() {
		return "Place [name=" + name + ", placeLat=" + getPlaceLat() + ", placeLng=" + getPlaceLng() + "]";
	}

	public boolean isNear(Place p) {
		// The distance check is delegated to LocationUtils.within with a threshold of 10.0, in
		// whatever unit that helper uses.
		return LocationUtils.INSTANCE.within(getPlaceLatLng(), p.getPlaceLatLng(), 10.0);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null) return false;
		if (getClass() != o.getClass()) return false;
		Place otherPlace = (Place) o;
		// Names must match exactly, including both being null, and the points must be near each
		// other. shouldReload, unknown and attribution are not compared.
		if (!ObjectUtil.equals(name, otherPlace.name) || !isNear(otherPlace)) {
			return false;
		}
		return true;
	}

	public boolean getShouldReload() {
		return shouldReload;
	}

	public void setShouldReload(final boolean shouldReload) {
		this.shouldReload = shouldReload;
	}

	public enum SearchFlavor {Home, Nearby, Explicit}
}
