/*
 * Checks the HTTP layer without a network. JsonResponseParser turns JSON text into a BaseResponse
 * whose data has the generic type it is given. BaseCallback routes a parsed response, or a
 * failure, to one of its three hooks. HttpClient and Document helpers build a download address and
 * tell which file extensions are supported. The parser takes the full generic Type first and the
 * raw class second; passing the raw BaseResponse class as both is how an untyped callback is
 * served.
 */
package com.alvetro.reviewdatalibrary;

import com.alvetro.reviewdatalibrary.base.http.JsonResponseParser;
import com.alvetro.reviewdatalibrary.base.http.callback.BaseCallback;
import com.alvetro.reviewdatalibrary.base.http.response.BaseResponse;
import com.alvetro.reviewdatalibrary.base.http.response.BaseResponseData;
import com.alvetro.reviewdatalibrary.bean.Document;
import com.alvetro.reviewdatalibrary.http.HttpClient;
import com.alvetro.reviewdatalibrary.http.response_data.DocumentListResponseData;
import com.alvetro.reviewdatalibrary.http.response_data.LoginResponseData;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xutils.ex.HttpException;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HttpRulesTest {

    private final JsonResponseParser parser = new JsonResponseParser();

    @Test
    public void theParserFillsTheDeclaredDataTypeOrAPlainOneForRawCallbacks() throws Throwable {
        // TypeToken builds the Type BaseResponse<DocumentListResponseData>, which makes the parser
        // fill data as a document list.
        Type typed = TypeToken.getParameterized(BaseResponse.class, DocumentListResponseData.class).getType();
        BaseResponse<?> list = (BaseResponse<?>) parser.parse(typed, BaseResponse.class, "{\"code\":0,\"desc\":\"成功\","
                + "\"data\":{\"count\":1,\"documents\":[{\"document_id\":12,\"name\":\"高数期末\",\"type\":6,"
                + "\"url\":\"paper_1493805520_2017_1\",\"main_type\":1,\"has_favorite\":true}]}}");
        Document document = ((DocumentListResponseData) list.getData()).getDocuments().get(0);
        // The fields are compared as one list, so a failure shows every value at once.
        assertEquals(Arrays.asList(12, "高数期末", 6, "paper_1493805520_2017_1", true, true),
                Arrays.asList(document.getId(), document.getName(), document.getType(), document.getUrl(),
                        document.isNote(), document.isHasFavorite()));

        BaseResponse<?> raw = (BaseResponse<?>) parser.parse(BaseResponse.class, BaseResponse.class,
                "{\"code\":0,\"data\":{\"token\":\"abc\"},\"desc\":\"成功\"}");
        // With no data type given, data becomes a plain BaseResponseData, not one of its
        // subclasses.
        assertEquals(BaseResponseData.class, raw.getData().getClass());

        BaseResponse<?> expired = (BaseResponse<?>) parser.parse(BaseResponse.class, BaseResponse.class,
                "{\"code\":-1,\"data\":null,\"desc\":\"登录已过期，请重新登录\"}");
        assertEquals(Arrays.asList(-1, "登录已过期，请重新登录"), Arrays.asList(expired.getCode(), expired.getDesc()));
        // A null data field stays null instead of becoming an empty object, while code and desc
        // are still read.
        assertNull(expired.getData());
    }

    @Test
    public void theCallbackSendsEachAnswerToItsHook() throws Throwable {
        final List<Object> calls = new ArrayList<>();
        BaseCallback<BaseResponse> callback = new BaseCallback<BaseResponse>() {
            @Override
            protected void onMySuccess(BaseResponseData data) {
                calls.add(((LoginResponseData) data).getToken());
            }

            @Override
            protected void onMyError(int code, String message) {
                calls.add(code + " " + message);
            }

            @Override
            public void onHttpError(int code) {
                calls.add(code);
            }
        };
        Type login = TypeToken.getParameterized(BaseResponse.class, LoginResponseData.class).getType();
        // Code 0 reaches onMySuccess with typed data, here the token "abc"; code 1 reaches
        // onMyError with the server's desc, giving "1 已收藏".
        callback.onSuccess((BaseResponse) parser.parse(login, BaseResponse.class, "{\"code\":0,\"data\":{\"token\":\"abc\"}}"));
        callback.onSuccess((BaseResponse) parser.parse(login, BaseResponse.class, "{\"code\":1,\"data\":null,\"desc\":\"已收藏\"}"));
        // An HttpException reaches onHttpError with its status, 404 here, while any other
        // exception becomes onMyError with code -2 and the exception's message, giving "-2
        // connection refused".
        callback.onError(new HttpException(404, "not found"), false);
        callback.onError(new IOException("connection refused"), false);
        assertEquals(Arrays.<Object>asList("abc", "1 已收藏", 404, "-2 connection refused"), calls);
    }

    @Test
    public void aDownloadAddressComesFromTheDocumentsUrlAndTheViewersPlace() {
        // Both times fall mid-month in every time zone (3 May 2017, 15 February 2018).
        String paper = HttpClient.createDownloadParams(true, 2, 3, Document.TYPE_PDF, "paper_1493805520_2017_7", "/x").getUri();
        // In both cases the folder, year and month segments agree with the url, the two numeric
        // arguments follow the folder in order, and the file name keeps only the part before the
        // second underscore plus the extension of the given type.
        assertEquals(HttpClient.BASE_HOST + "/media/papers/2/3/2017/201705/paper_1493805520.pdf", paper);
        String note = HttpClient.createDownloadParams(false, 1, 4, Document.TYPE_DOCX, "note_1518652800_2018_9", "/x").getUri();
        assertEquals(HttpClient.BASE_HOST + "/media/notes/1/4/2018/201802/note_1518652800.docx", note);
    }

    @Test
    public void onlyOfficeAndPdfFilesAreSupported() {
        // The check needs the leading dot and ignores case: .PDF passes, while pdf and .pd fail
        // and the empty string is refused.
        for (String ext : new String[]{".doc", ".docx", ".ppt", ".pptx", ".xls", ".xlsx", ".pdf", ".PDF"})
            assertTrue(ext, Document.isSupportedType(ext));
        for (String ext : new String[]{".txt", "pdf", ".pd", ".zip", ""})
            assertFalse(ext, Document.isSupportedType(ext));
    }
}
