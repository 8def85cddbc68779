/*
 * Declares an empty, open class named Action for other types to extend.
 */
package com.obmenix.ma.android.actions

open class Action
