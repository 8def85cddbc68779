/*
 * Fetches filter options. Assignees and geographies come from URLs on the current organization in
 * the user session, each requested with per_page set to PER_PAGE. Categories come from the current
 * place's coordinates. A missing session URL yields an error Either, while an unknown place makes
 * the Single fail outright.
 */
package com.obmenix.base.issues.filter

import android.net.Uri
import com.obmenix.base.R
import com.obmenix.base.api.SCFServiceV2
import com.obmenix.base.location.Place
import com.obmenix.base.login.AuthManagerHelper
import com.obmenix.base.objects.Geography
import com.obmenix.base.objects.Membership
import com.obmenix.base.objects.ServiceRequestType
import com.obmenix.base.providers.PlaceProvider
import com.obmenix.base.repository.ApiV2
import com.obmenix.base.util.Either
import com.obmenix.base.util.eitherError
import com.obmenix.ma.android.actions.Message
import io.reactivex.Single
import javax.inject.Inject

class FilterIssuesRepositoryImpl @Inject constructor(
    val scf: SCFServiceV2,
    val authManagerHelper: AuthManagerHelper,
    val apiV2: ApiV2,
    val placeProvider: PlaceProvider
) : FilterIssuesRepository {

    override fun assignees(): Single<Either<Message, List<Membership>>> {
        // Only the first session is read. If the stream completes with none, or the organization
        // has no memberships URL, the empty string falls to the blank branch below.
        return authManagerHelper.userSessionObservable
            .map { sess -> sess.currentOrganization?.membershipsUrl ?: "" }
            .first("")
            .flatMap { membershipsUrl ->
                if (membershipsUrl.isBlank()) {
                    Single.just(eitherError(Message(textId = R.string.results_failed_to_load)))
                } else {
                    // For example, a URL ending in /members becomes /members?per_page=100, and a
                    // URL that already has a query gets &per_page=100 appended.
                    val builtMembershipsUrl = Uri.parse(membershipsUrl).buildUpon()
                        .appendQueryParameter("per_page", PER_PAGE)
                        .toString()
                    apiV2.members(builtMembershipsUrl)
                }
            }
    }

    override fun categories(): Single<Either<Message, List<ServiceRequestType>>> {
        return placeProvider.getPlaceFlow()
            .first(Place.unknown())
            .flatMap { place ->
                when {
                    // Unlike the blank-URL case, this throws, so the Single ends with an error
                    // signal instead of emitting an error Either.
                    place.isUnknown -> throw IllegalStateException(Message(textId = R.string.unable_to_retrive_caategories).toString())
                    else -> apiV2.categories(place.placeLat, place.placeLng)
                }
            }
    }

    override fun geographies(): Single<Either<Message, List<Geography>>> {
        // Follows the same flow as assignees, using the geographies URL.
        return authManagerHelper.userSessionObservable
            .map { sess -> sess.currentOrganization?.geographiesUrl ?: "" }
            .first("")
            .flatMap { geographiesUrl ->
                if (geographiesUrl.isBlank()) {
                    Single.just(eitherError(Message(textId = R.string.results_failed_to_load)))
                } else {
                    val builtGeographiesUrl = Uri.parse(geographiesUrl).buildUpon()
                        .appendQueryParameter("per_page", PER_PAGE)
                        .toString()
                    apiV2.geographies(builtGeographiesUrl)
                }
            }
    }

    companion object {
        /**
         * Kept as a string because appendQueryParameter takes string values.
         */
        const val PER_PAGE = "100"
    }
}
