package com.obmenix.ma.android.report.rxredux

import com.obmenix.base.rxbase.ReduxMachine
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.report.ReportState
import io.reactivex.Observable

class ReportMachine(
        private val reducer: ReduxReducer<ReportState, PresenterAction>,
        private val effects: ReduxEffects<ReportState, PresenterAction>
) : ReduxMachine<ReportState, PresenterAction>() {

    override fun reduce(state: ReportState, action: PresenterAction): ReportState =
            reducer.reduce(state, action)

    override fun sideEffects(): List<(Observable<PresenterAction>, () -> ReportState) -> Observable<out PresenterAction>> =
            effects.effects
}
