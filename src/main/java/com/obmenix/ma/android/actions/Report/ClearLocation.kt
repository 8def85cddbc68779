/*
 * An interactor action whose cache key defaults to "report" when none is given.
 */
package com.obmenix.ma.android.actions.Report

import com.obmenix.ma.android.actions.InteractorAction

internal data class ClearLocation(val cacheKey: String = "report") : InteractorAction()
