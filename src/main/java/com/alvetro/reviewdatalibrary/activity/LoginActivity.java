/*
 * Logs the user in with a username and password, stores the returned token and the "hasLogin" flag
 * in the shared preferences other screens read, and sets HttpClient.TOKEN for the running process.
 * A saved username is filled in on start. isLogining is bound to the layout, set true when a login
 * begins and reset on every failure; success closes the screen. It also links to the sign-in
 * screen and has a test button for crash reporting.
 */
package com.alvetro.reviewdatalibrary.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.ObservableBoolean;
import android.os.Bundle;
import android.view.View;

import com.tencent.bugly.crashreport.CrashReport;
import com.alvetro.reviewdatalibrary.R;
import com.alvetro.reviewdatalibrary.base.Config;
import com.alvetro.reviewdatalibrary.base.activity.BaseTitleActivity;
import com.alvetro.reviewdatalibrary.base.http.callback.BaseCallback;
import com.alvetro.reviewdatalibrary.base.http.response.BaseResponse;
import com.alvetro.reviewdatalibrary.base.http.response.BaseResponseData;
import com.alvetro.reviewdatalibrary.base.util.AlerterUtil;
import com.alvetro.reviewdatalibrary.databinding.LoginActivityBinding;
import com.alvetro.reviewdatalibrary.http.HttpClient;
import com.alvetro.reviewdatalibrary.http.response_data.LoginResponseData;

public class LoginActivity extends BaseTitleActivity<LoginActivityBinding> {
    ObservableBoolean isLogining;
    SharedPreferences preference;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setMyContentView(R.layout.activity_login);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        preference = getSharedPreferences(Config.SHARED_PREFERENCE_NAME, MODE_PRIVATE);
        isLogining = new ObservableBoolean(false);

        // An empty default means no saved name, so the field is left as it is.
        String username = preference.getString("username", "");
        if (!username.isEmpty())
            binding.editLoginUsername.setText(username);
    }

    @Override
    public void setDataBinding() {
        binding.setIsLogining(isLogining);
    }

    public void onLoginClick(View view) {
        isLogining.set(true);

        String username = binding.editLoginUsername.getText().toString();
        // Username is checked before password, and only empty values are rejected; each failure
        // clears isLogining so the form is usable again.
        if (username.isEmpty()){
            AlerterUtil.show(this, "用户名不能为空");
            isLogining.set(false);
        } else {
            String password = binding.editLoginPassword.getText().toString();
            if (password.isEmpty()){
                AlerterUtil.show(this, "密码不能为空");
                isLogining.set(false);
            } else {
                HttpClient.login(username, password,
                        new BaseCallback<BaseResponse<LoginResponseData>>() {
                            @Override
                            protected void onMyError(int errorCode, String description) {
                                AlerterUtil.show(LoginActivity.this, description);
                                isLogining.set(false);
                            }

                            @Override
                            protected void onMySuccess(BaseResponseData data) {
                                LoginResponseData myData = (LoginResponseData) data;
                                // apply writes to disk in the background, so HttpClient.TOKEN is
                                // set directly as well; requests made right after login use the
                                // new token.
                                getSharedPreferences(Config.SHARED_PREFERENCE_NAME, MODE_PRIVATE).edit()
                                        .putString("token", myData.getToken())
                                        .putBoolean("hasLogin", true)
                                        .apply();
                                HttpClient.TOKEN = myData.getToken();
                                finishActivityWithAnimation();
                            }
                        });
            }
        }
    }

    @Override
    public void setListener()
    {

    }

    /**
     * finish removes this screen from the back stack, so backing out of sign-in does not return
     * here.
     */
    public void onSigninClick(View view) {
        startActivityWithAnimation(new Intent(this, SigninActivity.class));
        finish();
    }

    /**
     * Shows a notice, then calls the crash reporter's test hook, which crashes the app so a report
     * is produced.
     */
    public void onBuglyClick(View view) {
        AlerterUtil.show(this, "bugly");
        CrashReport.testJavaCrash();
    }
}
