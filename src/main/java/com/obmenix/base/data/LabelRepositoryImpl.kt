/*
 * Stores the label and pushes each assigned value into the injected BehaviorSubject. Subscribers
 * to either observable then get the latest assigned value on subscribing, followed by every later
 * assignment.
 */
package com.obmenix.base.data

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class LabelRepositoryImpl internal constructor(internal val labelBehaviorSubject: BehaviorSubject<String>) : LabelRepository {

    val labelNameObservable: Observable<String>
        get() = labelBehaviorSubject

    override var label: String = ""
        set(value) {
            field = value
            labelBehaviorSubject.onNext(field)
        }

    override val labelObservable: Observable<String>
        get() = labelNameObservable.map { it }
}
