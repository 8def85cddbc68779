/*
 * Holds a locale with translation and settings maps; the one-argument constructor fixes locale to
 * "en".
 */
package com.obmenix.base.api.objects

data class RemoteStrings(
    val locale: String = "en",
    val translations: Map<String, String> = emptyMap(),
    val settings: Map<String, String> = emptyMap()
) {
    constructor(translations: Map<String, String> = emptyMap()) : this("en", translations)
}
