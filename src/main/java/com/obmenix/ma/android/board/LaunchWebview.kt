/*
 * A UI action with a nullable url and nullable text, so either one may be absent.
 */
package com.obmenix.ma.android.board

import com.obmenix.ma.android.actions.UIAction

data class LaunchWebview(val url:String?,val text:String?) : UIAction()
