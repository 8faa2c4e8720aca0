/*
 * Holds one page of provinces from a response, as a count next to the list.
 */
package com.alvetro.reviewdatalibrary.http.response_data;

import com.alvetro.reviewdatalibrary.base.http.response.BaseResponseData;
import com.alvetro.reviewdatalibrary.bean.Province;

import java.util.List;

public class ProvinceListResponseData extends BaseResponseData {

    /**
     * count is the number of items in this page, the size of provinces.
     */
    int count;
    List<Province> provinces;

    /**
     * Returns the stored number, not provinces.size(), so it can disagree with the list.
     */
    public int getCount() {
        return count;
    }

    /**
     * Callers get the held list itself, with no copy made.
     */
    public List<Province> getProvinces() {
        return provinces;
    }
}
