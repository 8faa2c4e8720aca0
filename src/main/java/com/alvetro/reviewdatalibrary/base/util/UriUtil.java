/*
 * Resolves a Uri from a picker or a provider to a filesystem path string. getFilePath dispatches
 * first on the scheme, then on whether the Uri is a document Uri, then on the provider authority.
 * Every content lookup ends in getDataColumn, which queries the _data column and closes its
 * cursor. Schemes and authorities it does not recognise give null.
 */
package com.alvetro.reviewdatalibrary.base.util;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;

public class UriUtil {

    /**
     * The file path behind a picked file: file: Uris, document Uris of external storage, downloads
     * and media, and other content: Uris through the MediaStore "_data" column. Null when there is
     * none.
     */
    public static String getFilePath(Context context, Uri uri) {
        // file: Uris already hold the path.
        if ("file".equalsIgnoreCase(uri.getScheme()))
            return uri.getPath();
        if (!"content".equalsIgnoreCase(uri.getScheme()))
            return null;
        // A content: Uri that is not a document Uri is queried directly, with no selection.
        if (!DocumentsContract.isDocumentUri(context, uri))
            return getDataColumn(context, uri, null, null);

        String id = DocumentsContract.getDocumentId(uri);
        // Document ids take the form type:rest, e.g. primary:Download/a.pdf splits into primary
        // and Download/a.pdf.
        String[] split = id.split(":");
        switch (uri.getAuthority()) {
            case "com.android.externalstorage.documents":
                // Only the primary volume is mapped, so ids of other volumes give null; the length
                // check covers an id that has no colon.
                if ("primary".equalsIgnoreCase(split[0]) && split.length > 1)
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                return null;
            case "com.android.providers.downloads.documents":
                // raw: ids carry the path itself after the four-character prefix, e.g.
                // raw:/storage/emulated/0/Download/a.pdf gives /storage/emulated/0/Download/a.pdf.
                if (id.startsWith("raw:"))
                    return id.substring(4);
                // An id that is not all digits cannot be used as a row id, so the lookup is
                // skipped for it.
                if (!TextUtils.isDigitsOnly(id))
                    return null;
                return getDataColumn(context, ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"), Long.parseLong(id)), null, null);
            case "com.android.providers.media.documents":
                Uri contentUri;
                // The id's prefix picks the MediaStore table, e.g. image:42 queries the images
                // table for _id 42.
                if ("image".equals(split[0]))
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                else if ("video".equals(split[0]))
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                else if ("audio".equals(split[0]))
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                else
                    return null;
                return getDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
            default:
                return null;
        }
    }

    /**
     * Returns the _data value of the first row, or null when the cursor is null or empty, when the
     * column is absent, or when the query throws; the finally block closes the cursor on every
     * path.
     */
    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{"_data"}, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex("_data");
                if (index >= 0)
                    return cursor.getString(index);
            }
            return null;
        } catch (Exception e) {
            // Providers without a "_data" column may refuse the query.
            return null;
        } finally {
            if (cursor != null)
                cursor.close();
        }
    }
}
