/*
 * A UI action that carries one non-null url string, with no extra options.
 */
package com.obmenix.ma.android.board

import com.obmenix.ma.android.actions.UIAction

data class LaunchBrowser(val url:String) : UIAction()
