/*
 * Carries a user's profile as flat fields, mapped from JSON by Gson, and turns them into a User on
 * demand.
 */
package com.alvetro.reviewdatalibrary.http.response_data;

import com.google.gson.annotations.SerializedName;
import com.alvetro.reviewdatalibrary.base.http.response.BaseResponseData;
import com.alvetro.reviewdatalibrary.bean.User;

public class UserInfoResponseData extends BaseResponseData {

    String username;
    String nickname;
    String icon;
    /**
     * Snake-case JSON keys map onto the camel-case fields. If a key is absent, the int keeps its
     * default of 0.
     */
    @SerializedName("province_id")
    int provinceId;
    @SerializedName("university_id")
    int universityId;
    @SerializedName("school_id")
    int schoolId;

    /**
     * Builds a new User on each call from the flat fields of this response.
     */
    public User generateUser() {
        // Each call builds a separate User, so editing one result never changes this response or
        // any other result.
        User user = new User();
        user.setUsername(username);
        user.setNickname(nickname);
        user.setIcon(icon);
        user.setProvinceId(provinceId);
        user.setUniversityId(universityId);
        user.setSchoolId(schoolId);

        return user;
    }
}
