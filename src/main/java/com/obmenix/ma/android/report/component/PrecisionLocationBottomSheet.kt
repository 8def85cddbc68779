/*
 * A bottom sheet for a location precision warning. It offers the report's address or a precise
 * point from the photo. Every path, including cancel, dispatches LocationPrecisionWarning(false,
 * null) to the ReportViewModel. Choosing the precise point also submits it as an Image-sourced
 * location.
 */
package com.obmenix.ma.android.report.component

import android.content.Context
import android.view.LayoutInflater
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.obmenix.base.util.toFriendlyString
import com.obmenix.ma.android.R
import com.obmenix.ma.android.actions.AddressHint
import com.obmenix.ma.android.actions.Report.LocationPrecisionWarning
import com.obmenix.ma.android.actions.Report.SubmitLocation
import com.obmenix.ma.android.databinding.LocationPrecisionBottomSheetBinding
import com.obmenix.ma.android.report.ReportViewModel
import com.obmenix.ma.android.report.SynopsisState

class PrecisionLocationBottomSheet(context: Context, private val reportViewModel: ReportViewModel) :
    BottomSheetDialog(context) {

    fun bind(synopsisState: SynopsisState): PrecisionLocationBottomSheet {
        val binding = LocationPrecisionBottomSheetBinding.inflate(LayoutInflater.from(context))

        setContentView(binding.root)
        binding.addressFromReportButton.setOnClickListener {
            reportViewModel.dispatch(
                LocationPrecisionWarning(false, null)
            )
        }
        binding.addressFromLatlngButton.setOnClickListener {
            // With no precise point the click does nothing, so neither action is dispatched.
            if (synopsisState.precisePoint == null) return@setOnClickListener
            // The warning action is dispatched first, then the location. The address text is the
            // point's friendly coordinate string, with an empty address list.
            reportViewModel.dispatchAll(
                LocationPrecisionWarning(false, null),
                SubmitLocation(
                    synopsisState.precisePoint,
                    SubmitLocation.LocationSource.Image,
                    18.0f,
                    synopsisState.precisePoint.latLng.toFriendlyString,
                    addressList = listOf(),
                    addressHint = AddressHint.Location
                )
            )
        }
        binding.addressFromReport.text =
                if (synopsisState.addressReport.isNullOrBlank()) context.getString(
                    R.string.no_address,
                    synopsisState.latlngReport.toString())
                else synopsisState.addressReport
        // Shows the precise point's friendly coordinates, or the no_address text when there is no
        // point.
        binding.addressFromLatLng.text = if (synopsisState.precisePoint != null)
            synopsisState.precisePoint.latLng.toFriendlyString else context.getString(R.string.no_address)
        setCanceledOnTouchOutside(false)
        setOnCancelListener {
            reportViewModel.dispatch(LocationPrecisionWarning(false, null))
        }
        return this
    }
}
