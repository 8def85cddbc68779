/*
 * Event action marking a completed upload with a validity flag.
 */
package com.obmenix.ma.android.actions.Attachments

import com.obmenix.ma.android.actions.EventAction

data class UploadComplete(val isValid: Boolean) : EventAction()
