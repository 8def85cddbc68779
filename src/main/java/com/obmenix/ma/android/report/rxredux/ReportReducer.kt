/*
 * Turns each report-screen action into a new ReportState by copying only the sub-states that the
 * action touches. reduce dispatches on the action type, and many branches end in reduceSteps,
 * which recomputes the status of every wizard step from the location, category, duplicate, image
 * and detail sub-states. The navigation helpers read those statuses and skip VOID steps when
 * moving forward or back. One-shot signals for the view, such as errors, keyboard hiding and
 * activity starts, are placed in base.singleEvent, and base.busy counts outstanding busy signals.
 * A pending transaction id in the location state must be accepted by a RefreshDraft before its
 * draft is merged, and a non-zero id keeps the location step incomplete.
 */
package com.obmenix.ma.android.report.rxredux

import com.obmenix.base.location.Geo
import com.obmenix.base.location.GeoAddress
import com.obmenix.base.location.PlaceSuggestion
import com.obmenix.base.location.SimpleLocation
import com.obmenix.ma.android.R
import com.obmenix.ma.android.actions.Attachments.RefreshAttachments
import com.obmenix.ma.android.actions.Attachments.UploadComplete
import com.obmenix.ma.android.actions.BusyState
import com.obmenix.ma.android.actions.ErrorDetails
import com.obmenix.ma.android.actions.ForceReady
import com.obmenix.ma.android.actions.GeocoderSearchResult
import com.obmenix.ma.android.actions.MapReady
import com.obmenix.ma.android.actions.Message
import com.obmenix.ma.android.actions.NavigationAction
import com.obmenix.ma.android.actions.PlaceSearchResult
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.actions.ProvideUserName
import com.obmenix.ma.android.actions.ReadyState
import com.obmenix.ma.android.actions.Report.AckConfirmStep
import com.obmenix.ma.android.actions.Report.CameraChange
import com.obmenix.ma.android.actions.Report.CameraMoving
import com.obmenix.ma.android.actions.Report.CategoryQuery
import com.obmenix.ma.android.actions.Report.ChangeVisibilityMode
import com.obmenix.ma.android.actions.Report.ClearAnswer
import com.obmenix.ma.android.actions.Report.ClearCategories
import com.obmenix.ma.android.actions.Report.ConfirmLocation
import com.obmenix.ma.android.actions.Report.HideKeyboard
import com.obmenix.ma.android.actions.Report.ImageSelected
import com.obmenix.ma.android.actions.Report.LocationPrecisionWarning
import com.obmenix.ma.android.actions.Report.MoveBack
import com.obmenix.ma.android.actions.Report.MoveForward
import com.obmenix.ma.android.actions.Report.MoveTo
import com.obmenix.ma.android.actions.Report.PlaceFetch
import com.obmenix.ma.android.actions.Report.PlaceSearch
import com.obmenix.ma.android.actions.Report.ReenableSubmit
import com.obmenix.ma.android.actions.Report.RefreshDraft
import com.obmenix.ma.android.actions.Report.SetLatLngOrigin
import com.obmenix.ma.android.actions.Report.SubmitAnswer
import com.obmenix.ma.android.actions.Report.SubmitForm
import com.obmenix.ma.android.actions.Report.SubmitFormAsGuest
import com.obmenix.ma.android.actions.Report.SubmitLocation
import com.obmenix.ma.android.actions.Report.ToggleMapType
import com.obmenix.ma.android.actions.Report.UseCurrentLocation
import com.obmenix.ma.android.actions.RetryImages
import com.obmenix.ma.android.actions.ReverseGeocoderResult
import com.obmenix.ma.android.actions.StartActivity
import com.obmenix.ma.android.actions.UIAction
import com.obmenix.ma.android.data.report.findWithLocation
import com.obmenix.ma.android.data.report.Draft
import com.obmenix.ma.android.issues.newDetail.ImageMachine.ImageState
import com.obmenix.ma.android.report.LocationState
import com.obmenix.ma.android.report.ReportState
import com.obmenix.ma.android.report.RequestCategoryState
import com.obmenix.ma.android.report.StepState
import com.obmenix.ma.android.report.StepStatus
import com.obmenix.ma.android.report.SynopsisState

/**
 * Holds no fields of its own, so a single instance can serve any number of states; every branch
 * builds its result with copy calls.
 */
class ReportReducer : ReduxReducer<ReportState, PresenterAction> {
    companion object {
        /**
         * Passed as the exclusion argument to hasInvalidValues, both when computing the details
         * step status and when checking an acknowledged draft.
         */
        val EXCLUDE_LIST = listOf("base")
    }

    /**
     * The when takes the first branch that matches. If an action is also a broader type, such as
     * ErrorDetails being a UIAction, the earlier branch handles it and later ones never see it.
     * Actions with no branch fall through to else and leave the state unchanged.
     */
    override fun reduce(state: ReportState, action: PresenterAction): ReportState {
        return when (action) {
            is RefreshDraft -> reduceRefreshDraft(state, action)
            is ProvideUserName -> state.copy(personalInformationState = state.personalInformationState.copy(user = action.username))
                    .let {
                        // userSignedIn is true for any username that is not blank, so an empty or
                        // whitespace-only name counts as signed out.
                        it.copy(requestCategoryState = it.requestCategoryState.copy(userSignedIn = !action.username.isBlank()))
                    }
            is AckConfirmStep -> return reduceAckConfirmStep(state, action)
            is NavigationAction -> return reduceNavigationAction(state, action)
            is PlaceSearch -> state.copy(locationState = state.locationState.copy(address = action.query, addressSearchPending = true))
            is CameraChange -> reduceSteps(state.copy(locationState = state.locationState.copy(location = action.location, zoom = action.zoom, pendingTransactionId = action.transactionId)))
            is UseCurrentLocation -> reduceSteps(state.copy(locationState = state.locationState.copy(pendingTransactionId = action.transactionId)))
            is CameraMoving -> state.copy(locationState = state.locationState.copy(isMoving = true, stepState = StepState(StepStatus.INVALID), pendingTransactionId = 0))
            is PlaceFetch -> state.copy(locationState = state.locationState.copy(stepState = StepState(StepStatus.INVALID), pendingTransactionId = 0))
            is PlaceSearchResult -> reduceSteps(state.copy(locationState = state.locationState.copy(addressSearchPending = false, addressCandidate = action.places)))
            is ReverseGeocoderResult -> state.copy(locationState = state.locationState.copy(address = action.address))
            is GeocoderSearchResult -> state.copy(locationState = state.locationState.copy(addressCandidate = action.result.map {
                // Each geocoder result becomes a suggestion. The !! requires fromAddress to yield
                // a non-null address for every result, or this line throws.
                PlaceSuggestion(
                        SimpleLocation.fromAddress(it).address!!)
            }))
            is ClearCategories -> state.copy(requestCategoryState = RequestCategoryState(emptyList()))
            is CategoryQuery -> state.copy(requestCategoryState = state.requestCategoryState.copy(query = action.query))
            is RefreshAttachments ->
                reduceImageState(state.imageState, action).let { newImageState ->
                    state.copy(imageState = newImageState, synopsisState = reduceUris(newImageState, state, action))
                }
            is MapReady -> state.copy(locationState = state.locationState.refresh)
            is ToggleMapType -> reduceMapType(state)
            is SetLatLngOrigin -> state.copy(synopsisState = state.synopsisState.copy(choice = action.origin))
            is LocationPrecisionWarning -> state.copy(synopsisState = state.synopsisState.copy(precisePoint = action.point, showLocationPrecisionWarning = action.visible))
            is ClearAnswer,
            is SubmitAnswer -> state;
            is ChangeVisibilityMode -> reduceChangeVisibilityMode(state, action)
            is ImageSelected -> state.imageState.copy(currentIndex = action.position).let { imageState ->
                state.copy(synopsisState = state.synopsisState.copy(thumbnailPath = imageState.thumbnail), imageState = imageState)
            }
            is SubmitForm, is SubmitFormAsGuest -> state.copy(notifyOnUploadComplete = state.imageState.isUploading, isSubmitInProgress = true)
            is ReenableSubmit -> state.copy(isSubmitInProgress = false)
            is RetryImages -> state.copy(notifyOnUploadComplete = true)
            is UploadComplete -> reduceUploadComplete(state, action)
            is ConfirmLocation -> state.copy(synopsisState = state.synopsisState.copy(confirmationRequiredLocation = false))

            is ErrorDetails -> {
                // Any error clears the moving flag, the pending address search and the transaction
                // id. It then publishes the error itself as the single event.
                state.copy(locationState = state.locationState.copy(isMoving = false, addressSearchPending = false, pendingTransactionId = 0),
                        base = state.base.copy(singleEvent = action))
            }
            is UIAction -> return reduceUIAction(state, action)

            else -> state
        }
    }

    /**
     * An invalid upload always emits a retry message, and its button dispatches RetryImages, which
     * turns notifyOnUploadComplete back on. A valid upload reports completion only when that flag
     * is set. Either path clears the flag afterwards.
     */
    private fun reduceUploadComplete(state: ReportState, uploadComplete: UploadComplete): ReportState {
        return if (!uploadComplete.isValid) {
            state.copy(base = state.base.copy(singleEvent = ErrorDetails(Message(actionId =
                                                                                    R.string.err_retry_btn_text,
                                                                                    action = RetryImages,
                                                                                    textId = R.string.retry_image_message))),
                    notifyOnUploadComplete = false)
        } else {
            // The flag is set by SubmitForm while images are still uploading, or by RetryImages.
            // Clearing it here makes the completion message appear once per request.
            if (state.notifyOnUploadComplete) {
                state.copy(base = state.base.copy(
                        singleEvent = ErrorDetails(Message(actionId = R.string.ok, textId = R.string.rpt_photo_uploading_complete))),
                        notifyOnUploadComplete = false)

            } else {
                // A completed upload that nobody asked to hear about changes nothing.
                state
            }
        }
    }

    /**
     * Always takes the non-low-visibility path, so it also hides the keyboard, resets the address
     * search and reruns reduceSteps.
     */
    private fun reduceRegularVisibility(reportState: ReportState): ReportState {
        return reduceChangeVisibilityMode(reportState, ChangeVisibilityMode(false))
    }

    /**
     * Switching to low visibility only sets the flag. Switching back also emits HideKeyboard,
     * drops address candidates, restores the search text from the synopsis address and recomputes
     * step statuses.
     */
    private fun reduceChangeVisibilityMode(reportState: ReportState, action: ChangeVisibilityMode): ReportState {
        val newUiState = reportState.uiState.copy(lowVisibility = action.lowVisibility)
        val changeVisibility = reportState.copy(uiState = newUiState)
        return if (action.lowVisibility) {
            changeVisibility
        } else {
            // Clearing addressCandidate matters here, because reduceSteps marks the location step
            // VALID only when the candidate list is empty.
            val capturedMapState = reportState.copy(base = reportState.base.copy(singleEvent = HideKeyboard()),
                    locationState = reportState.locationState.copy(
                            addressCandidate = emptyList(), address = reportState.synopsisState.address))
            // newUiState is applied again because capturedMapState was copied from the original
            // state, not from changeVisibility.
            reduceSteps(capturedMapState.copy(uiState = newUiState))
        }
    }

    /**
     * Every UIAction becomes the single event. StartActivity also drops any busy count to zero
     * through ForceReady.
     */
    private fun reduceUIAction(reportState: ReportState, action: UIAction): ReportState {
        val newState = reportState.copy(base = reportState.base.copy(singleEvent = action))
        return if (action is StartActivity) reduceNavigationAction(newState, ForceReady) else newState
    }

    /**
     * Flips between the two map styles. The when has no else, so it covers every MapStyle value
     * handled here.
     */
    private fun reduceMapType(reportState: ReportState): ReportState {
        return when (reportState.locationState.mapType) {
            LocationState.MapStyle.Satellite ->
                reportState.copy(locationState = reportState.locationState.copy(mapType = LocationState.MapStyle.Default))
            LocationState.MapStyle.Default ->
                reportState.copy(locationState = reportState.locationState.copy(mapType = LocationState.MapStyle.Satellite))
        }
    }

    /**
     * A draft is merged only when isValidForTransaction accepts the current pending transaction
     * id; otherwise the state comes back unchanged.
     */
    private fun reduceRefreshDraft(reportState: ReportState, action: RefreshDraft): ReportState {
        var newState = reportState
        if (action.isValidForTransaction(reportState.locationState.pendingTransactionId)) {
            newState = reduceDraft(newState, action.draft)
            // Of the possible sources, only SubmitLocation leads back to regular visibility after
            // merging.
            when (action.source) {
                is SubmitLocation -> {
                    newState = reduceRegularVisibility(newState)
                }
            }
        }
        return newState
    }

    /**
     * Merges a draft into every sub-state and then recomputes the steps. The location part takes
     * camera, address and attribution from the draft, clears candidates and movement, and resets
     * the transaction id to 0. That meets two of the three conditions for a VALID location step.
     */
    private fun reduceDraft(reportState: ReportState, draft: Draft): ReportState {
        // A missing category means anonymity is not permitted. For example, if disguiseReporter is
        // true in the draft but requestCategory is null, disguiseReporter becomes false below.
        val permitAnonymousReporting = draft.requestCategory?.permitAnonymousReporting ?: false
        val synopsisState = reportState.synopsisState.copyAndMerge(draft)
        val locationState = reportState.locationState.copy(location = draft.mapLocation, zoom = draft.mapZoom, isMoving = false,
                reportAddress = draft.address,
                addressCandidate = emptyList(), address = draft.address, attribution = draft.attribution,
                pendingTransactionId = 0)
        val requestCategoryState = reportState.requestCategoryState.copyAndMerge(draft)
        val duplicateIssueState = reportState.duplicateIssueState
                .copy(duplicateIssueList = draft.duplicateIssues)
        val detailsState = reportState.detailsState.copyAndMerge(draft)
        // Organization and request names fall back to empty strings, and the private, guest and
        // anonymous flags fall back to false, when the draft has no category data.
        val personalInformationState = reportState.personalInformationState
                .copy(disguiseReporter = draft.disguiseReporter && permitAnonymousReporting,
                        orgName = draft.sparseRequestCategory?.organization ?: "",
                        requestName = draft.sparseRequestCategory?.title ?: "",
                        privateRequestTypeSelected = draft.sparseRequestCategory?.privateVisibility ?: false,
                        permitGuestReporting = draft.requestCategory?.permitGuestReporting ?: false,
                        permitAnonymousReporting = permitAnonymousReporting)
        return reportState.copy(synopsisState = synopsisState, locationState = locationState, requestCategoryState = requestCategoryState,
                duplicateIssueState = duplicateIssueState, detailsState = detailsState, personalInformationState = personalInformationState).let {
            reduceSteps(it)
        }
    }

    /**
     * Derives each step's status from its sub-state alone and does not change the current step.
     * VOID steps are the ones the forward and back moves skip.
     */
    private fun reduceSteps(state: ReportState): ReportState {
        val locationState = state.locationState
        val requestCategoryState = state.requestCategoryState
        val duplicateIssueState = state.duplicateIssueState
        val imageState = state.imageState
        val detailsState = state.detailsState

        // The location step is VALID only with a non-blank reportAddress, no pending transaction
        // and no open candidates. For example, after CameraChange with transactionId 5 it stays
        // INCOMPLETE until a refreshed draft resets the id to 0.
        val locationStepState = locationState.stepState.copy(status = if (!locationState.reportAddress.isBlank()
                && locationState.pendingTransactionId == 0 && locationState.addressCandidate.isEmpty())
            StepStatus.VALID else StepStatus.INCOMPLETE)
        // The category step depends only on whether a category has been chosen.
        val requestCategoryStepState = requestCategoryState.stepState.copy(status = if (requestCategoryState.requestCategory != null)
            StepStatus.VALID else StepStatus.INCOMPLETE)
        // The duplicates step appears only when the draft listed duplicates and submission isn't
        // blocked; otherwise it is VOID and skipped.
        val duplicatesStepState = duplicateIssueState.stepState.copy(status =
                if (duplicateIssueState.duplicateIssueList.isNotEmpty() && !requestCategoryState.blockedSubmission) StepStatus.VALID else StepStatus.VOID)

        // A blocked category removes the image step and forces the details step to INVALID below.
        val imageStepState = imageState.stepState.copy(status = if (requestCategoryState.blockedSubmission) StepStatus.VOID else StepStatus.VALID)
        val detailStepState = detailsState.stepState.copy(status =
                if (detailsState.hasInvalidValues(EXCLUDE_LIST) || requestCategoryState.blockedSubmission) StepStatus.INVALID else StepStatus.VALID)

        return state.copy(locationState = locationState.copy(stepState = locationStepState),
                requestCategoryState = requestCategoryState.copy(stepState = requestCategoryStepState),
                duplicateIssueState = duplicateIssueState.copy(stepState = duplicatesStepState),
                imageState = imageState.copy(stepState = imageStepState),
                detailsState = detailsState.copy(stepState = detailStepState))
    }

    /**
     * A draft with no invalid values and no blocking category just moves forward. A null
     * isBlockSubmission counts as not blocking because of the != true check.
     */
    private fun reduceAckConfirmStep(state: ReportState, action: AckConfirmStep): ReportState {
        if (!action.draft.hasInvalidValues(EXCLUDE_LIST) && action.draft.sparseRequestCategory?.isBlockSubmission != true) {
            return state.reduceMoveForward()
        } else {
            // Otherwise the draft is merged, and the acknowledged step is marked INVALID with the
            // server messages, replacing the status that reduceSteps just computed.
            val currentState = reduceDraft(state, action.draft).replaceStepState(action.step) {
                StepState(StepStatus.INVALID, action.messages)
            }
            // On the Details step the user stays put to see the messages. Any other step still
            // advances.
            return if (currentState.currentStep == ReportState.Step.Details) {
                currentState
            } else {
                currentState.reduceMoveForward()
            }
        }
    }

    /**
     * BusyState adds one, ReadyState subtracts one but never below 0, and ForceReady resets to 0.
     * For example, two BusyState actions and one ReadyState leave busy at 1.
     */
    private fun reduceNavigationAction(state: ReportState, action: NavigationAction): ReportState {
        return when (action) {
            is MoveForward -> state.reduceMoveForward()
            is MoveBack -> state.reduceMoveBack()
            is MoveTo -> state.reduceMoveTo(action)
            is BusyState -> state.copy(base = state.base.copy(busy = state.base.busy + 1))
            is ReadyState -> state.copy(base = state.base.copy(busy = if (state.base.busy == 0) 0 else state.base.busy - 1))
            is ForceReady -> state.copy(base = state.base.copy(busy = 0))
            else -> state
        }
    }

    /**
     * Picks the first step after the current one that isn't VOID, or stays put if there is none.
     * For example, with statuses VALID, VALID, VOID, VALID and current index 1, it moves to index
     * 3.
     */
    private fun ReportState.reduceMoveForward(): ReportState {
        val newStepIndex = stepStates
                .withIndex()
                .firstOrNull { (index, state) ->
                    index > currentStepIndex
                            && state.status != StepStatus.VOID
                }?.index ?: currentStepIndex
        // The move uses the statuses present before this call. reduceRegularVisibility then hides
        // the keyboard and recomputes them for the new step.
        return reduceRegularVisibility(copy(synopsisState = synopsisState.copy(currentStep = ReportState.Step.toStep(newStepIndex))))
    }

    /**
     * Picks the last non-VOID step before the current one, or stays put. For example, with VALID,
     * VOID, VALID and current index 2, it moves to index 0. Unlike a forward move, it doesn't
     * reset visibility or recompute steps.
     */
    private fun ReportState.reduceMoveBack(): ReportState {
        val newStepIndex =
                stepStates
                        .withIndex()
                        .filter { (index, state) ->
                            index < currentStepIndex
                                    && state.status != StepStatus.VOID
                        }
                        .lastOrNull()?.index ?: currentStepIndex
        return copy(synopsisState = synopsisState.copy(currentStep = ReportState.Step.toStep(newStepIndex)))
    }

    /**
     * Jumps straight to the requested step without checking whether it is VOID.
     */
    private fun ReportState.reduceMoveTo(moveTo: MoveTo): ReportState {
        return copy(synopsisState = synopsisState.copy(currentStep = moveTo.step))
    }

    /**
     * Replaces the attachment list and maximum, and recomputes the current index from the old
     * image state and the new attachment count.
     */
    private fun reduceImageState(imageState: ImageState, action: RefreshAttachments): ImageState {
        return imageState.copy(attachments = action.attachments, maxAttachments = action.max, currentIndex = imageState.generateNewIndex(action.attachments.size))
    }

    /**
     * checkForImageLocation looks at the previous attachments, while imageLocationReportState
     * searches the new ones. An image location is therefore taken over on the refresh in which a
     * located attachment first appears.
     */
    private fun reduceUris(newImageState: ImageState, reportState: ReportState, action: RefreshAttachments): SynopsisState {
        return if (checkForImageLocation(reportState)) {
            imageLocationReportState(newImageState, reportState, action)
        } else {
            reportState.synopsisState.copy(
                    canAddImages = newImageState.canAddImages,
                    thumbnailPath = newImageState.thumbnail
            )
        }
    }

    private fun imageLocationReportState(newImageState: ImageState, reportState: ReportState,
                                         action: RefreshAttachments): SynopsisState {
        val attachment = action.attachments.findWithLocation()
        val geoPoint = attachment?.location
        // The components and address are taken from the attachment only when it has a location.
        // Otherwise they stay null, and the components become an empty GeoAddress below.
        val geoAddress = if (geoPoint != null) attachment?.addressComponents else null
        val address = if (geoPoint != null) attachment?.address else null
        val choice = reportState.synopsisState.choice
        // The choice becomes CONFIRMED only when the attachment's address equals the synopsis
        // address. An already confirmed choice stays confirmed, and any other mismatch keeps the
        // previous choice.
        val newChoice = if (reportState.synopsisState.choice == ImageState.LatlngOrigin.CONFIRMED ||
                attachment?.address != reportState.synopsisState.address) {
            choice
        } else {
            ImageState.LatlngOrigin.CONFIRMED
        }

        // latlngImage and addressImage are null when no new attachment carries a location.
        return reportState.synopsisState.copy(canAddImages = newImageState.canAddImages, thumbnailPath = newImageState.thumbnail,
                choice = newChoice,
                latlngImage = geoPoint?.let { Geo.latLng(it) },
                addressImage = geoPoint?.let { address }, addressComponentsImage = geoAddress ?: GeoAddress())
    }

    // Image locations are only taken over while no known attachment has one and the report isn't saved yet
    private fun checkForImageLocation(reportState: ReportState) =
            reportState.imageState.attachments.findWithLocation() == null
                    && reportState.synopsisState.reportStatus != "ReportStatus:SAVED"
}
