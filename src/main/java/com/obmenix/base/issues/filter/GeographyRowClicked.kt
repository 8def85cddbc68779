/*
 * Interactor action for a geography row, exposing its id through FilterRowClicked.
 */
package com.obmenix.base.issues.filter

import com.obmenix.ma.android.actions.InteractorAction

data class GeographyRowClicked(override val id: String) : InteractorAction(), FilterRowClicked
