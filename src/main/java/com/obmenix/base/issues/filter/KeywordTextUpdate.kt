/*
 * Interactor action carrying the keywords text, which is empty by default.
 */
package com.obmenix.base.issues.filter

import com.obmenix.ma.android.actions.InteractorAction

data class KeywordTextUpdate(val keywords: String = "") : InteractorAction()
