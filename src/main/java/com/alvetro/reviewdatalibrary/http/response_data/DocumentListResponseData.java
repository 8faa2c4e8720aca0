/*
 * Holds one page of documents from a list response, as a count plus the list, on top of
 * BaseResponseData.
 */
package com.alvetro.reviewdatalibrary.http.response_data;

import com.alvetro.reviewdatalibrary.base.http.response.BaseResponseData;
import com.alvetro.reviewdatalibrary.bean.Document;

import java.util.List;

public class DocumentListResponseData extends BaseResponseData {

    /**
     * count is the number of items in this page, the size of documents.
     */
    int count;
    List<Document> documents;

    /**
     * Returns the stored count, which is not computed from documents, so the two can differ if the
     * response disagrees.
     */
    public int getCount() {
        return count;
    }

    /**
     * Returns the held list itself, not a copy.
     */
    public List<Document> getDocuments() {
        return documents;
    }
}
