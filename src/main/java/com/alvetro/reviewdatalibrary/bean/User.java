/*
 * Mutable holder for a username, a nickname, an icon path and three int ids, each with a getter
 * and a setter. It has no @SerializedName annotations, so any Gson mapping uses the field names as
 * they stand, e.g. provinceId rather than province_id.
 */
package com.alvetro.reviewdatalibrary.bean;

public class User {
    protected String username;
    protected String nickname;
    protected String icon; // 头像路径
    /**
     * The three int ids stay 0 until they are set.
     */
    protected int provinceId;
    protected int universityId;
    protected int schoolId;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public int getUniversityId() {
        return universityId;
    }

    public void setUniversityId(int universityId) {
        this.universityId = universityId;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }
}
