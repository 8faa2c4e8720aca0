/*
 * Registration form: checks that username and password are not empty, then sends them with the
 * saved school id to the signin request. isSignining is bound to the layout and stays true from
 * the click until validation fails or the reply arrives. On success the username is stored in
 * shared preferences; the login button switches to the login screen and closes this one.
 */
package com.alvetro.reviewdatalibrary.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.ObservableBoolean;
import android.os.Bundle;
import android.view.View;

import com.alvetro.reviewdatalibrary.R;
import com.alvetro.reviewdatalibrary.base.Config;
import com.alvetro.reviewdatalibrary.base.activity.BaseTitleActivity;
import com.alvetro.reviewdatalibrary.base.http.callback.BaseCallback;
import com.alvetro.reviewdatalibrary.base.http.response.BaseResponse;
import com.alvetro.reviewdatalibrary.base.http.response.BaseResponseData;
import com.alvetro.reviewdatalibrary.base.util.AlerterUtil;
import com.alvetro.reviewdatalibrary.databinding.SigninActivityBinding;
import com.alvetro.reviewdatalibrary.http.HttpClient;

public class SigninActivity extends BaseTitleActivity<SigninActivityBinding>{

    /**
     * True while a registration is being checked or is in flight; bound to the layout in
     * setDataBinding.
     */
    ObservableBoolean isSignining;

    SharedPreferences preference;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setMyContentView(R.layout.activity_signin);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        preference = getSharedPreferences(Config.SHARED_PREFERENCE_NAME,MODE_PRIVATE);

        isSignining = new ObservableBoolean(false);
    }

    @Override
    public void setDataBinding() {

        binding.setIsSignining(isSignining);
    }

    @Override
    public void setListener() {

    }

    public void onLoginClick(View view)
    {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivityWithAnimation(intent);
        // Finishing means Back from the login screen does not return here.
        finish();
    }

    public void onSigninClick(View view)
    {
        // Set before validation, so every exit path below has to reset it.
        isSignining.set(true);
        String username = binding.editSigninUsername.getText().toString();
        if (username.isEmpty()) {
            AlerterUtil.show(this,"用户名不能为空");
            isSignining.set(false);
        }else {
            String password = binding.editSigninPassword.getText().toString();
            if (password.isEmpty()){
                AlerterUtil.show(this,"密码不能为空");
                isSignining.set(false);
            }else {
                // School id falls back to 0 when none is saved.
                HttpClient.signin(username, password, preference.getInt("schoolId",0), new BaseCallback<BaseResponse>() {
                    @Override
                    protected void onMyError(int code, String desc) {
                        AlerterUtil.show(SigninActivity.this,desc);
                        isSignining.set(false);
                    }

                    @Override
                    protected void onMySuccess(BaseResponseData data) {
                        AlerterUtil.show(SigninActivity.this,"注册成功，请前去登录");
                        // Only the username is stored; the password is not kept.
                        preference.edit().putString("username",username).apply();
                        isSignining.set(false);
                    }
                });
            }
        }
    }
}
