/*
 * Each default instance draws transactionId from 1 to Integer.MAX_VALUE minus 1, never 0.
 */
package com.obmenix.ma.android.actions.Report

import com.obmenix.ma.android.actions.InteractorAction
import kotlin.random.Random

data class UseCurrentLocation(val transactionId: Int = Random.nextInt(1, Integer.MAX_VALUE)) : InteractorAction()
