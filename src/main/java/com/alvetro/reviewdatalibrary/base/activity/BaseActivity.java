/*
 * Base activity that runs a fixed set-up order in onCreate: initView, initData, setDataBinding,
 * then setListener, each written by the subclass. The layout binding is created only by
 * setMyContentView, so it stays null until a subclass calls it, and initView is the earliest hook
 * to do so. Starting and finishing go through helpers that add slide transitions, and the back key
 * uses the finishing one.
 */
package com.alvetro.reviewdatalibrary.base.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.alvetro.reviewdatalibrary.R;

public abstract class BaseActivity<T extends ViewDataBinding> extends AppCompatActivity {
    protected T binding;
    protected boolean isEnabledEventBus = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.initView(savedInstanceState);
        this.initData(savedInstanceState);
        this.setDataBinding();
        this.setListener();
    }

    public void setMyContentView(@LayoutRes int layoutResID) {
        binding = DataBindingUtil.setContentView(this, layoutResID);
    }

    public void startActivityWithAnimation(Intent intent) {
        super.startActivity(intent);
        // overridePendingTransition must follow startActivity to apply to that transition.
        overridePendingTransition(R.anim.slide_in_coming, R.anim.slide_in_outgoing);
    }

    public void finishActivityWithAnimation() {
        super.finish();
        overridePendingTransition(R.anim.slide_out_coming, R.anim.slide_out_outgoing);
    }

    @Override
    public void onBackPressed() {
        // Finishes with the slide-out transition in place of the default back behaviour.
        finishActivityWithAnimation();
    }

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void initData(Bundle savedInstanceState);

    public abstract void setDataBinding();

    public abstract void setListener();
}
