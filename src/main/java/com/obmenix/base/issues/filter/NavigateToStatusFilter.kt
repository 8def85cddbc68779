/*
 * One shared UIAction instance with no data, so receivers can match it by identity.
 */
package com.obmenix.base.issues.filter

import com.obmenix.ma.android.actions.UIAction

object NavigateToStatusFilter : UIAction()
