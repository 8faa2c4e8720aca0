/*
 * Splash screen that picks the next screen and, for a user who logged in before, refreshes the
 * stored token. onResume reads isFirst and hasLogin from shared preferences, starts a login check
 * that either saves a new token or clears hasLogin, and schedules the runnable. onPause removes
 * that runnable. The runnable, built once in initData, opens the next screen and finishes, unless
 * back has already set isFinished.
 */
package com.alvetro.reviewdatalibrary.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import com.alvetro.reviewdatalibrary.R;
import com.alvetro.reviewdatalibrary.base.Config;
import com.alvetro.reviewdatalibrary.base.activity.BaseActivity;
import com.alvetro.reviewdatalibrary.base.http.callback.BaseCallback;
import com.alvetro.reviewdatalibrary.base.http.response.BaseResponse;
import com.alvetro.reviewdatalibrary.base.http.response.BaseResponseData;
import com.alvetro.reviewdatalibrary.base.util.AlerterUtil;
import com.alvetro.reviewdatalibrary.databinding.WelcomeActivityBinding;
import com.alvetro.reviewdatalibrary.http.HttpClient;
import com.alvetro.reviewdatalibrary.http.response_data.LoginResponseData;

/**
 * Splash screen: after 3000 ms it opens ProductIntroductionActivity on first run, otherwise MainActivity.
 */
public class WelcomeActivity extends BaseActivity<WelcomeActivityBinding> {

    /**
     * Set only by onBackPressed, so a runnable that still fires after the user has left opens
     * nothing.
     */
    boolean isFinished = false;
    Handler handler;
    /**
     * Read again from "isFirst" in each onResume, and true when that key has never been saved.
     */
    boolean isFirst;

    Runnable runnable;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setMyContentView(R.layout.activity_welcome);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                if (!isFinished) {
                    if (isFirst)
                        startActivityWithAnimation(new Intent(WelcomeActivity.this, ProductIntroductionActivity.class));
                    else {
                        startActivityWithAnimation(new Intent(WelcomeActivity.this, MainActivity.class));
                    }
                    finish();
                }
            }
        };
    }

    @Override
    public void setDataBinding() {

    }

    @Override
    public void setListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();

        final SharedPreferences preferences = getSharedPreferences(Config.SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        isFirst = preferences.getBoolean("isFirst", true);

        if (preferences.getBoolean("hasLogin", false)) {
            // The saved token goes into HttpClient.TOKEN before verifyLogin is sent; on success it
            // is replaced by the token the server returns, which is also saved.
            HttpClient.TOKEN = preferences.getString("token", "");

            HttpClient.verifyLogin(preferences.getString("username", ""), new BaseCallback<BaseResponse<LoginResponseData>>() {
                @Override
                protected void onMyError(int errorCode, String errorMessage) {
                    // On failure hasLogin is cleared, so the next launch skips verification. The
                    // timer is not cancelled, so navigation still goes ahead.
                    preferences.edit().putBoolean("hasLogin", false).apply();
                    AlerterUtil.show(WelcomeActivity.this, "请重新登录验证身份！");
                }

                @Override
                protected void onMySuccess(BaseResponseData data) {
                    LoginResponseData mData = (LoginResponseData) data;

                    HttpClient.TOKEN = mData.getToken();
                    preferences.edit().putString("token", mData.getToken()).apply();
                }
            });
        }

        // This posts the shared runnable on the main thread each time the screen resumes;
        // onPause takes it back, so it runs once, and only while the screen is shown.
        handler.postDelayed(runnable, 3000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(runnable);
    }

    @Override
    public void onBackPressed() {
        // Marks the splash as abandoned before finishing, so the runnable does nothing if it still
        // runs.
        isFinished = true;

        finish();
    }
}
