/*
 * Declares the fragment-scoped subcomponent whose inject methods fill the fields of the issue
 * detail, canned message and issue map fragments from its bindings and its parent's.
 */
package com.obmenix.ma.android.dagger.issues.newDetail

import com.obmenix.base.dagger.common.scopes.PerFragment
import com.obmenix.ma.android.cannedMessage.CannedMessageFragment
import com.obmenix.ma.android.issues.detail.component.IssueDetailsMapFrag
import com.obmenix.ma.android.issues.newDetail.IssueDetailFrag

import dagger.Subcomponent

@PerFragment
@Subcomponent()
interface IssueDetailFragComponent {
    fun inject(issueDetailFrag: IssueDetailFrag)
    fun inject(cannedMessageFragment: CannedMessageFragment)
    fun inject(issueDetailsMapFrag: IssueDetailsMapFrag)
}
