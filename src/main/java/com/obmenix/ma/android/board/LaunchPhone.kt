/*
 * A UI action that carries one non-null url string, named url.
 */
package com.obmenix.ma.android.board

import com.obmenix.ma.android.actions.UIAction

data class LaunchPhone(val url:String) : UIAction()
