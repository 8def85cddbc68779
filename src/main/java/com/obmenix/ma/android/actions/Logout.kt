/*
 * Open interactor action with no fields, left open for subclasses.
 */
package com.obmenix.ma.android.actions

open class Logout: InteractorAction()
