/*
 * Interactor action carrying a photo index, which defaults to -1, plus its CommentV2.
 */
package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.base.objects.CommentV2
import com.obmenix.ma.android.actions.InteractorAction

data class PhotoViewClicked(val index: Int = -1, val comment: CommentV2 = CommentV2()) : InteractorAction()
