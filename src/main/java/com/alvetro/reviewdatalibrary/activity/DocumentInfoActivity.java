/*
 * Shows one document passed in by intent, lets a logged-in user favorite or unfavorite it, and
 * opens it, downloading it first when its local file is missing. On start it reads the "hasLogin"
 * flag from shared preferences and, if it is set, asks the server whether the document is already
 * favorited and stores the answer on the document object. Papers and notes use separate endpoints
 * throughout, chosen by isPaper. The download drives btnText and isDownloading, which the layout
 * binds, and the canFinish flag ties the download to back-press handling so that leaving
 * mid-download needs a second press.
 */
package com.alvetro.reviewdatalibrary.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.tencent.bugly.crashreport.CrashReport;
import com.alvetro.reviewdatalibrary.R;
import com.alvetro.reviewdatalibrary.base.Config;
import com.alvetro.reviewdatalibrary.base.activity.BaseTitleActivity;
import com.alvetro.reviewdatalibrary.base.http.callback.BaseCallback;
import com.alvetro.reviewdatalibrary.base.http.response.BaseResponse;
import com.alvetro.reviewdatalibrary.base.http.response.BaseResponseData;
import com.alvetro.reviewdatalibrary.base.util.AlerterUtil;
import com.alvetro.reviewdatalibrary.bean.Document;
import com.alvetro.reviewdatalibrary.databinding.DocumentInfoActivityBinding;
import com.alvetro.reviewdatalibrary.http.HttpClient;
import com.alvetro.reviewdatalibrary.http.response_data.DocumentDetailResponseData;

import java.io.File;

import org.xutils.common.Callback;
import org.xutils.ex.HttpException;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class DocumentInfoActivity extends BaseTitleActivity<DocumentInfoActivityBinding> {
    /**
     * Rebuilt from the launching intent in initData; every request and the bound layout read it.
     */
    Document document;
    /**
     * Bound button label; the download callbacks overwrite it with status text or a percentage,
     * and goToViewDocument restores this initial text.
     */
    ObservableField<String> btnText = new ObservableField<>("打开文档");
    ObservableBoolean isDownloading = new ObservableBoolean(false);
    SharedPreferences preference;

    /**
     * Handle to the running download, kept so onBackPressed can cancel it; null until the first
     * download starts.
     */
    private Callback.Cancelable cancelable;
    /**
     * False while a download is running; onBackPressed then asks for a second press instead of
     * leaving.
     */
    boolean canFinish = true;

    /**
     * Both callbacks are built once in initCallback and reused on every click, so onFavoriteClick
     * relies on initData having run.
     */
    BaseCallback<BaseResponse> favoriteCallback;
    BaseCallback<BaseResponse> disFavoriteCallback;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setMyContentView(R.layout.activity_document_info);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        document = Document.getDocument(getIntent());

        // Kept as a field because onFavoriteClick and downloadDocument read the login flag and
        // stored ids from it later.
        preference = getSharedPreferences(Config.SHARED_PREFERENCE_NAME, MODE_PRIVATE);
        if (preference.getBoolean("hasLogin", false)) {
            getDocumentDetail();
        }

        initCallback();
    }

    private void initCallback() {
        favoriteCallback = new BaseCallback<BaseResponse>() {
            @Override
            protected void onMyError(int errorCode, String description) {
                // Only error code 1 is shown to the user; other favorite failures pass silently
                // and leave the flag unchanged.
                if (errorCode == 1){
                    AlerterUtil.show(DocumentInfoActivity.this, description);
                }
            }

            @Override
            protected void onMySuccess(BaseResponseData data) {
                // The local flag flips only after the server confirms, so the next click sends the
                // opposite request.
                document.setHasFavorite(true);
            }
        };

        disFavoriteCallback = new BaseCallback<BaseResponse>() {
            @Override
            protected void onMyError(int errorCode, String description) {
                if (errorCode == 1){
                    AlerterUtil.show(DocumentInfoActivity.this, description);
                }
            }

            @Override
            protected void onMySuccess(BaseResponseData data) {
                document.setHasFavorite(false);
            }
        };
    }

    private void getDocumentDetail() {

        BaseCallback<BaseResponse<DocumentDetailResponseData>> callback =
                new BaseCallback<BaseResponse<DocumentDetailResponseData>>() {
                    @Override
                    protected void onMyError(int errorCode, String description) {
                        AlerterUtil.show(DocumentInfoActivity.this, description);
                    }

                    @Override
                    protected void onMySuccess(BaseResponseData data) {
                        DocumentDetailResponseData mData = (DocumentDetailResponseData) data;
                        document.setHasFavorite(mData.isHasFavorite());
                    }
                };
        // One callback serves both kinds; only the endpoint differs.
        if (document.isPaper())
            HttpClient.getPaperDetail(document.getId(), callback);
        else
            HttpClient.getNoteDetail(document.getId(), callback);
    }

    @Override
    public void setDataBinding() {
        binding.setBtnText(btnText);
        binding.setIsDownloading(isDownloading);
        binding.setDocument(document);
    }

    @Override
    public void setListener() {

    }

    public void onFavoriteClick(View view) {
        // Login state is read from preferences on each click, so logging in on another screen
        // takes effect here without recreating the activity.
        if (preference.getBoolean("hasLogin", false)) {
            if (document.isHasFavorite()) {
                if (document.isPaper())
                    HttpClient.disFavoritePaper(document.getId(), disFavoriteCallback);
                else
                    HttpClient.disFavoriteNote(document.getId(), disFavoriteCallback);
            } else {
                if (document.isPaper())
                    HttpClient.favoritePaper(document.getId(), favoriteCallback);
                else
                    HttpClient.favoriteNote(document.getId(), favoriteCallback);
            }
        } else
            AlerterUtil.show(this, "您尚未登录，无法收藏该文档！");
    }

    private void downloadDocument() {
        canFinish = false;
        isDownloading.set(true);

        // Province and university ids fall back to 0 when never stored; the file is saved to the
        // document's local path, the same path onOpenDocumentClick checks.
        RequestParams params = HttpClient.createDownloadParams(
            document.isPaper(),
            preference.getInt("provinceId", 0),
            preference.getInt("universityId", 0),
            document.getType(),
            document.getUrl(),
            document.getLocalPath()
        );

        cancelable = x.http().get(params, new Callback.ProgressCallback<File>() {
            @Override
            public void onWaiting() {
                btnText.set("等待下载");
            }

            @Override
            public void onStarted() {
                btnText.set("开始下载");
            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
                // The percentage is computed in long arithmetic before the cast, e.g. current 512
                // of total 2048 gives 512*100/2048 = 25, shown as "25".
                if (isDownloading)
                    btnText.set((int) (current * 100 / total) + "");
            }

            @Override
            public void onSuccess(File result) {
                goToViewDocument();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Every download error goes to the crash reporter before the user is told.
                CrashReport.postCatchedException(ex);
                // A 404 leaves the label saying the document cannot be opened; any other error
                // offers a retry label.
                if (ex instanceof HttpException && ((HttpException)ex).getCode() == 404){
                    btnText.set("无法打开");
                    AlerterUtil.show(DocumentInfoActivity.this,
                            "文档可能已被删除，无法查看文档。");
                } else {
                    isDownloading.set(false);
                    btnText.set("重新打开");
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            // xUtils calls this after success, error or cancellation, so it is the one place where
            // the download state is cleared and back is allowed again.
            @Override
            public void onFinished() {
                isDownloading.set(false);
                canFinish = true;
            }
        });
    }

    /**
     * Opens the viewer on the local path and resets the label so the button reads normally on
     * return.
     */
    private void goToViewDocument() {
        Intent intent = new Intent(this, DocumentViewActivity.class);
        intent.putExtra("path", document.getLocalPath());
        startActivityWithAnimation(intent);

        btnText.set("打开文档");
    }

    public void onOpenDocumentClick(View view) {
        // Whether the local file exists decides between reusing the saved copy and downloading it
        // again.
        File docFile = new File(document.getLocalPath());
        if (docFile.exists()){
            goToViewDocument();
        } else{
            downloadDocument();
        }
    }




    /**
     * When canFinish is true, any running download is cancelled before leaving. During a download
     * the first press shows a warning and sets canFinish to true, so a second press leaves. After
     * 2000 ms the posted task sets canFinish back to false if the download is still running, so
     * the second press must come within that window.
     */
    @Override
    public void onBackPressed() {
        if (canFinish){
            if (cancelable != null && isDownloading.get())
                cancelable.cancel();
            super.onBackPressed();
        } else {
            AlerterUtil.show(this,
                    "正在加载文档，请您稍后！如果现在就要退出，请再次点击返回。",
                    2);
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isDownloading.get() && canFinish) {
                        canFinish = false;
                    }
                }
            }, 2000);
            canFinish = true;
        }
    }



}
