/*
 * School record that Gson reads from JSON, with school_id mapped onto id; a wheel picker shows it
 * through getName.
 */
package com.alvetro.reviewdatalibrary.bean;

import com.google.gson.annotations.SerializedName;

import cn.qqtheme.framework.entity.WheelItem;

public class School implements WheelItem {
    @SerializedName("school_id")
    protected int id;
    protected String name;

    public int getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * Equal when of the same class with the same id; the name is not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        return id == ((School) o).id;
    }

    @Override
    public int hashCode() {
        // Using the id as the hash keeps it consistent with equals, so equal schools land in the
        // same bucket of a hash-based collection.
        return id;
    }
}
