/*
 * Holds one page of universities from a list response, as a count next to the list.
 */
package com.alvetro.reviewdatalibrary.http.response_data;

import com.alvetro.reviewdatalibrary.base.http.response.BaseResponseData;
import com.alvetro.reviewdatalibrary.bean.University;

import java.util.List;

public class UniversityListResponseData extends BaseResponseData {

    /**
     * count is the number of items in this page, the size of universities.
     */
    int count;
    List<University> universities;

    /**
     * Returns the stored count, which is not derived from universities.size().
     */
    public int getCount() {
        return count;
    }

    /**
     * Callers receive the held list, not a copy.
     */
    public List<University> getUniversities() {
        return universities;
    }
}
