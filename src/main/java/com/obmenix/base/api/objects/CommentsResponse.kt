/*
 * Holds the comment list of a response, empty until filled.
 */
package com.obmenix.base.api.objects

import com.obmenix.base.objects.CommentV2

class CommentsResponse {
    var comments: List<CommentV2> = listOf()
}
