/*
 * Immutable map from link name to possibly null link, empty by default.
 */
package com.obmenix.base.api.objects

data class DiscoveryLinks(val links: Map<String, String?> = mapOf())
