/*
 * Persists the issue filter as Gson JSON under one SharedPreferences key and publishes whether the
 * stored filter is the default through a BehaviorSubject. Each read of searchFilter parses the
 * stored JSON again, so every caller gets a newly built object.
 */
package com.obmenix.base.data

import android.content.SharedPreferences

import com.google.gson.Gson
import com.obmenix.base.objects.IssueFilter

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

import javax.inject.Named

class SearchFilterRepositoryImpl internal constructor(@Named("issue_filter")
                                                      private val sharedPreferences: SharedPreferences,
                                                      internal val defaultFilterSubject: BehaviorSubject<Boolean>) : SearchFilterRepository {

    /**
     * Seeds the subject from storage at construction, so subscribers get a value before any write.
     */
    init {
        defaultFilterSubject.onNext(searchFilter.checkIfDefault())
    }

    val defaultFilterObservable: Observable<Boolean>
        get() = defaultFilterSubject

    override var searchFilter: IssueFilter
        get() {
            // A missing key returns the empty default, which leads to a fresh IssueFilter().
            val json: String = sharedPreferences.getString(ISSUE_FILTER_KEY, EMPTY_STRING)!!
            return if (json.isEmpty())
                IssueFilter()
            else
                Gson().fromJson(json, IssueFilter::class.java)!!
        }
        set(value) {
            sharedPreferences.edit().putString(ISSUE_FILTER_KEY, Gson().toJson(value)).apply()
            // Reads the filter back from storage instead of using value; apply() updates the
            // in-memory preferences at once, so this read already sees the new filter.
            defaultFilterSubject.onNext(searchFilter.checkIfDefault())
        }

    /**
     * Ignores the emitted flag and reads storage again on each emission to recompute the default
     * check.
     */
    override val filterStatusObservable: Observable<Boolean>
        get() = defaultFilterObservable.map { searchFilter.checkIfDefault() }

    companion object {
        private const val ISSUE_FILTER_KEY = "SharedPreferences:String:IssueFilter"
        private const val EMPTY_STRING = ""
    }
}
