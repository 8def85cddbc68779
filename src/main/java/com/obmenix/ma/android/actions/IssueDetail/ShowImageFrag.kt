/*
 * UI action carrying three required strings: url, summary and comment.
 */
package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.ma.android.actions.UIAction

data class ShowImageFrag(val url:String ,val summary:String,val comment:String): UIAction()
