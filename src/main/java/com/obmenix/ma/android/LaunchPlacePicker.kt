/*
 * Singleton UI action that ObmenixMachine emits in response to each PlaceSearchClicked action.
 */
package com.obmenix.ma.android

import com.obmenix.ma.android.actions.UIAction

object LaunchPlacePicker : UIAction()
