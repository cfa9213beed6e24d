/*
 * Checks the page arithmetic of ResponsePageMessage: a page count from the record total and page
 * size, and make's mapping of a record offset to a page.
 */
package com.teltator.teacher.basemodule.response;

import static org.junit.Assert.assertEquals;

import java.util.Collections;

import org.junit.Test;

/** The page arithmetic that every paged list of the app rests on. */
public class ResponsePageMessageTest {

    @Test
    public void pageCountRoundsUpAndIsZeroForNoRecords() {
        // 45 records at 20 a page round up to 3 pages; 40 fill exactly 2; none gives 0 pages, not
        // 1.
        assertEquals(3, new ResponsePageMessage<>(45, 1, 20, Collections.emptyList()).pageCount);
        assertEquals(2, new ResponsePageMessage<>(40, 1, 20, Collections.emptyList()).pageCount);
        assertEquals(0, new ResponsePageMessage<>(0, 1, 20, Collections.emptyList()).pageCount);
    }

    @Test
    public void makeTurnsAnOffsetIntoAOneBasedPage() {
        ResponsePageMessage<String> first = ResponsePageMessage.make(45, 0, 10, Collections.emptyList());
        assertEquals(1, first.page);
        assertEquals(5, first.pageCount);
        // Offset 20 at 10 a page skips two full pages, so the one-based page is 3.
        assertEquals(3, ResponsePageMessage.make(45, 20, 10, Collections.emptyList()).page);
    }
}
