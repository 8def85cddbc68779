/*
 * Open, empty presenter action subtype that interactor actions extend.
 */
package com.obmenix.ma.android.actions

open class InteractorAction: PresenterAction()
