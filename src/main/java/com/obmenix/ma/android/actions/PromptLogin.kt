/*
 * UI action also marked StartActivity; its null-defaulted field allows a no-argument constructor.
 */
package com.obmenix.ma.android.actions

data class PromptLogin(val nothing: Void? = null): UIAction(), StartActivity
