/*
 * Holds one page of a paged reply as three plain bean properties, each with a getter and setter.
 */
package com.neusoft.si.base.pagination;

import java.io.Serializable;
import java.util.List;

/** One page of a paged reply: {"recordCount","lastPage","list"}. */
public class PaginationEntity<T> implements Serializable {

    private int recordCount;
    /**
     * Defaults to false when never set.
     */
    private boolean lastPage;
    /**
     * Null, not empty, when never set, so iterating an unset list throws.
     */
    private List<T> list;

    public int getRecordCount() {
        return recordCount;
    }

    public void setRecordCount(int recordCount) {
        this.recordCount = recordCount;
    }

    public boolean isLastPage() {
        return lastPage;
    }

    public void setLastPage(boolean lastPage) {
        this.lastPage = lastPage;
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
