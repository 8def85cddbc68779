package com.obmenix.ma.android.actions

/**
 * Action meant for the UI layer
 */
open class UIAction: PresenterAction()
