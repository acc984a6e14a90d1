/*
 * Stand-in for the maker's com.jalvivik.mscore framework, which no registry serves:
 * a small replacement holding only the members AMC calls.
 */
package com.jalvivik.mscore.page;

import lombok.Data;

/**
 * Page request: the page number (from 1) and the page size.
 */
@Data
public class Pageable {
    private long pageNum = 1;

    private long pageSize = 10;
}
