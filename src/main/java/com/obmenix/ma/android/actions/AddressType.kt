package com.obmenix.ma.android.actions

/**
 * Category for address type
 */
enum class AddressType(val type: String) {
    /**
     * The type strings are snake case and differ from the constant names.
     */
    Intersection("intersection"),
    StreetAddress("street_address"),
    Unknown("unknown"),
}
