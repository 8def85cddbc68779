/*
 * Keeps one report Draft and turns it into an issue submission. Every draft change goes through
 * updateDraftSingle, which runs one update at a time under a semaphore. It applies the caller's
 * mapper, then refreshDependencies reloads categories when the location changes, or loads category
 * details and duplicates when the chosen category changes. Only after that is the result stored.
 * submitReport first runs an identity update, so the submitted draft is refreshed the same way,
 * then flattens it into form parameters and maps the HTTP status onto an IssueCreationResponse.
 */
package com.obmenix.ma.android.data.report

import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.obmenix.base.api.SCFServiceV2
import com.obmenix.base.api.objects.IssueActionResponse
import com.obmenix.base.location.Geo
import com.obmenix.base.location.GeocoderRepository
import com.obmenix.base.net.ErrorResponse
import com.obmenix.base.objects.Attachment
import com.obmenix.base.objects.DetailedServiceRequestType
import com.obmenix.base.objects.Issue
import com.obmenix.base.objects.ServiceRequestType
import com.obmenix.base.objects.SimpleMultiMap
import com.obmenix.base.providers.PlaceProvider
import com.obmenix.base.repository.ApiV2
import com.obmenix.base.util.Either
import com.obmenix.base.util.fold
import com.obmenix.ma.android.R
import com.obmenix.ma.android.actions.ErrorDetails
import com.obmenix.ma.android.actions.Message
import com.obmenix.ma.android.actions.Report.IssueCreationResponse
import com.obmenix.ma.android.actions.Report.IssueStatus
import com.obmenix.ma.android.actions.Report.ValidationErrors
import com.obmenix.ma.android.providers.OptionsProvider
import com.obmenix.ma.android.report.FieldValue
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Semaphore
import javax.inject.Inject
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * draftDelegate backs the draft property, so where the current draft is kept is decided by that
 * delegate, not by this class.
 */
class ReportStepperRepositoryImpl @Inject constructor(
    private val optionsProvider: OptionsProvider,
    private val gson: Gson,
    val scf: SCFServiceV2,
    val apiV2: ApiV2,
    private val placeProvider: PlaceProvider,
    private val geocoderRepository: GeocoderRepository,
    draftDelegate: DraftDelegate
) : ReportStepperRepository {

    /**
     * In this class it is read and written only inside updateDraftSingle's pipeline, which holds
     * draftLock while doing so.
     */
    var draft: Draft by draftDelegate

    /**
     * Has one permit with fair ordering, so waiting updates get it in arrival order.
     * updateDraftSingle's resource factory takes it, and the disposer of Single.using gives it
     * back.
     */
    private val draftLock = Semaphore(1, true)

    /**
     * The Either is passed through untouched; refreshCategories folds it and ignores the Left
     * side.
     */
    override fun categories(latLng: LatLng): Single<Either<Message, List<ServiceRequestType>>> {
        return apiV2.categories(latLng.latitude, latLng.longitude)
    }

    /**
     * A null url gives an empty list with no request; otherwise only the issues of the response
     * are kept.
     */
    override fun duplicateIssue(url: String?): Single<List<Issue>> {
        return url?.let {
            scf.potentialDuplicates(it, true)
                    .map { it.issues }
        } ?: Single.just(listOf())
    }

    override fun vote(issue: Issue): Maybe<IssueActionResponse> {
        return scf.vote(issue.id)
                .flatMapMaybe {
                    // A successful response is expected to carry a body. A failure becomes an
                    // error whose message is read from the error body parsed as ErrorResponse.
                    if (it.isSuccessful) {
                        Maybe.just(it.body()!!)
                    } else {
                        Maybe.error(Exception(errorResponse(it.errorBody())!!.errorMessages()))
                    }
                }
                .subscribeOn(Schedulers.io())
    }

    override fun unvote(issue: Issue): Maybe<Boolean> {
        return scf.revoke(issue.id)
                .flatMapMaybe {
                    // Only the success flag is used; any non-2xx response becomes a bare Exception
                    // with no message.
                    if (it.isSuccessful) {
                        Maybe.just(true)
                    } else {
                        Maybe.error(Exception())
                    }
                }
                .subscribeOn(Schedulers.io())
    }

    /**
     * A null category completes empty without a request.
     */
    override fun detailedRequestType(requestCategory: ServiceRequestType?): Maybe<DetailedServiceRequestType> {
        return requestCategory?.let {
            scf.requestType(it.url).toMaybe()
        } ?: Maybe.empty()
    }

    /**
     * The Single never fails, because onErrorReturn turns any exception into an ERROR response.
     * That includes failures while building params, in the request, or in the status mapping.
     */
    override fun submitReport(attachments:List<Attachment>, token: String?): Single<IssueCreationResponse> {
        return draftParams(attachments, token)
                .flatMap { params ->
                    scf.createIssueFromMap(params)
                }
                .map {
                    // Order matters: 202 is itself a success code, so it must be tested before
                    // isSuccessful, or a moderated issue would be reported as CREATED. 401 and 422
                    // fall outside 2xx, so they can only be reached once isSuccessful is false.
                    when {
                        it.code() == 202 -> IssueCreationResponse(
                            status = IssueStatus.MODERATED
                        )
                        it.isSuccessful -> IssueCreationResponse(
                            status = IssueStatus.CREATED,
                            issue = it.body()
                        )
                        it.code() == 401 -> IssueCreationResponse(
                            status = IssueStatus.UNAUTHORIZED
                        )
                        // Any other failing code, for example 500, becomes ERROR with the code
                        // passed as text to the unknown-error string.
                        it.code() == 422 -> IssueCreationResponse(
                            status = IssueStatus.UNPROCESSABLE,
                            validationErrors = validationErrors(it)
                        )
                        else -> IssueCreationResponse(
                            status = IssueStatus.ERROR,
                            error = ErrorDetails(R.string.err_unknown_with_code, it.code().toString())
                        )
                    }
                }
                .onErrorReturn { IssueCreationResponse(status = IssueStatus.ERROR, error = ErrorDetails(it)) }
    }

    /**
     * If the error body yields no errors map, an empty one is used, so UNPROCESSABLE still carries
     * a ValidationErrors.
     */
    private fun validationErrors(issue: Response<Issue>): ValidationErrors {
        val errors = errorResponse(issue.errorBody())?.errors ?: emptyMap()
        return ValidationErrors(errors)
    }

    /**
     * Reading string() consumes the body stream, so each error body can be parsed only once.
     */
    private fun errorResponse(errorBody: ResponseBody?): ErrorResponse? {
        return gson.fromJson(errorBody?.string() ?: "", ErrorResponse::class.java)
    }

    /**
     * The identity mapper sends the draft through the same locked refresh as any edit, so the
     * parameters reflect refreshed categories and details.
     */
    fun draftParams(attachments:List<Attachment>, token: String?): Single<Map<String, String>> {
        return updateDraft { it }
                .map {
                    // second is the draft after refreshDependencies, the same value that was just
                    // stored.
                    it.second
                }
                .map { draft ->
                    val params: SimpleMultiMap<String, String> = SimpleMultiMap()
                    // Without a detailed category, request_type_id is sent empty.
                    params["request_type_id"] = draft.requestCategory?.id ?: ""
                    params["address"] = draft.address
                    // lat and lng are added only when the draft has a location.
                    with (draft.location) {
                        this?.let {
                            params["lat"] = it.lat.toString()
                            params["lng"] = it.lng.toString()
                        }
                    }
                    // A non-blank token is sent and forces anonymize_reporter to false. Otherwise
                    // the draft's disguiseReporter flag is sent as "true" or "false".
                    if (!token.isNullOrBlank()) {
                        params["g-recaptcha-response"] = token
                        params["anonymize_reporter"] = "false"
                    } else {
                        params["anonymize_reporter"] = "${draft.disguiseReporter}"
                    }
                    (draft.requestCategory?.questions ?: emptyList())
                            .filterNot { it.primaryKey == "issue_image" }
                            .forEach { question ->
                                val fieldValue = draft.fieldValues[question.primaryKey]
                                // The issue_image question is skipped above because images come
                                // from attachments. Each other question adds its own entries
                                // through the answers[%s] pattern, and a question with no stored
                                // value adds nothing.
                                params.putAll(fieldValue?.params(question, "answers[%s]") ?: SimpleMultiMap())
                            }

                    attachments.forEachIndexed { index, attachment ->
                        attachment.url?.let {
                            // Indexes 0, 1 and 2 give answers[issue_image], answers[issue_image1]
                            // and answers[issue_image2]. An attachment without a url is skipped
                            // but still uses up its index, so a gap can appear.
                            params["answers[issue_image${if (index == 0) "" else "$index"}]"] = it
                        }
                    }
                    // Location details are merged after all the answers.
                    params.putAll(locationParams(draft))
                    params
                }
    }

    /**
     * Every address component key is always present, sent empty when unknown, while the lat and
     * lng keys appear only when a location exists.
     */
    fun locationParams(draft: Draft): Map<String, String> {
        val params: SimpleMultiMap<String, String> = SimpleMultiMap()
        params["location_details[address]"] = draft.address
        with (draft.location) {
            this?.let {
                params["location_details[lat]"] = it.lat.toString()
                params["location_details[lng]"] = it.lng.toString()
            }
        }

        val addressComponents = draft.addressComponents

        params["location_details[number]"] = addressComponents.number ?: ""
        params["location_details[street]"] = addressComponents.street ?: ""
        params["location_details[locality]"] = addressComponents.locality ?: ""
        params["location_details[region]"] = addressComponents.region ?: ""
        params["location_details[postal_code]"] = addressComponents.postalCode ?: ""
        params["location_details[country]"] = addressComponents.countryName ?: ""

        // location_type and geocoder are fixed; address_type, source and hint come from the
        // draft's addressType, locationSource and addressHint.
        params["location_details[location_type]"] = TYPE_UNKNOWN
        params["location_details[address_type]"] = draft.addressType.type
        params["location_details[geocoder]"] = "google"
        params["location_details[source]"] = draft.locationSource.label
        params["location_details[hint]"] = draft.addressHint.hint

        return params
    }

    /**
     * Used as the fallback location for a draft without one, and as the start of a fresh draft
     * when geocoding is not requested.
     */
    private fun startingPoint(): Geo.Point {
        return Geo.point(placeProvider.startingLocation)
    }

    /**
     * Wraps a plain mapper as a Single, so both kinds of update share the lock and the refresh.
     * The mapper runs after observeOn, on the single scheduler.
     */
    override fun updateDraft(mapper: (Draft) -> Draft) : Single<Pair<Draft, Draft>>{
        return updateDraftSingle { draft ->
            Single.fromCallable { mapper(draft) }
        }
    }

    /**
     * Emits (old, new): old is the draft as read, and new is the mapper's result after
     * refreshDependencies. The semaphore is taken on subscription, on an io thread because of the
     * outer subscribeOn, so waiting blocks that thread and not the caller's. It is released on
     * success, error or dispose.
     */
    override fun updateDraftSingle(mapper: (Draft) -> Single<Draft>): Single<Pair<Draft, Draft> > {
        // updates run one at a time, so each one starts from the draft the previous one wrote
        return Single.using<Pair<Draft, Draft>, Semaphore>({ draftLock.acquireUninterruptibly(); draftLock }, { _ -> Single
                .fromCallable { draft }
                .subscribeOn(Schedulers.single())
                .observeOn(Schedulers.single())
                .flatMap { oldDraft ->
                    mapper(oldDraft).map { newDraft ->
                        oldDraft to newDraft
                    }
                }
                // refresh categories if location changed, request category details if category changed
                .flatMap { oldDraftAndNewDraft ->
                    refreshDependencies(oldDraftAndNewDraft)
                            .map { newDraft ->
                                oldDraftAndNewDraft.copy(second = newDraft)
                            }
                }
                .map { oldDraftAndNewDraft ->
                    draft = oldDraftAndNewDraft.second
                    // The draft is written only after the refresh succeeds. If any earlier step
                    // errors, nothing is stored, and the permit is still released by the disposer.
                    oldDraftAndNewDraft
                }
        }, { it.release() })
                .subscribeOn(Schedulers.io())
    }

    /**
     * Only the first matching case applies. If both the location and the sparse category changed,
     * only categories are reloaded, and refreshCategories may clear the category; details are not
     * fetched in that pass.
     */
    private fun refreshDependencies(oldAndNewDraft: Pair<Draft, Draft>) : Single<Draft> {
        val (oldDraft, newDraft) = oldAndNewDraft
        return when {
            // With no location, the starting point is filled in and categories are loaded there.
            newDraft.location == null -> refreshCategories(newDraft.copy(location = startingPoint()))
            // a new draft starts where the device is, often where the last one was: it still needs the categories there
            oldDraft.location != newDraft.location || newDraft.state == "ReportStatus:NEW" && newDraft.requestCategories.isEmpty() -> refreshCategories(newDraft)
            // Only the sparse category changed, so its details and possible duplicates are loaded.
            oldDraft.sparseRequestCategory != newDraft.sparseRequestCategory -> newDraft.draftWithNewRequestCategory()
            else -> Single.just(newDraft)
        }
    }

    /**
     * Both paths replace the whole draft through updateDraft, so a new draft gets its categories
     * loaded. On the geocoder path, an empty Maybe makes toSingle fail with
     * NoSuchElementException.
     */
    override fun freshDraft(useGeocodeLocation: Boolean): Single<Pair<Draft, Draft>> {
        if (!useGeocodeLocation) {
            return updateDraft {
                Draft(state = "ReportStatus:NEW", location = startingPoint())
            }
        }
        return geocoderRepository.locationMaybe().toSingle().flatMap { point ->
            updateDraft {
                Draft(state = "ReportStatus:NEW", location = point)
            }
        }
    }

    /**
     * With a sparse category, details and duplicates are zipped into one copy that rebuilds every
     * field value from the new questions. Old answers are dropped. categoryChanged compares
     * against the draft's previous detailed category id. The unaffiliated warning also needs more
     * than one available category. Without a sparse category, the detailed category, the category
     * list and the duplicates are all cleared.
     */
    private fun Draft.draftWithNewRequestCategory() : Single<Draft> {
        return sparseRequestCategory?.let { sparseRequestCategory ->
            detailedRequestType(sparseRequestCategory)
                    .toSingle()
                    .zipWith(
                            duplicateIssue(sparseRequestCategory.potentialDuplicateIssuesUrl),
                            BiFunction { requestCategory, duplicateIssues ->
                                copy(
                                        requestCategory = requestCategory,
                                        fieldValues = requestCategory.run {
                                            questions.map { question ->
                                                question.primaryKey to if (question.primaryKey == "summary") {
                                                    // The summary answer is prefilled with title, or
                                                    // empty, and is always required, whatever the
                                                    // question says.
                                                    FieldValue(
                                                            textValue = title ?: "",
                                                            isRequired = true
                                                    )
                                                } else {
                                                    FieldValue(
                                                            isRequired = question.isRequired
                                                    )
                                                }
                                            }.toMap()
                                        },
                                        duplicateIssues = duplicateIssues,
                                        categoryChanged = this.requestCategory?.id != requestCategory.id,
                                        showForeignCategoryWarning = requestCategory.isForeign && optionsProvider.showOutsideZonesNotice(),
                                        showUnaffiliatedCategoryWarning = requestCategory.isUnaffiliated
                                                && requestCategories.size > 1
                                                && optionsProvider.showOutsideZonesNotice()
                                )
                            }
                    )
        } ?: Single.just(
                copy(
                        requestCategory = null,
                        requestCategories = emptyList(),
                        duplicateIssues = emptyList()
                )
        )
    }

    /**
     * Expects a non-null location. When no detailed category is chosen, the match is tested
     * against a null id, so the clearing branch runs and also drops sparseRequestCategory.
     */
    override fun refreshCategories(pendingDraft : Draft) : Single<Draft> = pendingDraft.run {
        categories(Geo.latLng(location!!))
                .fold(
                        {
                            // A failed lookup keeps the pending draft exactly as it is, including
                            // its old category list and warnings.
                            pendingDraft
                        },
                        { requestCategories ->
                            if (requestCategories.firstOrNull { it.id == requestCategory?.id } != null) {
                                // selected request category is still available
                                copy(
                                        requestCategories = requestCategories,
                                        showNoCategoryWarning = requestCategories.isEmpty()
                                )
                            } else {
                                // selected request category is no longer available
                                copy(
                                        requestCategory = null,
                                        sparseRequestCategory = null,
                                        requestCategories = requestCategories,
                                        duplicateIssues = emptyList(),
                                        showNoCategoryWarning = requestCategories.isEmpty()
                                )
                            }
                        })
    }

    companion object {
        /**
         * Sent as location_details[location_type] in every submission.
         */
        const val TYPE_UNKNOWN: String = "unknown"
    }

}
