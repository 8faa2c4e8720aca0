/*
 * Fragment base that inflates its layout through data binding in onCreateView and then calls the
 * subclass hooks initView, initData, setDataBinding and setListener in that order. The hooks
 * receive getArguments(), not saved state, whatever their parameter name says.
 */
package com.alvetro.reviewdatalibrary.base.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvetro.reviewdatalibrary.base.activity.BaseActivity;

public abstract class BaseFragment<T extends ViewDataBinding> extends Fragment {

    protected T binding;
    protected boolean isEnabledEventBus = false;
    int layoutRes;

    public BaseFragment(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false; the fragment manager adds the returned root to the container.
        binding = DataBindingUtil.inflate(inflater, layoutRes, container, false);
        this.initView(getArguments());
        this.initData(getArguments());
        this.setDataBinding();
        this.setListener();
        return binding.getRoot();
    }

    public void startActivityWithAnimation(Intent intent) {
        // The host activity must be a BaseActivity, or this cast throws ClassCastException.
        BaseActivity baseActivity = (BaseActivity) getActivity();
        baseActivity.startActivityWithAnimation(intent);
    }

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract void setDataBinding();

    protected abstract void setListener();
}
