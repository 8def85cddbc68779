/*
 * Exposes a settable label together with a stream of its values.
 */
package com.obmenix.base.data

import io.reactivex.Observable

interface LabelRepository {
    val labelObservable: Observable<String>
    var label: String
}
