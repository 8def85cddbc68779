/*
 * Implements FilterRowClicked, so code handling that interface receives this id too.
 */
package com.obmenix.base.issues.filter

import com.obmenix.ma.android.actions.InteractorAction

data class CategoryRowClicked(override val id: String) : InteractorAction(), FilterRowClicked
