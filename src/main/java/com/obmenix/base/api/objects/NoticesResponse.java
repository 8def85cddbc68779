/*
 * Pairs one page of notices with its metadata, which holds the pagination details for fetching
 * further pages.
 */
package com.obmenix.base.api.objects;

import com.obmenix.base.objects.Notice;

import java.util.List;

public class NoticesResponse {
    public List<Notice> notices;
    public NoticeMetadata metadata;

    public List<Notice> getNotices() {
        return notices;
    }

    public NoticeMetadata getMetadata() {
        return metadata;
    }

}
