package com.obmenix.ma.android.actions

/**
 * Retry loading images
 */
object RetryImages: InteractorAction()
