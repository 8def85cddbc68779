/*
 * Open, empty presenter action subtype that event actions can extend.
 */
package com.obmenix.ma.android.actions

open class EventAction: PresenterAction()
