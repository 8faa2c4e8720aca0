/*
 * Holds one page of upload actions from a response, as a count plus the list.
 */
package com.alvetro.reviewdatalibrary.http.response_data;

import com.alvetro.reviewdatalibrary.base.http.response.BaseResponseData;
import com.alvetro.reviewdatalibrary.bean.UploadAction;

import java.util.List;

public class UploadActionListResponseData extends BaseResponseData {

    /**
     * count is the number of items in this page, the size of actions.
     */
    int count;
    List<UploadAction> actions;

    /**
     * Returns the stored number, never checked against the size of actions.
     */
    public int getCount() {
        return count;
    }

    /**
     * Returns the held list itself; it is not copied.
     */
    public List<UploadAction> getActions() {
        return actions;
    }
}
