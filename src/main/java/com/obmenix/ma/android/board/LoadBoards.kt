/*
 * A singleton interactor action with no payload, so every dispatch shares one instance.
 */
package com.obmenix.ma.android.board

import com.obmenix.ma.android.actions.InteractorAction

object LoadBoards : InteractorAction()
