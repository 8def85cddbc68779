/*
 * Singleton interactor action with no payload; as an object, it has one shared instance.
 */
package com.obmenix.ma.android.actions.Report

import com.obmenix.ma.android.actions.InteractorAction

object InitReport : InteractorAction()
