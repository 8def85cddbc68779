/*
 * Stateless singleton interactor action; every use shares one instance.
 */
package com.obmenix.ma.android.actions

object AuthButtonClicked : InteractorAction()
