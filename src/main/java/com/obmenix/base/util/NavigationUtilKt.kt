/*
 * True only when a current destination exists and its id equals the graph's start destination.
 */
package com.obmenix.base.util

import androidx.navigation.NavController

fun NavController.isStartDestination() =
        currentDestination.let { it != null && it.id == graph.startDestination }
