/*
 * Holds one page of schools from a list response, as a count next to the list.
 */
package com.alvetro.reviewdatalibrary.http.response_data;

import com.alvetro.reviewdatalibrary.base.http.response.BaseResponseData;
import com.alvetro.reviewdatalibrary.bean.School;

import java.util.List;

public class SchoolListResponseData extends BaseResponseData {

    /**
     * count is the number of items in this page, the size of schools.
     */
    int count;
    List<School> schools;

    /**
     * Returns the stored value; nothing here checks it against the size of schools.
     */
    public int getCount() {
        return count;
    }

    /**
     * Returns the field itself, with no copy made.
     */
    public List<School> getSchools() {
        return schools;
    }
}
