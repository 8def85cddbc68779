package com.obmenix.ma.android.actions

/**
 * Marker for actions that start an activity
 */
interface StartActivity
