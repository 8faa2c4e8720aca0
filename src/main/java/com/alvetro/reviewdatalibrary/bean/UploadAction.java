/*
 * Gson fills one feed row from JSON, with document_id mapped onto id and main_type onto mainType.
 * generateDocument then copies the document part into a Document for code that works with
 * documents rather than with feed rows.
 */
package com.alvetro.reviewdatalibrary.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One row of the upload feed: the uploaded document plus the uploader's nickname and icon.
 */
public class UploadAction {
    @SerializedName("document_id")
    protected int id;
    protected String name;
    protected int type;
    protected String url;
    @SerializedName("main_type")
    protected int mainType;
    protected String nickname; // 上传者昵称
    protected String icon; // 上传者头像路径

    /**
     * Builds a new Document on each call from the document fields of this row.
     */
    public Document generateDocument() {
        // Only id, name, url, mainType and type reach the Document; the nickname and icon stay
        // with this row.
        Document document = new Document();
        document.setId(id);
        document.setName(name);
        document.setUrl(url);
        document.setMainType(mainType);
        document.setType(type);

        return document;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getNickname() {
        return nickname;
    }

    public String getIcon() {
        return icon;
    }
}
