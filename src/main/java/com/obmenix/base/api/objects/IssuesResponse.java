package com.obmenix.base.api.objects;

import com.obmenix.base.objects.Issue;

import java.util.List;

/**
 * A page of issues (GET api/v2/issues and friends) with its pagination metadata.
 */
public class IssuesResponse {

    private List<Issue> issues;
    private NoticeMetadata metadata;

    public IssuesResponse() {
    }

    public List<Issue> getIssues() {
        return issues;
    }

    public void setIssues(List<Issue> issues) {
        this.issues = issues;
    }

    /**
     * Null when the response had no metadata, so callers must check it before paging.
     */
    public Pagination getPagination() {
        return metadata != null ? metadata.getPagination() : null;
    }
}
