/*
 * Immutable result of an issue query: the issue list, an OK or ERROR status, an entry count, the
 * sort key and whether the default filter applied. Callers can check isOK() before relying on the
 * list.
 */
package com.obmenix.ma.android.objects.apiv2;

import com.obmenix.base.objects.Issue;

import java.util.ArrayList;
import java.util.List;

public class IssueV2ResultSet {
    private final List<Issue> issues;
    private final Status status;
    private final boolean isDefaultFilter;
    private final int entries;
    private final String sortFilter;



    public IssueV2ResultSet(List<Issue> issueList, Status status, int entries, String filterBoard, boolean isDefaultFilter) {
        this.issues = issueList;
        this.status = status;
        this.entries = entries;
        this.sortFilter = filterBoard;
        this.isDefaultFilter = isDefaultFilter;
    }

    /**
     * Builds an empty result for the given status: a new empty list, zero entries, the
     * "created_at" sort key and the default-filter flag set.
     */
    public IssueV2ResultSet( final Status status) {
        this(new ArrayList<>(), status, 0,"created_at", true);
    }

    public List<Issue> getIssues() {
        return issues;
    }

    public Status getStatus() {
        return status;
    }

    /**
     * True only for Status.OK; ERROR or a null status both give false.
     */
    public boolean isOK() {
        return status == Status.OK;
    }

    public boolean isDefaultFilter() {
        return isDefaultFilter;
    }

    public int getEntries() {
        return entries;
    }

    public String getSortFilter(){
        return sortFilter;
    }

    public enum Status {
        OK, ERROR
    }
}
