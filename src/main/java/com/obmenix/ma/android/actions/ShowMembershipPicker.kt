/*
 * Singleton UI action with no fields, so every use shares one instance.
 */
package com.obmenix.ma.android.actions

object ShowMembershipPicker: UIAction()
