/*
 * A UIAction that also implements StartActivity, holding either a full Issue (left) or an Int id
 * (right). The secondary constructors wrap each form, so callers do not have to build the Either
 * themselves.
 */
package com.obmenix.base.actions.feed

import com.obmenix.base.objects.Issue
import com.obmenix.base.util.Either
import com.obmenix.base.util.eitherLeft
import com.obmenix.base.util.eitherRight
import com.obmenix.ma.android.actions.StartActivity
import com.obmenix.ma.android.actions.UIAction

data class ShowIssueDetail(val issueEither: Either<Issue, Int>) : UIAction(), StartActivity {

    constructor(issue: Issue) : this(eitherLeft(issue))
    constructor(issueId: Int) : this(eitherRight(issueId))
}
