/*
 * UI action that carries the URL to open for account management.
 */
package com.obmenix.ma.android.profile

import com.obmenix.ma.android.actions.UIAction

data class LaunchManageAccount(val url: String) : UIAction()
