/*
 * Holds the fields of a document-detail response, which Gson fills from the JSON keys given in the
 * annotations. generateDocument then copies them into a Document bean.
 */
package com.alvetro.reviewdatalibrary.http.response_data;

import com.google.gson.annotations.SerializedName;
import com.alvetro.reviewdatalibrary.base.http.response.BaseResponseData;
import com.alvetro.reviewdatalibrary.bean.Document;

public class DocumentDetailResponseData extends BaseResponseData {

    /**
     * Gson reads the JSON key document_id into id. Fields without an annotation are read from keys
     * that match their own names.
     */
    @SerializedName("document_id")
    int id;
    String name;
    String url;
    @SerializedName("main_type")
    int mainType;
    @SerializedName("has_favorite")
    boolean hasFavorite;
    int type;

    /**
     * Builds a new Document on each call and copies id, name, url, mainType and type into it.
     * hasFavorite is not copied, so it stays readable only from this response.
     */
    public Document generateDocument() {
        Document document = new Document();
        document.setId(id);
        document.setName(name);
        document.setUrl(url);
        document.setMainType(mainType);
        document.setType(type);

        return document;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getMainType() {
        return mainType;
    }

    public void setMainType(int mainType) {
        this.mainType = mainType;
    }

    public boolean isHasFavorite() {
        return hasFavorite;
    }

    public void setHasFavorite(boolean hasFavorite) {
        this.hasFavorite = hasFavorite;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

}
