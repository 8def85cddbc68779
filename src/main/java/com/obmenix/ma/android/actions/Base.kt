/*
 * Aliases ActionItem to Any, so any value can serve as one.
 */
package com.obmenix.ma.android.actions

typealias ActionItem = Any
