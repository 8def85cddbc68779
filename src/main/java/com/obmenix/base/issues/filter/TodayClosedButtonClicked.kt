/*
 * Stateless InteractorAction singleton that carries no date or filter values.
 */
package com.obmenix.base.issues.filter

import com.obmenix.ma.android.actions.InteractorAction

object TodayClosedButtonClicked : InteractorAction()
