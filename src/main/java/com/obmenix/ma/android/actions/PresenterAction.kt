package com.obmenix.ma.android.actions

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Action handed to presenters.
 * Contains helpers that wrap this action in Rx sources.
 */
open class PresenterAction: Action() {
    /**
     * Each helper emits only this action, typed as PresenterAction so subclasses can merge into
     * one stream.
     */
    fun toObservable(): Observable<PresenterAction> {
        return Observable.just(this)
    }
    fun toMaybe(): Maybe<PresenterAction>{
        return Maybe.just(this)
    }
    fun toSingle(): Single<PresenterAction> {
        return Single.just(this)
    }
}
