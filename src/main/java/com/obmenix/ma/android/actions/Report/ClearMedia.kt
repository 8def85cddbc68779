/*
 * An interactor action that names a media position and a cache key, which defaults to "report".
 */
package com.obmenix.ma.android.actions.Report

import com.obmenix.ma.android.actions.InteractorAction

data class ClearMedia (
     val position: Int,
     val cacheKey: String = "report") : InteractorAction()
