/*
 * Holds one page of subjects from a response, as a count plus the list.
 */
package com.alvetro.reviewdatalibrary.http.response_data;

import com.alvetro.reviewdatalibrary.base.http.response.BaseResponseData;
import com.alvetro.reviewdatalibrary.bean.Subject;

import java.util.List;

public class SubjectListResponseData extends BaseResponseData {

    /**
     * count is the number of items in this page, the size of subjects.
     */
    int count;
    List<Subject> subjects;

    /**
     * Returns the stored value, never recomputed from subjects, so the two can drift apart.
     */
    public int getCount() {
        return count;
    }

    /**
     * Returns the field itself rather than a copy.
     */
    public List<Subject> getSubjects() {
        return subjects;
    }
}
