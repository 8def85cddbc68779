/*
 * Draft holds the in-progress state of an issue report as an immutable value, so changes are made
 * by copying it with new arguments. Its constructor defaults derive the map centre and zoom from
 * the location and address. Its lazy properties derive a LatLng and per-question field values from
 * that same data. The map extensions check and strip validation state on field values keyed by
 * question primary key.
 */
package com.obmenix.ma.android.data.report

import com.google.android.gms.maps.model.LatLng
import com.obmenix.base.constants.BaseLocationConstants
import com.obmenix.base.location.Geo
import com.obmenix.base.location.GeoAddress
import com.obmenix.base.objects.DetailedServiceRequestType
import com.obmenix.base.objects.Issue
import com.obmenix.base.objects.Question
import com.obmenix.base.objects.ServiceRequestType
import com.obmenix.ma.android.actions.AddressHint
import com.obmenix.ma.android.actions.AddressType
import com.obmenix.ma.android.actions.Report.SubmitLocation
import com.obmenix.ma.android.report.FieldValue

/**
 *  The object used to populate and build an issue.
 */
data class Draft(
    val state: String = "ReportStatus:NEW",
    val location: Geo.Point? = null,
    val locationSource: SubmitLocation.LocationSource = SubmitLocation.LocationSource.Default,
    val attribution: String? = null,
    val address: String = "",
    val addressComponents: GeoAddress = GeoAddress(),
    val requestCategory: DetailedServiceRequestType? = null,
    val sparseRequestCategory: ServiceRequestType? = null,
    val fieldValues: Map<String, FieldValue> = emptyMap(),
    val disguiseReporter: Boolean = false,
    val mapLocation: Geo.Point = location ?: Geo.point(BaseLocationConstants.US_CENTER_LATLNG),
    // Zoom in close for a known address, less for a known point, otherwise show the whole country
    val mapZoom: Float = if (!address.isBlank()) {
        18f
    } else if (location != null && Geo.latLng(location) != BaseLocationConstants.US_CENTER_LATLNG) {
        // A location equal to the country centre counts as unknown, so a draft with a blank
        // address and that point gets zoom 3, the same as a null location.
        13f
    } else {
        3f
    },
    val requestCategories: List<ServiceRequestType> = emptyList(),
    val duplicateIssues: List<Issue> = emptyList(),
    val confirmationRequiredLocation: Boolean = false,
    val showForeignCategoryWarning: Boolean = false,
    val showUnaffiliatedCategoryWarning: Boolean = false,
    val showNoCategoryWarning: Boolean = false,
    val categoryChanged: Boolean = false,
    val addressHint: AddressHint = AddressHint.None,
    val addressType: AddressType = AddressType.Unknown
) {

    // Serializers that honour transient skip these delegate fields, and each copied instance
    // computes its own value on first access.
    @delegate:Transient
    val latLng: LatLng? by lazy { location?.let { Geo.latLng(it) } }

    @delegate:Transient
    val fields: Map<Question, FieldValue> by lazy {
        requestCategory?.questions?.associateWith {
            // Questions with no stored value get a fresh FieldValue carrying the question's
            // required flag, and a null category gives an empty map.
            fieldValues[it.primaryKey] ?: FieldValue(isRequired = it.isRequired)
        } ?: emptyMap()
    }

    fun hasInvalidValues(exclude: List<String> = emptyList()) =
        fieldValues.hasInvalidValues(exclude)

    val detailsPresent: Boolean
        get() {
            // True only when some field other than summary is not blank.
            return fieldValues.isEmpty().not() && fieldValues.any { (key, field) ->
                key != "summary" && field.isBlank.not()
            }
        }
}

/**
 * An empty map gives false; otherwise any value with errors whose key is not excluded makes the
 * result true.
 */
fun Map<String, FieldValue>.hasInvalidValues(
    exclude: List<String> = emptyList()
) = isNotEmpty() && any { it.value.hasNoErrors.not() && exclude.contains(it.key).not() }

fun Map<String, FieldValue>.withoutMessages(): Map<String, FieldValue> =
    mapValues { (_, v) -> v.withoutMessages() }
