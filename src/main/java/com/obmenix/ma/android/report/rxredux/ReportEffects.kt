/*
 * Turns incoming presenter actions into streams of follow-up actions for the issue-report stepper,
 * as the side-effect half of a redux-style loop. The single effect picks out InteractorActions,
 * wraps each one's work between BusyState and ReadyState, and hands it to realDispatch, which
 * chooses a handler by action type. Most handlers change the stored draft through
 * reportStepperRepository.updateDraft and emit RefreshDraft with the result, or talk to
 * attachmentsRepository under REPOSITORY_KEY. Location handlers geocode first and then funnel into
 * submitLocation. Submission checks the attachment upload state before sending, then maps the
 * server's IssueStatus to finish, error or validation-error actions.
 */
package com.obmenix.ma.android.report.rxredux

import android.content.Context

import com.obmenix.base.analytics.EventTracker
import com.obmenix.base.data.SearchFilterRepository
import com.obmenix.base.location.Geo
import com.obmenix.base.location.GeoAddress
import com.obmenix.base.location.GeocoderRepository
import com.obmenix.base.login.AuthManagerHelper
import com.obmenix.base.objects.Attachment
import com.obmenix.base.objects.ServiceRequestType
import com.obmenix.base.repository.RemoteStringsRepo
import com.obmenix.base.util.mapError
import com.obmenix.ma.android.R
import com.obmenix.ma.android.actions.Attachments.AddCameraImage
import com.obmenix.ma.android.actions.Attachments.AddImages
import com.obmenix.ma.android.actions.Attachments.ClearAllMedia
import com.obmenix.ma.android.actions.Attachments.RefreshAttachments
import com.obmenix.ma.android.actions.Attachments.UploadComplete
import com.obmenix.ma.android.actions.BusyState
import com.obmenix.ma.android.actions.ErrorDetails
import com.obmenix.ma.android.actions.InteractorAction
import com.obmenix.ma.android.actions.Message
import com.obmenix.ma.android.actions.Nop
import com.obmenix.ma.android.actions.ObserveUser
import com.obmenix.ma.android.actions.PlaceSearchResult
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.actions.ProvideUserName
import com.obmenix.ma.android.actions.ReadyState
import com.obmenix.ma.android.actions.Report.AckConfirmStep
import com.obmenix.ma.android.actions.Report.BackPressed
import com.obmenix.ma.android.actions.Report.CameraChange
import com.obmenix.ma.android.actions.Report.CancelConfirmed
import com.obmenix.ma.android.actions.Report.CancelReport
import com.obmenix.ma.android.actions.Report.ChangeVisibilityMode
import com.obmenix.ma.android.actions.Report.ClearLocation
import com.obmenix.ma.android.actions.Report.ClearMedia
import com.obmenix.ma.android.actions.Report.ConfirmDraft
import com.obmenix.ma.android.actions.Report.ConfirmLocation
import com.obmenix.ma.android.actions.Report.ConfirmStep
import com.obmenix.ma.android.actions.Report.ConfirmWithoutCategories
import com.obmenix.ma.android.actions.Report.DetermineLocationPrecision
import com.obmenix.ma.android.actions.Report.DismissLocationConfirmation
import com.obmenix.ma.android.actions.Report.FetchCategories
import com.obmenix.ma.android.actions.Report.FetchDuplicateIssues
import com.obmenix.ma.android.actions.Report.FinishReport
import com.obmenix.ma.android.actions.Report.FinishReportWithModeration
import com.obmenix.ma.android.actions.Report.InitReport
import com.obmenix.ma.android.actions.Report.IssueCreationResponse
import com.obmenix.ma.android.actions.Report.IssueStatus
import com.obmenix.ma.android.actions.Report.LocationPrecisionWarning
import com.obmenix.ma.android.actions.Report.MoveBack
import com.obmenix.ma.android.actions.Report.MoveTo
import com.obmenix.ma.android.actions.Report.ObserveReport
import com.obmenix.ma.android.actions.Report.PlaceFetch
import com.obmenix.ma.android.actions.Report.PlaceSearch
import com.obmenix.ma.android.actions.Report.PromptLoginForCategories
import com.obmenix.ma.android.actions.Report.ReenableSubmit
import com.obmenix.ma.android.actions.Report.RefreshDraft
import com.obmenix.ma.android.actions.Report.ReportWithName
import com.obmenix.ma.android.actions.Report.ReportWithoutName
import com.obmenix.ma.android.actions.Report.RequestTypeSelected
import com.obmenix.ma.android.actions.Report.ResetJurisdictionalCategoryState
import com.obmenix.ma.android.actions.Report.SubmitForm
import com.obmenix.ma.android.actions.Report.SubmitFormAsGuest
import com.obmenix.ma.android.actions.Report.SubmitLocation
import com.obmenix.ma.android.actions.Report.SubmitLocation.LocationSource
import com.obmenix.ma.android.actions.Report.UnVoteIssue
import com.obmenix.ma.android.actions.Report.UpdateField
import com.obmenix.ma.android.actions.Report.UseCurrentLocation
import com.obmenix.ma.android.actions.Report.UseDraft
import com.obmenix.ma.android.actions.Report.UseMyLocation
import com.obmenix.ma.android.actions.Report.ValidationErrors
import com.obmenix.ma.android.actions.Report.VoteIssue
import com.obmenix.ma.android.actions.RetryImages
import com.obmenix.ma.android.actions.SelectMembershipAfterLogin
import com.obmenix.ma.android.actions.ShowMembershipPicker
import com.obmenix.ma.android.actions.SnackBarDuration
import com.obmenix.ma.android.actions.SnackBarEvent
import com.obmenix.ma.android.data.report.AttachmentRepository
import com.obmenix.ma.android.data.report.Draft
import com.obmenix.ma.android.data.report.ReportStepperRepository
import com.obmenix.ma.android.data.report.withoutMessages
import com.obmenix.ma.android.report.FieldValue
import com.obmenix.ma.android.report.ReportState

import io.reactivex.Observable
import io.reactivex.Observable.concat
import io.reactivex.Observable.concatArray
import io.reactivex.Observable.empty
import io.reactivex.rxkotlin.toObservable
import io.reactivex.schedulers.Schedulers

/**
 * Holds no mutable state of its own: drafts live in reportStepperRepository and images in
 * attachmentsRepository, so every handler reads and writes through them.
 */
class ReportEffects(
        private val reportStepperRepository: ReportStepperRepository,
        private val attachmentsRepository: AttachmentRepository,
        private val eventTracker: EventTracker,
        val context: Context,
        private val geocoderRepository: GeocoderRepository,
        private val searchFilterRepository: SearchFilterRepository,
        private val remoteStringsService: RemoteStringsRepo,
        val authManager: AuthManagerHelper
) : ReduxEffects<ReportState, PresenterAction> {

    /**
     * state() is read once for each action when it arrives, so a handler sees the ReportState as
     * it was at that moment. Because of flatMap, several interactor actions can run at once and
     * their outputs interleave.
     */
    val interactor: (Observable<PresenterAction>, () -> ReportState) -> Observable<out PresenterAction> = { actions, state ->
        actions
                .ofType(InteractorAction::class.java)
                .cast(InteractorAction::class.java)
                .flatMap {
                    // concatArray subscribes in order, so BusyState goes out before any handler
                    // output and ReadyState only after the handler's stream completes. A handler
                    // whose stream never completes never produces its ReadyState.
                    concatArray(
                            BusyState(it).toObservable(),
                            realDispatch(state(), it).mapError(),
                            ReadyState(it).toObservable()
                    )
                }
    }

    /**
     * Only the interactor is registered, so every action this class emits comes from realDispatch.
     */
    override val effects = listOf<(Observable<PresenterAction>, () -> ReportState) -> Observable<out PresenterAction>>(
            interactor
    )

    /**
     * Any InteractorAction without a branch falls to the else case and yields an empty stream, so
     * only its BusyState and ReadyState are emitted.
     */
    private fun realDispatch(reportState: ReportState, action: InteractorAction): Observable<PresenterAction> =
            when (action) {
                is ObserveReport -> reportRefresh()
                is AddImages -> {
                    // Tracking runs when realDispatch is called inside flatMap, before the
                    // returned stream is subscribed, so it is counted even if the upload later
                    // fails.
                    eventTracker.trackReportSelectGalleryImage()
                    eventTracker.trackReportImageAdded(EventTracker.ReportImageSource.GALLERY)
                    // Results go through mapAttachments so that a finished RefreshAttachments is
                    // followed by UploadComplete.
                    attachmentsRepository.dispatch(action).flatMap { mapAttachments(it) }
                }
                is RetryImages -> {
                    //an empty batch of images retries the pending ones
                    attachmentsRepository.dispatch(AddImages(REPOSITORY_KEY, listOf()))
                            .flatMap { mapAttachments(it) }
                }
                is AddCameraImage ->  {
                    eventTracker.trackReportSelectCameraImage()
                    eventTracker.trackReportImageAdded(EventTracker.ReportImageSource.CAMERA)
                    attachmentsRepository.dispatch(action).flatMap { mapAttachments(it) }
                }
                is ClearMedia -> attachmentsRepository.dispatch(action)
                is ClearLocation -> {
                    attachmentsRepository.dispatch(action)
                }
                is PlaceSearch -> {
                    eventTracker.trackUserInputAddressEvent()
                    eventTracker.trackLocationEdited(EventTracker.LocationEditMethod.TEXT)
                    // Queries shorter than MINIMUM_QUERY_LENGTH skip the geocoder. For example,
                    // "Mai" (3 characters) yields only PlaceSearchResult("Mai"), while "Main" (4)
                    // queries suggestions.
                    if (action.query.length < MINIMUM_QUERY_LENGTH) {
                        PlaceSearchResult(action.query).toObservable()
                    } else {
                        // Any failure of the suggestion lookup becomes a disconnected warning
                        // instead of an error that would end the stream.
                        geocoderRepository.placeSuggestions(action.query, action.bounds)
                                .observeOn(Schedulers.io())
                                .cast(PresenterAction::class.java)
                                .toObservable()
                                .onErrorReturn {
                                    ErrorDetails(R.string.err_disconnected_warning)
                                }
                    }
                }
                is PlaceFetch -> {
                    // The place details become a SubmitLocation with Place as source and an empty
                    // addressList, so the DetermineLocationPrecision that submitLocation emits
                    // later finds no address and produces no warning.
                    geocoderRepository.placeDetails(action.id)
                            .observeOn(Schedulers.io())
                            .flatMapObservable { placeResult ->
                                submitLocation(
                                        SubmitLocation(
                                                Geo.point(placeResult.latLng),
                                                LocationSource.Place,
                                                placeResult.zoom,
                                                placeResult.address,
                                                placeResult.addressComponents,
                                                placeResult.attribution,
                                                clearLocation = false,
                                                addressList = listOf(),
                                                addressType = placeResult.type
                                        ),
                                        reportState
                                )
                            }
                            .cast(PresenterAction::class.java)
                            .onErrorReturn {
                                ErrorDetails(R.string.err_disconnected_warning)
                            }
                }
                is SubmitLocation -> submitLocation(action, reportState)
                is UseCurrentLocation -> {
                    // GPS position is reverse-geocoded in useCurrentLocation; if no position is
                    // available, nothing but Busy and Ready is emitted.
                    eventTracker.trackReportGeocodedEvent()
                    useCurrentLocation(action, reportState)
                }
                is DetermineLocationPrecision -> determineLocationPrecision(action)
                is CameraChange -> {
                    // Each map camera move is reverse-geocoded and stored as a Map-sourced
                    // location at the camera's zoom, passing transactionId through unchanged.
                    updateReportLocation(
                            point = action.location,
                            zoom = action.zoom,
                            transactionId = action.transactionId,
                            source = LocationSource.Map,
                            reportState = reportState
                    )
                }
                is UpdateField -> updateField(action)
                is FetchDuplicateIssues -> fetchDuplicates(action)
                is VoteIssue -> {
                    // Following a duplicate requires sign-in, so the vote goes through
                    // authenticatedDispatch after both tracking calls.
                    eventTracker.trackReportDuplicateIssueFollow()
                    eventTracker.trackReportDuplicateIssueSelected(action.issue)
                    authenticatedDispatch(action)
                }
                is UnVoteIssue -> authenticatedDispatch(action)
                is UseDraft -> updateAndRefresh(action) {
                    // Reopening a saved draft marks it DRAFT again and emits RefreshDraft.
                    it.copy(state = "ReportStatus:DRAFT")
                }
                is ConfirmDraft -> confirmDraft(action)
                is FetchCategories -> fetchCategories(action)
                is PromptLoginForCategories -> promptLoginForCategories()
                is RequestTypeSelected -> requestCategorySelectedRefresh(action.requestType, action)
                is ResetJurisdictionalCategoryState -> resetJurisdictionalCategoryState(action)
                is SubmitForm -> submitReport(null)
                is SubmitFormAsGuest -> submitReport(action.token)
                is ConfirmStep -> confirmStep(action.step)
                is ConfirmWithoutCategories -> {
                    // concat finishes confirming the Location step before the jurisdiction
                    // warnings are cleared, so AckConfirmStep is emitted before that RefreshDraft.
                    concat(
                            confirmStep(ReportState.Step.Location),
                            resetJurisdictionalCategoryState(ResetJurisdictionalCategoryState)
                    )
                }
                is ClearAllMedia -> newReportActions(action)

                is BackPressed -> {
                    // On the Location step, back first leaves low-visibility mode; only a second
                    // back, with the mode off, cancels the report. On every other step it just
                    // moves back one step.
                    if (action.step === ReportState.Step.Location) {
                        if (reportState.uiState.lowVisibility) {
                            ChangeVisibilityMode(lowVisibility = false).toObservable()
                        } else {
                            cancelReport(CancelReport())
                        }
                    } else {
                        MoveBack().toObservable()
                    }
                }
                is CancelReport -> cancelReport(action)
                is ReportWithName -> updateAndRefresh(action) {
                    it.copy(disguiseReporter = false)
                }
                is ReportWithoutName -> updateAndRefresh(action) {
                    it.copy(disguiseReporter = true)
                }
                is DismissLocationConfirmation -> {
                    // Clears the flag so the location confirmation is not requested again for this
                    // draft.
                    updateAndRefresh(action) {
                        it.copy(confirmationRequiredLocation = false)
                    }
                }
                is InitReport -> concat(reportRefresh(), confirmDraft(InitReport), fetchDuplicates(action))
                is ObserveUser -> authManager.userObservable.map { ProvideUserName(it) }
                is SelectMembershipAfterLogin -> selectMembership()
                else -> Observable.empty()
            }


    /**
     * Warns when the chosen point is farther than LOCATION_PRECISION_LIMIT, in distanceTo's units,
     * from the first geocoded address. For example, a distance of 200 yields
     * LocationPrecisionWarning(true, point); a distance of 150, or an empty address list, yields
     * nothing.
     */
    private fun determineLocationPrecision(action: DetermineLocationPrecision): Observable<PresenterAction> = if (action.listAddresses.isNotEmpty()) {
        if (action.point.distanceTo(action.listAddresses[0].point) > LOCATION_PRECISION_LIMIT) {
            LocationPrecisionWarning(true, action.point).toObservable()
        } else {
            empty()
        }
    } else {
        empty()
    }

    /**
     * After sign-in, forceSignin is given a follow-up that first requests categories again and
     * then shows a short login-success snackbar.
     */
    private fun promptLoginForCategories(): Observable<PresenterAction> =
            authManager.forceSignin(
                    concatArray(
                            FetchCategories.toObservable(),
                            SnackBarEvent(messageId = R.string.login_success, length = SnackBarDuration.SHORT).toObservable()
                    )
            )

    /**
     * The picker is shown only when an authenticated user exists and has at least one membership;
     * otherwise nothing is emitted.
     */
    private fun selectMembership() =
            authManager.authenticatedUser()
                    ?.takeIf { it.memberships.isNotEmpty() }
                    ?.let { ShowMembershipPicker.toObservable() } ?: Observable.empty()

    /**
     * Only SAVED and DRAFT move to CONFIRM. A NEW draft stays NEW, but RefreshDraft is still
     * emitted with it.
     */
    private fun confirmDraft(action: InteractorAction) = updateAndRefresh(action) {
        when (it.state) {
            "ReportStatus:SAVED",
            "ReportStatus:DRAFT" -> it.copy(state = "ReportStatus:CONFIRM")
            else -> it
        }
    }

    /**
     * Turns off all three category warnings at once and refreshes the draft.
     */
    private fun resetJurisdictionalCategoryState(action: InteractorAction): Observable<PresenterAction> =
            updateAndRefresh(action) { it.copy(showForeignCategoryWarning = false, showUnaffiliatedCategoryWarning = false, showNoCategoryWarning = false) }

    /**
     * Only a DRAFT becomes SAVED; drafts in any other status are stored unchanged. Tracking and
     * the RefreshDraft plus CancelConfirmed pair happen once the update emits.
     */
    private fun cancelReport(action: CancelReport) =
            reportStepperRepository
                    .updateDraft {
                        if (it.state == "ReportStatus:DRAFT") {
                            it.copy(state = "ReportStatus:SAVED")
                        } else {
                            it
                        }
                    }
                    .flatMapObservable {
                        eventTracker.trackReportCancelledEvent()
                        eventTracker.trackReportCanceledReason(EventTracker.ReportCancelReason.CANCEL)
                        listOf<PresenterAction>(
                                RefreshDraft(it.second, action),
                                CancelConfirmed()
                        ).toObservable()

                    }

    /**
     * updateDraftSingle takes a mapper that returns a Single, so the category refresh, which may
     * be asynchronous, completes before the draft is stored and refreshed.
     */
    private fun fetchCategories(action: InteractorAction) =
            reportStepperRepository.updateDraftSingle {
                reportStepperRepository.refreshCategories(it)
            }.flatMapObservable {
                RefreshDraft(it.second, action).toObservable()
            }

    /**
     * Duplicates are looked up through the selected category's potentialDuplicateIssuesUrl, which
     * is null when no category is chosen, and stored on the draft.
     */
    private fun fetchDuplicates(action: InteractorAction): Observable<PresenterAction> =
            reportStepperRepository.updateDraftSingle { draft ->
                reportStepperRepository
                        .duplicateIssue(draft.sparseRequestCategory?.potentialDuplicateIssuesUrl)
                        .map { issues ->
                            draft.copy(duplicateIssues = issues)
                        }
            }.flatMapObservable {
                RefreshDraft(it.second, action).toObservable()
            }


    /**
     * Only RefreshAttachments is rewritten; every other repository action passes through
     * unchanged.
     */
    private fun mapAttachments(action: PresenterAction): Observable<PresenterAction> =
            when (action) {
                is RefreshAttachments -> adjustRefreshAttachments(action)
                else -> action.toObservable()
            }

    /**
     * While uploads are running only the refresh goes out. Once they stop, UploadComplete carries
     * whether all uploads succeeded, e.g. RefreshAttachments(isUploading=false, isValid=true) also
     * emits UploadComplete(true).
     */
    private fun adjustRefreshAttachments(action: RefreshAttachments): Observable<PresenterAction> =
            if (action.isUploading) {
                listOf(action).toObservable()
            } else {
                listOf(action, UploadComplete(action.isValid)).toObservable()
            }

    /**
     * Shared helper: apply mapper to the stored draft and emit one RefreshDraft with the draft
     * from the update result's second value, tagged with the originating action.
     */
    private fun updateAndRefresh(
            action: InteractorAction,
            mapper: (Draft) -> Draft
    ): Observable<PresenterAction> =
            reportStepperRepository.updateDraft(mapper)
                    .flatMapObservable {
                        RefreshDraft(it.second, action).toObservable()
                    }

    /**
     * The validated draft, including any required-field messages, is stored, and AckConfirmStep
     * carries it back so the UI can decide whether the step passed.
     */
    private fun confirmStep(step: ReportState.Step): Observable<PresenterAction> =
            reportStepperRepository.updateDraft { draft ->
                validateDraft(draft, step)
            }
                    .map { AckConfirmStep(step, it.second) }
                    .cast(PresenterAction::class.java)
                    .toObservable()

    /**
     * A null token submits as the signed-in user; a non-null token is the guest path. Uploads must
     * have finished and all succeeded before anything is sent to the server.
     */
    private fun submitReport(token: String?): Observable<PresenterAction> =
            attachmentsRepository.fetch(REPOSITORY_KEY).flatMap { attachments ->
                when {
                    //during upload, prompt the user to wait
                    attachments.isUploading ->
                        concatArray(
                                ErrorDetails(Message(
                                        actionId = R.string.ok,
                                        textId = R.string.rpt_photo_uploading_pending
                                )).toObservable(),
                                ReenableSubmit.toObservable()
                        )

                    //when the uploads failed, prompt the user to retry them and reenable submit
                    !attachments.isValid ->
                        concatArray(
                                ErrorDetails.retryImages().toObservable(),
                                ReenableSubmit.toObservable()
                        )

                    else -> reportStepperRepository.submitReport(attachments.attachments, token)
                            .flatMapObservable { issueCreationResponse ->
                                processReportResponse(issueCreationResponse, token)
                            }
                }
            }

    /**
     * Each server status yields its own action sequence. Every non-success branch ends with
     * ReenableSubmit so the user can submit again.
     */
    private fun processReportResponse(issueStatus: IssueCreationResponse, token: String?): Observable<PresenterAction>? {
        return when (issueStatus.status) {
            // On success a fresh draft replaces the old one and media is cleared, all before
            // FinishReport, so the next report starts empty.
            IssueStatus.CREATED ->
                issueStatus.issue?.let { issue ->
                    concatArray(
                            newReportActions(ClearAllMedia()),
                            FinishReport(
                                    status = IssueStatus.CREATED,
                                    issue = issue
                            ).toObservable()
                    )
                }

            // The token decides the wording: a guest token failure shows the guest message,
            // otherwise the general authentication failure.
            IssueStatus.UNAUTHORIZED ->
                concatArray(
                        ErrorDetails(if (token != null) {
                            R.string.err_guest_authentication_failed
                        } else {
                            R.string.err_authentication_failure
                        }).toObservable(),
                        ReenableSubmit.toObservable()
                )

            // The error action carried in the response is emitted as is, followed by
            // ReenableSubmit.
            IssueStatus.ERROR ->
                concatArray(
                        issueStatus.error!!.toObservable(),
                        ReenableSubmit.toObservable()
                )
            // A moderated issue also resets the draft and media. The link comes from the remote
            // setting "moderated_issue_url", falling back to MODERATIONS_URL.
            IssueStatus.MODERATED ->
                concatArray(
                        newReportActions(ClearAllMedia()),
                        remoteStringsService.toResolver(context).flatMapObservable {
                            FinishReportWithModeration(
                                    status = IssueStatus.MODERATED,
                                    moderationUrl = it.getSetting("moderated_issue_url", MODERATIONS_URL)
                            ).toObservable()
                        }
                )

            // Validation errors are split: image errors go into the attachments and field errors
            // go into the draft. The two updates are zipped so the outcome depends on both.
            IssueStatus.UNPROCESSABLE ->
                //updating attachments
                attachmentsRepository.updateAttachments(REPOSITORY_KEY) { attachments ->
                    mergeErrors(attachments, issueStatus.validationErrors)
                }.map { RefreshAttachments(REPOSITORY_KEY, attachments = it.second) }.let {
                    //updating the draft
                    reportStepperRepository.updateDraft { draft ->
                        draft.copy(
                                fieldValues = draft.fieldValues.plus(mergeErrors(draft, issueStatus.validationErrors.errors))
                        )
                    }.map { it.second }
                            .zipWith(it) { draft: Draft, attachments: RefreshAttachments ->
                                draft to attachments
                            }
                            .flatMapObservable { (draft, attachments) ->

                                val action = if (attachments.isValid) {
                                    // Each pair holds (error-or-Nop, (attachments-or-Nop,
                                    // MoveTo)). Valid attachments send the user to Details with no
                                    // image prompt; invalid ones send them to Images with the
                                    // refreshed attachments and a retry prompt.
                                    Nop() to (Nop() to MoveTo(ReportState.Step.Details))
                                } else {
                                    ErrorDetails.retryImages() to (attachments to MoveTo(ReportState.Step.Images))
                                }

                                // Emission order is the refreshed draft, then the step move, then
                                // attachments or Nop, then the error or Nop, and finally
                                // ReenableSubmit.
                                concatArray(
                                        RefreshDraft(draft, Nop()).toObservable(),
                                        action.second.second.toObservable(),
                                        action.second.first.toObservable(),
                                        action.first.toObservable(),
                                        ReenableSubmit.toObservable()
                                )
                            }
                }
        }
    }


    /**
     * Maps error keys like "issue_image" or "issue_image2" to zero-based attachment positions. A
     * key without a digit means position 0, "issue_image2" means 2, and keys that do not match are
     * dropped.
     */
    private fun mergeErrors(group: List<Attachment>, validationErrors: ValidationErrors): List<Attachment> {
        val issueImagesRegex = Regex("issue_image(\\d)?")
        val map = validationErrors.errors
                .mapNotNull { (key, msg) ->
                    val img = issueImagesRegex.find(key)
                    img?.let {
                        // groupValues[1] is empty when no digit follows, so toIntOrNull returns
                        // null and the index defaults to 0.
                        val index = it.groupValues[1].toIntOrNull() ?: 0
                        index to msg
                    }
                }.toMap()

        // The attachment at each position with errors gets them joined by ", ", e.g. ["too large",
        // "bad type"] becomes "too large, bad type". Positions without errors are kept as they
        // are.
        return group.mapIndexed { position, attachment ->
            when {
                map.containsKey(position) -> {
                    attachment.withUploadError(
                            map[position]?.joinToString(", ") ?: ""
                    )
                }
                else -> attachment
            }
        }
    }

    /**
     * Starts from every field with its old messages stripped, so the returned map replaces all
     * field values and leaves only this response's errors on them.
     */
    private fun mergeErrors(draft: Draft, apiErrors: Map<String, Array<String>>): Map<String, FieldValue> {

        val fields = draft.fieldValues
                .withoutMessages()
                .toMutableMap()
                .withDefault { FieldValue() }

        // withDefault lets getValue return an empty list for a key seen the first time, so
        // messages for the same key accumulate.
        val errors = mutableMapOf<String, MutableList<Message>>().withDefault { mutableListOf() }
        apiErrors.forEach { (k, errorList) ->
            val messages = errorList.map { Message(text = it) }.toList()
            when {
                // Errors whose key is a known field attach to it directly. Image errors are
                // skipped here because the attachment merge handles them. Any other key is matched
                // to a field by question text.
                draft.fieldValues.containsKey(k) -> errors[k] = errors.getValue(k).apply { addAll(messages) }
                k.contains("issue_image") -> Unit
                else -> messages.forEach { m ->
                    val key = findFieldForMessage(draft, m)
                    errors[key] = errors.getValue(key).apply { add(m) }
                }

            }
        }
        // Fields missing from the map get a default FieldValue, so an error under "base" or
        // another new key still produces an entry.
        errors.forEach { (k, v) ->
            fields[k] = fields.getValue(k).withErrors(v)
        }

        return fields
    }

    /**
     * Picks the first field whose question text appears inside the message. For example, "Street
     * name is required" matches a field asking "Street name" and returns its primaryKey; a message
     * with no text, or with no match, goes to "base".
     */
    private fun findFieldForMessage(draft: Draft, m: Message): String =
            (m.text?.let { text ->
                draft.fields.entries.find { (k, _) ->
                    k.questionText?.let { qt ->
                        text.contains(qt)
                    } ?: false
                }
            })?.key?.primaryKey ?: "base"


    /**
     * An empty locationMaybe completes without emitting, so no location update or error follows.
     */
    private fun useCurrentLocation(action: UseCurrentLocation, reportState: ReportState): Observable<PresenterAction> =
            geocoderRepository.locationMaybe().flatMapObservable { point ->
                updateReportLocation(
                        point,
                        LocationSource.Gps,
                        transactionId = action.transactionId,
                        reportState = reportState
                )
            }

    /**
     * zoom defaults to 18 and transactionId to 0 when callers omit them. addressComponents uses
     * the first geocoded address, or an empty GeoAddress when there are none, and a geocoding
     * failure becomes a disconnected warning.
     */
    private fun updateReportLocation(point: Geo.Point, source: LocationSource, zoom: Float = 18f, transactionId: Int = 0, reportState: ReportState): Observable<PresenterAction> =
            geocoderRepository.reverseGeocode(point).flatMapObservable { results ->
                submitLocation(SubmitLocation(
                        location = point,
                        address = results.address,
                        source = source,
                        addressList = results.geoAddressList,
                        addressComponents = results.geoAddressList.firstOrNull() ?: GeoAddress(),
                        transactionId = transactionId,
                        zoom = zoom,
                        clearLocation = false
                ), reportState)
            }.cast(PresenterAction::class.java)
                    .onErrorReturn {
                        ErrorDetails(R.string.err_disconnected_warning)
                    }

    /**
     * Only the Details step is validated. Every other step returns the draft untouched, so its
     * AckConfirmStep carries no new messages.
     */
    private fun validateDraft(draft: Draft, step: ReportState.Step): Draft =
            when (step) {
                ReportState.Step.Details ->
                    draft.copy(fieldValues = draft.fields.mapNotNull { (k, v) ->
                        if (k.isRequired && v.isBlank) {
                            // A required blank field gets a "question required" message with its
                            // question text as argument, or "" when the question has no text.
                            k.primaryKey to v.copy(
                                    messages = listOf(Message(
                                            textId = R.string.rpt_question_required,
                                            args = listOf(k.questionText ?: "")
                                    ))
                            )
                        } else {
                            null
                        }
                    }
                            .toList()
                            .let {
                                // plus overrides only the flagged fields and keeps all other field
                                // values as they were.
                                draft.fieldValues.plus(it)
                            })
                else -> draft
            }

    /**
     * The fresh draft is refreshed first. defer builds the attachment dispatch only when
     * concatWith reaches it, after the draft stream completes.
     */
    private fun newReportActions(action: ClearAllMedia): Observable<PresenterAction> =
            reportStepperRepository.freshDraft(action.useGeocodeLocation)
                    .flatMapObservable {
                        RefreshDraft(it.second, action).toObservable()
                    }.concatWith(Observable.defer {
                        attachmentsRepository.dispatch(action)
                    })

    /**
     * Stores the value only when it differs from the current one; RefreshDraft is emitted in both
     * cases.
     */
    private fun updateField(action: UpdateField) =
            reportStepperRepository.updateDraft {
                if (it.fieldValues[action.key] != action.value) {
                    it.copy(
                            fieldValues = it.fieldValues.plus(action.pair)
                    )
                } else {
                    it
                }
            }.flatMapObservable {
                RefreshDraft(it.second, action).toObservable()
            }

    /**
     * Vote and unvote each become a short snackbar on success and then a FetchDuplicateIssues, so
     * the duplicate list is reloaded. The whole sequence is handed to forceSignin. Any other
     * action is emitted back unchanged.
     */
    private fun authenticatedDispatch(action: InteractorAction): Observable<PresenterAction> =
        authManager.forceSignin(when (action) {
            is VoteIssue ->
                reportStepperRepository.vote(action.issue)
                        .map<PresenterAction> {
                            SnackBarEvent(
                                    message = context.getString(R.string.rpt_follow_request),
                                    length = SnackBarDuration.SHORT
                            )
                        }.mapError().toObservable()
            is UnVoteIssue ->
                reportStepperRepository.unvote(action.issue)
                        .map<PresenterAction> {
                            SnackBarEvent(
                                    message = context.getString(R.string.rpt_unfollow_request),
                                    length = SnackBarDuration.SHORT
                            )
                        }.mapError().toObservable()
            else -> action.toObservable()
        }.concatWith(FetchDuplicateIssues().toObservable()))

    /**
     * Writes the place as both the report location and the map position, sets the status to DRAFT
     * whatever it was, then emits RefreshDraft, ConfirmLocation, and a DetermineLocationPrecision
     * that realDispatch handles as its own action.
     */
    private fun submitLocation(action: SubmitLocation, state: ReportState): Observable<PresenterAction> =
            reportStepperRepository.updateDraft {
                val point = Geo.point(action.latLng)
                it.copy(
                        location = point,
                        locationSource = action.source,
                        attribution = action.attribution,
                        address = action.address,
                        addressComponents = action.addressComponents,
                        mapLocation = point,
                        mapZoom = action.zoom,
                        addressHint = action.addressHint,
                        addressType = action.addressType,
                        state = "ReportStatus:DRAFT"
                )
            }.flatMapObservable {
                listOf<PresenterAction>(
                        RefreshDraft(it.second, action),
                        ConfirmLocation,
                        DetermineLocationPrecision(
                                action.addressList,
                                action.location
                        )
                ).toObservable()
            }
                    .concatWith(
                            if (action.clearLocation) {
                                // Only when clearLocation is set is the same SubmitLocation also
                                // sent to the attachments repository, and only after the draft
                                // actions.
                                attachmentsRepository.dispatch(action)
                            } else {
                                Observable.empty()
                            })

    /**
     * Stores the chosen category, possibly null, refreshes the draft, then confirms the Category
     * step. A failure anywhere in this chain becomes ErrorDetails, with a 404 mapped to the
     * category-not-found message.
     */
    private fun requestCategorySelectedRefresh(requestType: ServiceRequestType?, action: RequestTypeSelected) =
            reportStepperRepository.updateDraft {
                it.copy(sparseRequestCategory = requestType)
            }.flatMapObservable {
                concatArray(
                        RefreshDraft(it.second, action).toObservable(),
                        confirmStep(ReportState.Step.Category)
                )
            }.onErrorReturn { error ->
                ErrorDetails(error = error, codeMap = mapOf(404 to R.string.rpt_err_category_not_found))
            }

    /**
     * The identity update only reads the current draft. The attachments stream follows the
     * RefreshDraft, and the location action is emitted only after the attachments stream
     * completes.
     */
    private fun reportRefresh() =
            reportStepperRepository.updateDraft {
                it
            }.toObservable()
                    .flatMap {
                        val attachments = attachmentsRepository.fetch(REPOSITORY_KEY)

                        val action =
                                if (it.second.state == "ReportStatus:NEW") {
                                    UseMyLocation().toObservable()
                                } else {
                                    Nop().toObservable()
                                }
                        concatArray(
                                RefreshDraft(it.second, ObserveReport()).toObservable(),
                                attachments,
                                action
                        )
                    }


    companion object {
        /**
         * Key of the report's attachment group, used for every fetch, update and retry in this
         * class.
         */
        const val REPOSITORY_KEY = "report"
        const val MINIMUM_QUERY_LENGTH = 4
        /**
         * Used only when the remote setting for the moderation link is missing.
         */
        const val MODERATIONS_URL = "https://support.example/articles/moderated-content"

        /**
         * Compared against distanceTo to decide whether the location precision warning is shown.
         */
        const val LOCATION_PRECISION_LIMIT = 183
    }
}
