/*
 * Wraps the list of geographies returned in a response body.
 */
package com.obmenix.base.api.objects

import com.obmenix.base.objects.Geography

data class GeographyResponse(val geographies: List<Geography>)
