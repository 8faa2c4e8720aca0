/*
 * Builds and sends every REST call of the app through the xUtils x.http() client, and prepares
 * download request params for stored documents. Each call composes its URL from BASE_HOST and the
 * path constants, fills in query or body parameters, and hands the request with the caller's
 * BaseCallback to xUtils, which runs it asynchronously and reports back to that callback. Calls
 * tied to the signed-in user go through createEmptyParamsWithToken, which reads the shared static
 * TOKEN when the request is built; the others use createEmptyParams. Ids and offsets are all sent
 * as decimal strings.
 */
package com.alvetro.reviewdatalibrary.http;

import com.alvetro.reviewdatalibrary.base.http.callback.BaseCallback;
import com.alvetro.reviewdatalibrary.base.util.MyMD5;
import com.alvetro.reviewdatalibrary.bean.Document;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.xutils.common.task.PriorityExecutor;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class HttpClient {

    /**
     * Read once at class load from the "reviewdata.base_host" system property, with a built-in
     * fallback; changing the property afterwards has no effect.
     */
    public static final String BASE_HOST = System.getProperty("reviewdata.base_host", "http://203.0.113.10"); //服务器上

    /**
     * Each API segment ends with a slash so segments can be concatenated directly: APP + DOCUMENT
     * + PAPER gives "/app/document/paper/". MEDIA begins the download file tree instead of the API
     * tree.
     */
    public static final String APP = "/app/";
    public static final String SIGNIN = "signin/";
    public static final String LOGIN = "login/";
    public static final String USER = "user/";
    public static final String UPLOAD = "upload/";
    public static final String BASE_DATA = "base_data/";
    public static final String NOTE = "note/";
    public static final String PAPER = "paper/";
    public static final String DOCUMENT = "document/";
    public static final String SCHOOL = "school/";
    public static final String UNIVERSITY = "university/";
    public static final String PROVINCE = "province/";
    public static final String SUBJECT = "subject/";
    public static final String FAVORITE = "favorite/";
    public static final String INFO = "info/";
    public static final String MEDIA = "/media/";
    public static final String ACTION = "action/";
    public static final String FEEDBACK = "feedback/";

    /**
     * Mutable and global: its value at the moment a request is built goes into the x-user-token
     * header, so requests built before it is assigned carry the earlier value.
     */
    public static String TOKEN = "";

    /**
     * POST
     */
    public static void feedback(String message, String contact, BaseCallback callback) {

        // Feedback carries the token and is sent as form body fields.
        RequestParams params = createEmptyParamsWithToken(BASE_HOST + APP + USER + FEEDBACK);

        params.addBodyParameter("message", message);
        params.addBodyParameter("contact", contact);

        x.http().post(params, callback);
    }

    /**
     * POST upload paper
     */
    public static void uploadPaper(String name, int subjectId, File paper, BaseCallback callback) {

        RequestParams params = createEmptyParamsWithToken(BASE_HOST + APP + DOCUMENT + PAPER);

        params.addBodyParameter("name", name);
        params.addBodyParameter("subject_id", String.valueOf(subjectId));
        // With a File among the body parameters, xUtils sends the request as multipart form data.
        params.addBodyParameter("document", paper);

        x.http().post(params, callback);
    }

    /**
     * POST upload note
     */
    public static void uploadNote(String name, int subjectId, File note, BaseCallback callback) {

        // Same form as uploadPaper; only the NOTE path segment differs.
        RequestParams params = createEmptyParamsWithToken(BASE_HOST + APP + DOCUMENT + NOTE);

        params.addBodyParameter("name", name);
        params.addBodyParameter("subject_id", String.valueOf(subjectId));
        params.addBodyParameter("document", note);

        x.http().post(params, callback);
    }

    /**
     * GET search papers
     */
    public static void searchPapers(int schoolId, String key, int offset, BaseCallback callback) {
        // Search reuses the school-wide paper list URL and only adds the "name" filter; offset
        // pages through the results.
        RequestParams params = createEmptyParams(BASE_HOST + APP + DOCUMENT + PAPER);

        params.addQueryStringParameter("school_id", String.valueOf(schoolId));
        params.addQueryStringParameter("name", key);
        params.addQueryStringParameter("offset", String.valueOf(offset));

        x.http().get(params, callback);
    }

    /**
     * GET search notes
     */
    public static void searchNotes(int schoolId, String key, int offset, BaseCallback callback) {
        RequestParams params = createEmptyParams(BASE_HOST + APP + DOCUMENT + NOTE);

        params.addQueryStringParameter("school_id", String.valueOf(schoolId));
        params.addQueryStringParameter("name", key);
        params.addQueryStringParameter("offset", String.valueOf(offset));

        x.http().get(params, callback);
    }

    /**
     * GET Login
     */
    public static void login(String username, String password, BaseCallback callback) {

        // If hashing throws, the stack trace is printed and the request is still sent with this
        // initial value.
        String psd = "";
        try {
            psd = MyMD5.generateMD5(password);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Sent as GET, so the username and hashed password travel as query parameters; signin
        // hashes the password the same way.
        RequestParams params = createEmptyParams(BASE_HOST + APP + USER + LOGIN);

        params.addQueryStringParameter("username", username);
        params.addQueryStringParameter("password", psd);

        x.http().get(params, callback);
    }

    /**
     * POST 验证登录
     */
    public static void verifyLogin(String username, BaseCallback callback) {
        // Same path as login, but sent as POST with the token header and only the username.
        RequestParams params = createEmptyParamsWithToken(BASE_HOST + APP + USER + LOGIN);

        params.addBodyParameter("username", username);

        x.http().post(params, callback);
    }

    /**
     * POST Signin
     */
    public static void signin(String username, String password, int schoolId, BaseCallback callback) {

        String psd = "";
        try {
            psd = MyMD5.generateMD5(password);
        } catch (Exception e) {
            e.printStackTrace();
        }

        RequestParams params = createEmptyParams(BASE_HOST + APP + USER + SIGNIN);

        params.addBodyParameter("username", username);
        params.addBodyParameter("password", psd);
        params.addBodyParameter("school_id", String.valueOf(schoolId));

        x.http().post(params, callback);
    }

    /**
     * POST favorite paper
     */
    public static void favoritePaper(int paperId, BaseCallback callback) {
        // Favoriting and unfavoriting hit the same id-suffixed URL and differ only in the method,
        // POST or DELETE; paperId 12 gives BASE_HOST + "/app/favorite/paper/12/".
        RequestParams params = createEmptyParamsWithToken(BASE_HOST + APP + FAVORITE + PAPER + paperId + "/");

        x.http().post(params, callback);
    }

    /**
     * DELETE favorite paper
     */
    public static void disFavoritePaper(int paperId, BaseCallback callback) {

        RequestParams params = createEmptyParamsWithToken(BASE_HOST + APP + FAVORITE + PAPER + paperId + "/");

        // Sent through the generic request call with HttpMethod.DELETE.
        x.http().request(HttpMethod.DELETE, params, callback);
    }

    /**
     * POST favorite note
     */
    public static void favoriteNote(int noteId, BaseCallback callback) {
        RequestParams params = createEmptyParamsWithToken(BASE_HOST + APP + FAVORITE + NOTE + noteId + "/");

        x.http().post(params, callback);
    }

    /**
     * DELETE favorite note
     */
    public static void disFavoriteNote(int noteId, BaseCallback callback) {

        RequestParams params = createEmptyParamsWithToken(BASE_HOST + APP + FAVORITE + NOTE + noteId + "/");

        x.http().request(HttpMethod.DELETE, params, callback);
    }

    /**
     * GET paper info detail
     */
    public static void getPaperDetail(int paperId, BaseCallback callback) {
        // Detail requests carry the token header, unlike the subject and school list requests.
        RequestParams params = createEmptyParamsWithToken(BASE_HOST + APP + DOCUMENT + PAPER + paperId + "/");

        x.http().get(params, callback);
    }


    /**
     * GET note info detail
     */
    public static void getNoteDetail(int noteId, BaseCallback callback) {

        RequestParams params = createEmptyParamsWithToken(BASE_HOST + APP + DOCUMENT + NOTE + noteId + "/");

        x.http().get(params, callback);
    }


    /**
     * GET user info
     */
    public static void getUserInfo(BaseCallback callback) {
        RequestParams params = createEmptyParamsWithToken(BASE_HOST + APP + USER + INFO);

        x.http().get(params, callback);
    }


    /**
     * GET paper list of subject
     */
    public static void getPaperListOfSubject(int subjectId, int offset, BaseCallback callback) {
        // The subject list and the school list share one URL and differ only in whether subject_id
        // or school_id is sent.
        RequestParams params = createEmptyParams(BASE_HOST + APP + DOCUMENT + PAPER);

        params.addQueryStringParameter("subject_id", String.valueOf(subjectId));
        params.addQueryStringParameter("offset", String.valueOf(offset));

        x.http().get(params, callback);
    }


    /**
     * GET note list of subject
     */
    public static void getNoteListOfSubject(int subjectId, int offset, BaseCallback callback) {

        RequestParams params = createEmptyParams(BASE_HOST + APP + DOCUMENT + NOTE);

        params.addQueryStringParameter("subject_id", String.valueOf(subjectId));
        params.addQueryStringParameter("offset", String.valueOf(offset));

        x.http().get(params, callback);
    }


    /**
     * GET note list of whole school
     */
    public static void getNoteListOfSchool(int schoolId, int offset, BaseCallback callback) {

        RequestParams params = createEmptyParams(BASE_HOST + APP + DOCUMENT + NOTE);

        params.addQueryStringParameter("school_id", String.valueOf(schoolId));
        params.addQueryStringParameter("offset", String.valueOf(offset));

        x.http().get(params, callback);
    }


    /**
     * GET paper list of whole school
     */
    public static void getPaperListOfSchool(int schoolId, int offset, BaseCallback callback) {

        RequestParams params = createEmptyParams(BASE_HOST + APP + DOCUMENT + PAPER);

        params.addQueryStringParameter("school_id", String.valueOf(schoolId));
        params.addQueryStringParameter("offset", String.valueOf(offset));

        x.http().get(params, callback);
    }


    /**
     * GET paper list favorited
     */
    public static void getPaperListOfFavorite(int offset, BaseCallback callback) {
        // No school or subject filter is sent; the token header and the offset are the only
        // inputs.
        RequestParams params = createEmptyParamsWithToken(BASE_HOST + APP + FAVORITE + PAPER);
        params.addQueryStringParameter("offset", String.valueOf(offset));

        x.http().get(params, callback);
    }


    /**
     * GET note list favorited
     */
    public static void getNoteListOfFavorite(int offset, BaseCallback callback) {

        RequestParams params = createEmptyParamsWithToken(BASE_HOST + APP + FAVORITE + NOTE);
        params.addQueryStringParameter("offset", String.valueOf(offset));

        x.http().get(params, callback);
    }


    /**
     * GET share list (upload action list)
     */
    public static void getUploadActionList(int schoolId, int offset, BaseCallback callback) {
        // Unlike the other document lists, the share feed carries the token header along with the
        // school id.
        RequestParams params = createEmptyParamsWithToken(BASE_HOST + APP + ACTION + UPLOAD);
        params.addQueryStringParameter("offset", String.valueOf(offset));
        params.addQueryStringParameter("school_id", String.valueOf(schoolId));

        x.http().get(params, callback);
    }


    /**
     * GET province list
     */
    public static void getProvinceList(BaseCallback callback) {
        RequestParams params = createEmptyParams(BASE_HOST + APP + BASE_DATA + PROVINCE);

        x.http().get(params, callback);
    }


    /**
     * GET university list
     */
    public static void getUniversityList(int provinceId, BaseCallback callback) {
        // Province, university, school and subject lookups each take the id from the level above
        // as their only filter.
        RequestParams params = createEmptyParams(BASE_HOST + APP + BASE_DATA + UNIVERSITY);
        params.addQueryStringParameter("province_id", String.valueOf(provinceId));

        x.http().get(params, callback);
    }


    /**
     * GET school list
     */
    public static void getSchoolList(int universityId, BaseCallback callback) {
        RequestParams params = createEmptyParams(BASE_HOST + APP + BASE_DATA + SCHOOL);
        params.addQueryStringParameter("university_id", String.valueOf(universityId));

        x.http().get(params, callback);
    }


    /**
     * GET subject list
     */
    public static void getSubjectList(int schoolId, BaseCallback callback) {
        RequestParams params = createEmptyParams(BASE_HOST + APP + BASE_DATA + SUBJECT);
        params.addQueryStringParameter("school_id", String.valueOf(schoolId));

        x.http().get(params, callback);
    }



    /**
     * GET subject list to show in home page
     */
    public static void getSubjectListForShowInHome(int schoolId, BaseCallback callback) {
        RequestParams params = createEmptyParams(BASE_HOST + APP + BASE_DATA + SUBJECT);
        params.addQueryStringParameter("school_id", String.valueOf(schoolId));
        // Same URL as getSubjectList, with an extra show_in_home=true flag.
        params.addQueryStringParameter("show_in_home", String.valueOf(true));

        x.http().get(params, callback);
    }


    /**
     * Every request gets a 5000 ms connect timeout; no header is added.
     */
    private static RequestParams createEmptyParams(String url) {
        RequestParams params = new RequestParams(url);
        params.setConnectTimeout(5000);

        return params;
    }

    /**
     * Same as createEmptyParams, plus the x-user-token header carrying TOKEN as it is at this
     * call.
     */
    private static RequestParams createEmptyParamsWithToken(String url) {
        RequestParams params = new RequestParams(url);
        params.setConnectTimeout(5000);
        params.addHeader("x-user-token", TOKEN);

        return params;
    }

    /**
     * Builds, but does not start, a download request. The path must split on "_" into at least
     * three parts with a numeric second part, or the indexing or Long parsing throws. That second
     * part, a timestamp in seconds, becomes milliseconds by appending "000" and is formatted as a
     * yyyyMM folder in the device's default time zone. For isPaper true, provinceId 3 and
     * universityId 7, the example path yields BASE_HOST + "/media/papers/3/7/" + third part + "/"
     * + folder + "/paper_1493805520" + the extension from Document.getTypeExt(type).
     */
    public static RequestParams createDownloadParams(boolean isPaper, int provinceId, int universityId, int type, String path, String saveFilePath) {
        String[] pathParams = path.split("_");
        //e.g. paper_1493805520_2017_1 ---> {paper,1493805520,2017,1}

        String date = new SimpleDateFormat("yyyyMM").format(new Date(Long.valueOf(pathParams[1] + "000")));

        RequestParams params = new RequestParams(BASE_HOST + MEDIA +
                (isPaper ? "papers/" : "notes/") +
                provinceId + "/" +
                universityId + "/" +
                pathParams[2] + "/" + date + "/" +
                pathParams[0] + "_" + pathParams[1] + Document.getTypeExt(type)
        );

        // autoResume lets an interrupted download continue from the partial file at saveFilePath,
        // and autoRename false keeps that exact name instead of one taken from the server
        // response.
        params.setAutoResume(true);
        params.setAutoRename(false);
        params.setSaveFilePath(saveFilePath);
        // Each download gets its own new PriorityExecutor, built with a pool size of 2 and FIFO
        // ordering, and cancelFast lets a cancel stop it promptly.
        params.setExecutor(new PriorityExecutor(2, true));
        params.setCancelFast(true);

        return params;
    }

}
