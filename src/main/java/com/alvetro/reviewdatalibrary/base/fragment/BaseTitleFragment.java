package com.alvetro.reviewdatalibrary.base.fragment;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvetro.reviewdatalibrary.BR;
import com.alvetro.reviewdatalibrary.base.listener.OnTitlebarClickListener;

public abstract class BaseTitleFragment<T extends ViewDataBinding> extends BaseFragment<T>
        implements OnTitlebarClickListener {

    ObservableField<String> title;
    ObservableInt leftIcon, rightIcon;

    public BaseTitleFragment(int layoutRes) {
        super(layoutRes);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Replaces the parent's onCreateView so this fragment is bound as BR.titlebarListener after
        // setDataBinding.
        binding = DataBindingUtil.inflate(inflater, layoutRes, container, false);

        Bundle data = getArguments();
        this.initView(data);
        this.initData(data);
        this.setDataBinding();
        binding.setVariable(BR.titlebarListener, this);

        this.setListener();
        return binding.getRoot();
    }

    public void enableLeft(int resId) {
        if (leftIcon == null) {
            leftIcon = new ObservableInt(resId);
            binding.setVariable(BR.leftIcon, leftIcon);
        } else {
            leftIcon.set(resId);
        }
    }

    public void enableRight(int resId) {
        // The first call creates the field and binds it as BR.rightIcon; binding exists only after
        // onCreateView.
        if (rightIcon == null) {
            rightIcon = new ObservableInt(resId);
            binding.setVariable(BR.rightIcon, rightIcon);
        } else {
            rightIcon.set(resId);
        }
    }

    public void setTitle(String title) {
        // The first call creates the field and binds it as BR.title; later calls only update it.
        // Call this only after onCreateView has set binding.
        if (this.title == null) {
            this.title = new ObservableField<>(title);
            binding.setVariable(BR.title, this.title);
        } else {
            this.title.set(title);
        }
    }
}
