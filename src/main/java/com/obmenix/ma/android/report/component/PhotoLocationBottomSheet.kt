/*
 * A bottom sheet that lets the user pick either the report's location or the location read from a
 * photo, and passes the choice to an ActionsListener. bind builds the content and returns the
 * sheet so calls can be chained. If the report has no usable location of its own, it shows a
 * verify layout describing the photo address. Otherwise it shows a conflict layout listing both
 * addresses. A touch outside does not dismiss the sheet, and a cancel is reported through
 * onBottomSheetCancel.
 */
package com.obmenix.ma.android.report.component

import android.content.Context
import android.view.LayoutInflater
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.obmenix.base.constants.BaseLocationConstants
import com.obmenix.base.location.GeoAddress
import com.obmenix.ma.android.R
import com.obmenix.ma.android.databinding.LocationConflictBottomSheetBinding
import com.obmenix.ma.android.databinding.LocationVerifyBottomSheetBinding
import com.obmenix.ma.android.report.SynopsisState

class PhotoLocationBottomSheet(context: Context,
                               private val actionsListener: ActionsListener) : BottomSheetDialog(context) {

    fun bind(synopsisState: SynopsisState): PhotoLocationBottomSheet {
        if (!defaultReportLocation(synopsisState)) {
            val binding = LocationConflictBottomSheetBinding.inflate(LayoutInflater.from(context))

            setContentView(binding.root)
            binding.addressFromReportButtonLatLngConflict.setOnClickListener { actionsListener.onReportLocationPick() }
            // The image address and coordinates are unwrapped with !!, so they must be non-null in
            // the state when this button is clicked.
            binding.addressFromImageButtonLatLngConflict.setOnClickListener {
                actionsListener.onImageLocationPick(
                    synopsisState.addressImage!!,
                    synopsisState.latlngImage!!,
                    synopsisState.addressComponentsImage
                )
            }
            // A missing or blank address falls back to the no_address text built from the
            // coordinates' toString.
            binding.addressFromReportLatLngVerify.text =
                    if (synopsisState.addressReport.isNullOrBlank()) context.getString(
                        R.string.no_address,
                        synopsisState.latlngReport.toString())
                    else synopsisState.addressReport
            binding.addressFromImageLatLngVerify.text =
                    if (synopsisState.addressImage.isNullOrBlank()) context.getString(
                        R.string.no_address,
                        synopsisState.latlngImage.toString())
                    else synopsisState.addressImage
        } else {
            val binding = LocationVerifyBottomSheetBinding.inflate(LayoutInflater.from(context))

            setContentView(binding.root)
            // The verify layout describes only the photo address, because the report location
            // counts as default here.
            binding.dialogDescription.text =
                    context.getString(R.string.locationVerifyText, synopsisState.addressImage)
            binding.addressFromReportButtonLatLngVerify.setOnClickListener { actionsListener.onReportLocationPick() }
            binding.addressFromImageButtonLatLngVerify.setOnClickListener {
                actionsListener.onImageLocationPick(
                    synopsisState.addressImage!!,
                    synopsisState.latlngImage!!,
                    synopsisState.addressComponentsImage
                )
            }
        }
        setCanceledOnTouchOutside(false)
        setOnCancelListener { actionsListener.onBottomSheetCancel() }

        return this
    }

    /**
     * True when the report coordinates equal BaseLocationConstants.US_CENTER_LATLNG or its address
     * is null or blank. Either case selects the verify layout.
     */
    private fun defaultReportLocation(synopsisState: SynopsisState): Boolean {
        return (synopsisState.latlngReport == BaseLocationConstants.US_CENTER_LATLNG) || synopsisState.addressReport.isNullOrBlank()
    }

    interface ActionsListener {
        fun onReportLocationPick()

        fun onImageLocationPick(
            address: String,
            latLng: LatLng,
            addressComponents: GeoAddress
        )

        fun onBottomSheetCancel()
    }
}
