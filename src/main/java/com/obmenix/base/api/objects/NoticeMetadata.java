/*
 * Wraps the pagination details that come with a list of notices.
 */
package com.obmenix.base.api.objects;

public class NoticeMetadata {
    Pagination pagination;

    public Pagination getPagination() {
        return pagination;
    }
}
