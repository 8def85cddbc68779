package com.obmenix.ma.android.report

import com.obmenix.base.auth.AuthMachine.AuthState
import com.obmenix.base.rxbase.CoreMachine.CoreState
import com.obmenix.base.util.functional.Lens
import com.obmenix.ma.android.issues.newDetail.ImageMachine.ImageState
import com.obmenix.ma.android.issues.newDetail.UploadMachine.UploadState

/**
 * Represents the current state for the 6 steps in creating a new issue report.
 *
 * The flow used for reporting is:
 *   1. Select a location
 *   2. Select a service request category based on the location
 *   3. Search near duplicates to the service request category
 *   4. Attach an image to the service request
 *   5. Enter details for the service required
 *   6. The users personal information
 */
data class ReportState(
  val base: CoreState = CoreState(),
  val authState: AuthState = AuthState(),
  val notifyOnUploadComplete: Boolean = false,
  val isSubmitInProgress: Boolean = false,
  val synopsisState: SynopsisState = SynopsisState(),
  //==== Report Steps =====//
  val locationState: LocationState = LocationState(),
  val imageState: ImageState = ImageState(),
  val requestCategoryState: RequestCategoryState = RequestCategoryState(),
  val duplicateIssueState: DuplicateIssueState = DuplicateIssueState(),
  val detailsState: DetailsState = DetailsState(),
  val personalInformationState: PersonalInformationState = PersonalInformationState(),
  val uiState: UiState = UiState()
) {
  /** The current step states, indexed by [Step] ordinal */
  @delegate:Transient
  val stepStates: List<StepState> by lazy {
    // Order must match the Step ordinals, not the constructor order: images sit fourth here.
    // Reordering either silently breaks stepState(step). The list is built once per instance, and
    // each copy builds its own.
    arrayListOf(
      locationState.stepState,
      requestCategoryState.stepState,
      duplicateIssueState.stepState,
      imageState.stepState,
      detailsState.stepState,
      personalInformationState.stepState
    )
  }

  /** Represents the avaiable steps of the report issue type of interaction. */
  enum class Step { Location, Category, Duplicates, Images, Details, Identity
  ;
    companion object {
      /**
       * Any index outside 0..5 throws ArrayIndexOutOfBoundsException rather than returning null.
       */
      fun toStep(index: Int) = Step.values()[index]
    }
  }

  /** Return the current index position in the report steps */
  val currentStepIndex get() = synopsisState.currentStep.ordinal

  /** Return the current step */
  val currentStep get() = synopsisState.currentStep

  /** Return the state for the given [step] */
  fun stepState(step:Step) = stepStates[step.ordinal]

  /**
   * Replace the [StepState] using the given [mapper].
   *
   * Only the [Step.Details] step state is replaced; for other steps this state is returned unchanged.
   */
  fun replaceStepState(step:Step, mapper:(StepState) -> StepState):ReportState =
    when(step){
      // Only detailsState is rebuilt, so stepStates on the new copy reflects the mapped value.
      Step.Details-> copy(detailsState = detailsState.copy(stepState = mapper(detailsState.stepState)))
      else-> this
    }

  companion object {
    /**
     * Reads and writes base.busy, copying base so its other fields are kept.
     */
    val busyLens: Lens<ReportState, Int> = Lens({ it.base.busy }, { m, value -> m.copy(base = m.base.copy(busy = value)) })
    val baseLens = Lens<ReportState, CoreState>({ it.base }, { m, value -> m.copy(base = value) })
    val authMachineLens = Lens<ReportState, AuthState>({ it.authState }, { m, value -> m.copy(authState = value) })
    val submitLens = Lens<ReportState, Boolean>({ it.isSubmitInProgress }, { m, value -> m.copy(isSubmitInProgress = value) })
    val synopsisLens: Lens<ReportState, SynopsisState> = Lens({ it.synopsisState }, { m, value -> m.copy(synopsisState = value) })
    val locationLens: Lens<ReportState, LocationState> = Lens({ it.locationState }, { m, value -> m.copy(locationState = value) })
    /**
     * Both halves are written in a single copy, so location and UI state cannot be set apart
     * through this lens.
     */
    val locationViewLens = Lens({ m: ReportState -> Pair(m.locationState,m.uiState) }, { m: ReportState, value: Pair<LocationState,UiState> -> m.copy(locationState = value.first, uiState = value.second) })
    val imageLens: Lens<ReportState, ImageState> = Lens({ it.imageState }, { m, value -> m.copy(imageState = value) })
    val requestCategoryLens: Lens<ReportState, RequestCategoryState> = Lens({ it.requestCategoryState }, { m, value -> m.copy(requestCategoryState = value) })
    val duplicateIssueLens: Lens<ReportState, DuplicateIssueState> = Lens({ it.duplicateIssueState }, { m, value -> m.copy(duplicateIssueState = value) })
    /**
     * UploadState is assembled from two fields. Setting it writes base.singleEvent and
     * notifyOnUploadComplete together, leaving the rest of base as it was.
     */
    val uploadLens: Lens<ReportState, UploadState> = Lens({ m: ReportState -> UploadState(m.notifyOnUploadComplete,m.base.singleEvent)}, { m, value -> m.copy(base = m.base.copy(singleEvent = value.singleEvent), notifyOnUploadComplete = value.notifyOnUploadComplete) })
    val personalInformationLens:Lens<ReportState, PersonalInformationState> = Lens({ it.personalInformationState }, { m, value -> m.copy(personalInformationState = value) })
    /**
     * Category and details are read and written as one pair, so a setter must supply both.
     */
    val categoryDetailsViewLens: Lens<ReportState, Pair<RequestCategoryState, DetailsState>> = Lens({ m: ReportState -> Pair(m.requestCategoryState,m.detailsState) }, { m: ReportState, value: Pair<RequestCategoryState,DetailsState> -> m.copy(requestCategoryState = value.first, detailsState = value.second) })
    val uiStateLens: Lens<ReportState, UiState> = Lens({ it.uiState }, { m, value -> m.copy(uiState = value) })
  }
}
