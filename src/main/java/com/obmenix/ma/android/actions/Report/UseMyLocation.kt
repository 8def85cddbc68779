/*
 * Payload-free UI action where nothing is a Void? defaulting to null, so default instances are
 * equal.
 */
package com.obmenix.ma.android.actions.Report

import com.obmenix.ma.android.actions.UIAction

data class UseMyLocation(val nothing: Void? = null) : UIAction()
