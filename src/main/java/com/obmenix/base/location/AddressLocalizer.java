/*
 * Builds display strings from a GeoAddress by collecting chosen fields into a list and joining
 * them with ", ". Each private helper appends at most one part to the caller's list, so the order
 * of helper calls sets the order of the output.
 */
package com.obmenix.base.location;

import org.apache.commons.lang3.StringUtils;

import java.util.ArrayList;

public class AddressLocalizer {
	public static String getShortAddressString(final GeoAddress address) {
		ArrayList<String> addressParts = new ArrayList<String>();
		getAddressLocalityString(address, addressParts);
		// When neither locality nor sub-locality is set, this falls back to the full joined
		// address lines.
		if (addressParts.isEmpty()) {
			return getAddressString(address);
		}
		return addressParts.get(0);
	}

	public static String getAddressString(final GeoAddress address) {
		ArrayList<String> addressParts = new ArrayList<String>();
		for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
			addressParts.add(address.getAddressLines().get(i));
		}
		return StringUtils.join(addressParts, ", ");
	}

	public static String getAddressLocalityAndRegionString(final GeoAddress address) {
		ArrayList<String> addressParts = new ArrayList<String>();
		getAddressLocalityString(address, addressParts);
		getAddressAdminString(address, addressParts);
		return StringUtils.join(addressParts, ", ");
	}

	private static void getAddressLocalityString(final GeoAddress address, ArrayList<String> addressParts) {
		// Locality takes priority, and sub-locality is added only when locality is null.
		if (address.getLocality() != null) {
			addressParts.add(address.getLocality());
		} else if (address.getSubLocality() != null) {
			addressParts.add(address.getSubLocality());
		}
	}

	private static void getAddressAdminString(final GeoAddress address, ArrayList<String> addressParts) {
		if (address.getRegion() != null) {
			addressParts.add(address.getRegion());
		}
	}
}
