/*
 * Observable data-binding model of a paper or note document, read from JSON through Gson field
 * names. The type number picks the file extension, which is used both to build the local storage
 * path and to check supported extensions, while mainType chooses the paper or note folder.
 * putIntoIntent and getDocument pass a document between screens as Intent extras.
 */
package com.alvetro.reviewdatalibrary.bean;

import android.content.Intent;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Environment;

import com.alvetro.reviewdatalibrary.BR;
import com.alvetro.reviewdatalibrary.base.Config;
import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

public class Document extends BaseObservable {
    public static final int TYPE_DOC = 0;
    public static final int TYPE_DOCX = 1;
    public static final int TYPE_PPT = 2;
    public static final int TYPE_PPTX = 3;
    public static final int TYPE_XLS = 4;
    public static final int TYPE_XLSX = 5;
    public static final int TYPE_PDF = 6;
    /**
     * Indexed by the TYPE_ constants, so type 3 gives ".pptx"; the array and the constants must
     * stay in the same order.
     */
    protected static final String[] TYPE_EXT = new String[]{".doc", ".docx", ".ppt", ".pptx", ".xls", ".xlsx", ".pdf"};
    public static final int MAIN_TYPE_PAPER  = 0; // 试卷
    public static final int MAIN_TYPE_NOTE   = 1; // 笔记
    @SerializedName("document_id")
    protected int id; // ID
    protected String name;
    protected int type; // 类型
    protected String url; // 文件url
    @SerializedName("has_favorite")
    protected boolean hasFavorite;

    @SerializedName("main_type")
    protected int mainType; // 0：试卷，1：笔记

    /**
     * A type outside 0 to 6 throws ArrayIndexOutOfBoundsException.
     */
    public static String getTypeExt(int type) {
        return TYPE_EXT[type];
    }

    public static boolean isSupportedType(String ext) {
        // Sorts a copy because binarySearch needs sorted input, while TYPE_EXT's order must stay
        // tied to the type numbers.
        String[] sort_ext = Arrays.copyOf(TYPE_EXT, TYPE_EXT.length);
        Arrays.sort(sort_ext);

        // ext must include the dot and is lowercased, so ".PDF" matches; binarySearch returns a
        // negative value when the extension is absent.
        return Arrays.binarySearch(sort_ext, ext.toLowerCase()) > -1;
    }

    /**
     * For example, id 12, name "math", type 1 and a paper give
     * ".../.com.alvetro.reviewdatalibrary/paper/12math.docx". Any mainType other than 0 uses
     * "note/".
     */
    public String getLocalPath() {
        return Environment.getExternalStorageDirectory().getPath() + Config.workDir +
                (this.isPaper() ? "paper/" : "note/") + id + name + TYPE_EXT[type];
    }

    /**
     * Used by Gson and getDocument; fields keep their default values until set.
     */
    public Document() {
    }

    public Document(int id, String name, int type, String url) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.url = url;
    }

    @Bindable
    public String getName() {
        return name;
    }

    /**
     * Only setName and setHasFavorite notify bound views; the other setters change their field
     * without notifying.
     */
    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(BR.name);
    }

    @Bindable
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Bindable
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Bindable
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isPaper() {
        return mainType == MAIN_TYPE_PAPER;
    }

    public boolean isNote() {
        return mainType == MAIN_TYPE_NOTE;
    }

    @Bindable
    public int getMainType() {
        return mainType;
    }

    @Bindable
    public boolean isHasFavorite() {
        return hasFavorite;
    }

    public void setHasFavorite(boolean hasFavorite) {
        this.hasFavorite = hasFavorite;
        notifyPropertyChanged(BR.hasFavorite);
    }

    public void setMainType(int mainType) {
        this.mainType = mainType;
    }

    /**
     * hasFavorite is not stored, so a document read back with getDocument has it false.
     */
    public void putIntoIntent(Intent intent) {
        intent.putExtra("documentId", id);
        intent.putExtra("name", name);
        intent.putExtra("mainType", mainType);
        intent.putExtra("type", type);
        intent.putExtra("url", url);
    }

    /**
     * Missing extras fall back to id 0, a .doc paper, and a null name and url.
     */
    public static Document getDocument(Intent intent) {
        Document document = new Document();

        document.setId(intent.getIntExtra("documentId", 0));
        document.setType(intent.getIntExtra("type", TYPE_DOC));
        document.setMainType(intent.getIntExtra("mainType", MAIN_TYPE_PAPER));
        document.setName(intent.getStringExtra("name"));
        document.setUrl(intent.getStringExtra("url"));

        return document;
    }
}
