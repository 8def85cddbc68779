package com.obmenix.base.actions.feed

import com.obmenix.ma.android.actions.InteractorAction

/**
 * A request to track the map bounds.
 */
object ObserveBounds : InteractorAction()
