/*
 * Immutable screen state for reviewing a report, combining fields copied from a Draft with
 * location data taken from an image. copyAndMerge refreshes only the draft-backed fields, so the
 * step, image location, thumbnail, precise point and user choice survive each merge, and
 * shouldOfferImageLocation compares the two location sets.
 */
package com.obmenix.ma.android.report

import com.google.android.gms.maps.model.LatLng
import com.obmenix.base.location.Geo
import com.obmenix.base.location.GeoAddress
import com.obmenix.ma.android.data.report.Draft
import com.obmenix.ma.android.issues.newDetail.ImageMachine

/**
 * Report status is a plain string, and shouldOfferImageLocation matches it against the literal
 * "ReportStatus:DRAFT" and "ReportStatus:NEW" values, so the prefix must be kept.
 */
data class SynopsisState(
    val currentStep: ReportState.Step = ReportState.Step.Location,
    val reportStatus: String = "ReportStatus:NONE",
    val location: Geo.Point? = null,
    val zoom: Float? = 13.0f,
    val address: String = "",
    val requestCategory: String = "",
    val confirmationRequiredLocation: Boolean = false,
    val serviceProvider: String = "",
    val thumbnailPath: String = "",
    val showForeignCategoryWarning: Boolean = false,
    val showLocationPrecisionWarning: Boolean = false,
    val showUnaffiliatedCategoryWarning: Boolean = false,
    val showNoCategoryWarning: Boolean = false,
    val canAddImages: Boolean = false,
    val isBlockedSubmission: Boolean = false,
    val latlngImage: LatLng? = null,
    val addressImage: String? = null,
    val addressComponentsImage: GeoAddress = GeoAddress(),
    val latlngReport: LatLng? = null,
    val addressReport: String? = null,
    val precisePoint: Geo.Point? = null,
    val choice: ImageMachine.ImageState.LatlngOrigin = ImageMachine.ImageState.LatlngOrigin.UNKNOWN,
    val privateRequestTypeSelected: Boolean = false
) {
    /**
     * If the image-latlng is known, that it differs from the reported latlng, and the report is
     * still in a draft state, as well as a choice being required from the user, then we will
     * offer it
     */
    fun shouldOfferImageLocation(): Boolean {
        // The checks run in order: a missing image point, a blank image address, a choice already
        // made, or any other status each give false. Otherwise it offers when the points differ by
        // equality, so a null report point with a known image point offers.
        return if (latlngImage == null || addressImage.isNullOrBlank()) false
        else if (choice != ImageMachine.ImageState.LatlngOrigin.UNKNOWN) false
        else if (reportStatus != "ReportStatus:DRAFT" && reportStatus != "ReportStatus:NEW") false
        else (latlngImage!= latlngReport)
    }
    /**
     * A missing request category yields an empty title and provider, and a missing sparse category
     * yields not private and not blocked. Both address and addressReport take draft.address, and a
     * null draft location replaces the current one.
     */
    fun copyAndMerge(draft: Draft) = this.copy(
        reportStatus = draft.state,
        location = draft.location,
        zoom = draft.mapZoom,
        address = draft.address,
        requestCategory = draft.requestCategory?.title ?: "",
        confirmationRequiredLocation = draft.confirmationRequiredLocation,
        serviceProvider = draft.requestCategory?.organization ?: "",
        showForeignCategoryWarning = draft.showForeignCategoryWarning,
        showUnaffiliatedCategoryWarning = draft.showUnaffiliatedCategoryWarning,
        showNoCategoryWarning = draft.showNoCategoryWarning,
        latlngReport = draft.latLng,
        addressReport = draft.address,
        privateRequestTypeSelected = draft.sparseRequestCategory?.privateVisibility ?: false,
        isBlockedSubmission = draft.sparseRequestCategory?.isBlockSubmission() ?: false
    )

}
