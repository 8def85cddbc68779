package com.obmenix.ma.android.report.rxredux

interface ReduxReducer<S, A> {
    fun reduce(state: S, action: A): S
}
