/*
 * Enumerates address hints, each paired with its lowercase string value.
 */
package com.obmenix.ma.android.actions

enum class AddressHint(val hint: String) {
    Address("address"),
    Location("location"),
    None("none"),
}
