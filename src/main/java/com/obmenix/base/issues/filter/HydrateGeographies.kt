/*
 * Presenter action carrying a geography list, empty when none is given.
 */
package com.obmenix.base.issues.filter

import com.obmenix.base.objects.Geography
import com.obmenix.ma.android.actions.PresenterAction

data class HydrateGeographies(val geographies: List<Geography> = emptyList()) : PresenterAction()
