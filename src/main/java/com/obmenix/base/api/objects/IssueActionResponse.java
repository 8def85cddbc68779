package com.obmenix.base.api.objects;

/**
 * The body of an answer to an issue action (vote, flag, comment, status change, assignment …).
 * The callers only look at the HTTP status; the body is read and kept as it came.
 */
public class IssueActionResponse {

    /**
     * Holds no fields, since callers read only the HTTP status.
     */
    public IssueActionResponse() {
    }
}
