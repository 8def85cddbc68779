/*
 * Declares the three lookups the filter screens need, for assignees, categories and geographies.
 * Each is a single result holding either a Message on failure or the list of items.
 */
package com.obmenix.base.issues.filter

import com.obmenix.base.objects.Geography
import com.obmenix.base.objects.Membership
import com.obmenix.base.objects.ServiceRequestType
import com.obmenix.base.util.Either
import com.obmenix.ma.android.actions.Message
import io.reactivex.Single

interface FilterIssuesRepository {
    fun assignees(): Single<Either<Message, List<Membership>>>

    fun categories(): Single<Either<Message, List<ServiceRequestType>>>

    fun geographies(): Single<Either<Message, List<Geography>>>
}
