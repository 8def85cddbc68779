/*
 * Interactor action that carries the id of a place to fetch.
 */
package com.obmenix.ma.android.actions.Report

import com.obmenix.ma.android.actions.InteractorAction

data class PlaceFetch(val id: String) : InteractorAction()
