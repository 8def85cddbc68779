/*
 * A singleton InteractorAction that carries no data; only its type identifies it.
 */
package com.obmenix.base.actions.feed

import com.obmenix.ma.android.actions.InteractorAction

object ObserveLabel : InteractorAction()
