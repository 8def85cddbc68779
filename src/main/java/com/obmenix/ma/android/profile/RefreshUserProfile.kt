/*
 * Action object that triggers a profile reload when refreshUserProfile is set.
 */
package com.obmenix.ma.android.profile

import com.obmenix.ma.android.actions.InteractorAction

object RefreshUserProfile : InteractorAction()
