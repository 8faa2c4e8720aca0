/*
 * Subject record that Gson fills from JSON, with subject_id and short_name mapped onto id and
 * shortName. Its no-argument constructor and setters also let client code build entries of its
 * own.
 */
package com.alvetro.reviewdatalibrary.bean;

import com.google.gson.annotations.SerializedName;

public class Subject {
    @SerializedName("subject_id")
    protected int id;
    protected String name;
    @SerializedName("short_name")
    protected String shortName;
    protected String logo; // 图标路径
    /**
     * Set only on the client for the extra "全部" tile; transient, so Gson neither reads nor
     * writes it.
     */
    protected transient boolean special;

    /**
     * A public no-argument constructor lets client code create a Subject directly, with no JSON
     * involved.
     */
    public Subject() {
    }

    public int getId() {
        return id;
    }

    /**
     * Together with setShortName and setSpecial, this lets an entry be built on the client.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getLogo() {
        return logo;
    }

    public boolean isSpecial() {
        return special;
    }

    public void setSpecial(boolean special) {
        this.special = special;
    }
}
