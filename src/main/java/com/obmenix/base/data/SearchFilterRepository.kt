/*
 * Gives read and write access to the issue filter, plus a stream of default-state flags.
 */
package com.obmenix.base.data

import com.obmenix.base.objects.IssueFilter

import io.reactivex.Observable

interface SearchFilterRepository {
    var searchFilter: IssueFilter
    val filterStatusObservable: Observable<Boolean>
}
