/*
 * Sends a feedback message and an optional contact to the server, only for a logged-in user.
 * isFeedbacking is bound to the layout and set true at the start of each commit; every failure
 * path sets it back to false, while success leaves it true and closes the screen after 2.5
 * seconds.
 */
package com.alvetro.reviewdatalibrary.activity;

import android.databinding.ObservableBoolean;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.alvetro.reviewdatalibrary.R;
import com.alvetro.reviewdatalibrary.base.Config;
import com.alvetro.reviewdatalibrary.base.activity.BaseTitleActivity;
import com.alvetro.reviewdatalibrary.base.http.callback.BaseCallback;
import com.alvetro.reviewdatalibrary.base.http.response.BaseResponse;
import com.alvetro.reviewdatalibrary.base.http.response.BaseResponseData;
import com.alvetro.reviewdatalibrary.base.util.AlerterUtil;
import com.alvetro.reviewdatalibrary.databinding.FeedbackActivityBinding;
import com.alvetro.reviewdatalibrary.http.HttpClient;

public class FeedbackActivity extends BaseTitleActivity<FeedbackActivityBinding> {
    ObservableBoolean isFeedbacking;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setMyContentView(R.layout.activity_feedback);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        isFeedbacking = new ObservableBoolean(false);
    }


    @Override
    public void setDataBinding() {
        binding.setIsFeedbacking(isFeedbacking);
    }

    @Override
    public void setListener() {

    }


    public void onCommitClick(View view) {
        isFeedbacking.set(true);
        // The login flag is read fresh on each click rather than cached.
        if (getSharedPreferences(Config.SHARED_PREFERENCE_NAME, MODE_PRIVATE)
                .getBoolean("hasLogin", false)){
            String message = binding.editMessageFeedback.getText().toString();
            // Only an empty message is rejected; whitespace alone passes.
            if (message.isEmpty()){
                AlerterUtil.show(this, "反馈信息不能为空！");
                isFeedbacking.set(false);
            } else {
                // The contact is sent as typed and may be empty.
                String contact = binding.editContactFeedback.getText().toString();
                HttpClient.feedback(message, contact,
                        new BaseCallback<BaseResponse<BaseResponseData>>() {
                            @Override
                            protected void onMyError(int errorCode, String description) {
                                AlerterUtil.show(FeedbackActivity.this, description);
                                isFeedbacking.set(false);
                            }

                            @Override
                            protected void onMySuccess(BaseResponseData data) {
                                AlerterUtil.show(FeedbackActivity.this, "感谢您的反馈，我们会尽快了解您的反馈。");
                                final Handler handler = new Handler();
                                // isFeedbacking is not cleared here, so it stays true until the
                                // delayed close runs 2500 ms later.
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        FeedbackActivity.this.finishActivityWithAnimation();
                                    }
                                }, 2500);
                            }
                        });
            }
        } else {
            AlerterUtil.show(this, "请您登录后在进行反馈，谢谢您的配合。");
            isFeedbacking.set(false);
        }
    }
}
