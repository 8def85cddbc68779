/*
 * Holds paging details for a list response. nextPage is an Integer so that an absent next page can
 * be null, while previousPage is an int and reads 0 when unset.
 */
package com.obmenix.base.api.objects;

public class Pagination {
    private int pages;
    private int entries;
    private Integer nextPage;
    private String nextPageUrl;
    private int previousPage;

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public Integer getNextPage() {
        return nextPage;
    }

    public String getNextPageUrl() {
        return nextPageUrl;
    }

    public int getPreviousPage() {
        return previousPage;
    }

    public int getEntries() {
        return entries;
    }

    public void setNextPageUrl(String urlOfNextPage) {
        this.nextPageUrl = urlOfNextPage;
    }
}
