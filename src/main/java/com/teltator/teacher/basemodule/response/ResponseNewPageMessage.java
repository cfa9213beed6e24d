package com.teltator.teacher.basemodule.response;

import com.teltator.teacher.model.PageResult;

/**
 * Paged reply of the v2 routes: the page wrapper (items plus total, page, pageSize and pageCount)
 * travels inside data.
 */
public class ResponseNewPageMessage<T> extends ResponseMessage<PageResult<T>> {
}
