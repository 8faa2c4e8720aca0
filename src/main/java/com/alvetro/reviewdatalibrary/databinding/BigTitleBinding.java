/*
 * Binds the big-title row: a clickable LinearLayout root holding an ImageView icon, a title
 * TextView and an explanation TextView. Four setters store the listener, title, explaination and
 * icon; each sets its own dirty bit and requests a rebind. executeBindings then reads and clears
 * the bits under synchronized(this) and updates only the views whose bits are set. Clicks on the
 * root pass through one OnClickListener object to this class, which hands them to the current
 * listener. The static inflate and bind methods create instances and check the root's layout tag.
 */
package com.alvetro.reviewdatalibrary.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvetro.reviewdatalibrary.BR;
import com.alvetro.reviewdatalibrary.R;
import com.alvetro.reviewdatalibrary.base.listener.OnBigTitleClickListener;

public class BigTitleBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Bits: 0x1 listener, 0x2 title, 0x4 explaination, 0x8 icon, 0x10 full rebind. 0x20 and 0x40
     * appear only in the local copy during executeBindings. The -1 start value is overwritten in
     * the constructor.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Created once in the constructor with source id 1; it calls back into
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private OnBigTitleClickListener mListener;
    @Nullable
    private String mTitle;
    @Nullable
    private String mExplaination;
    @Nullable
    private android.graphics.drawable.Drawable mIcon;

    static {
        sIncludes = null;
        // No id map is needed, since every bound view is found by its binding tag.
        sViewsWithIds = null;
    }

    public BigTitleBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: 0 root layout, 1 icon, 2 title, 3 explanation.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Built before invalidateAll, so it is ready when the first executeBindings attaches it to
        // the root.
        mCallback5 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x10 is set, and every mask tested in executeBindings includes it, so all views
            // are refreshed.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each BR id routes to the setter of the same name. Other ids return
        // false, and a value of the wrong type throws ClassCastException.
        if (BR.listener == variableId) {
            setListener((OnBigTitleClickListener) variable);
        }
        else if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else if (BR.explaination == variableId) {
            setExplaination((String) variable);
        }
        else if (BR.icon == variableId) {
            setIcon((android.graphics.drawable.Drawable) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * 0x1 is in no executeBindings mask. The click path reads mListener at the moment of the
     * click, so a listener change needs no view update.
     */
    public void setListener(@Nullable OnBigTitleClickListener Listener) {
        this.mListener = Listener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Nullable
    public OnBigTitleClickListener getListener() {
        return mListener;
    }
    /**
     * After the first bind, setTitle leaves the flags at 0x2, so only the 0x12 test passes and
     * only the title text is rewritten.
     */
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Nullable
    public String getTitle() {
        return mTitle;
    }
    /**
     * A null explanation hides its TextView; any other value shows it.
     */
    public void setExplaination(@Nullable String Explaination) {
        this.mExplaination = Explaination;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.explaination);
        super.requestRebind();
    }
    @Nullable
    public String getExplaination() {
        return mExplaination;
    }
    /**
     * Icon changes set 0x8 and reach only the ImageView, through the 0x18 mask.
     */
    public void setIcon(@Nullable android.graphics.drawable.Drawable Icon) {
        this.mIcon = Icon;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.icon);
        super.requestRebind();
    }
    @Nullable
    public android.graphics.drawable.Drawable getIcon() {
        return mIcon;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the lock means a setter called mid-bind keeps its bit for
            // the next pass.
            mDirtyFlags = 0;
        }
        int explainationJavaLangObjectNullViewGONEViewVISIBLE = 0;
        com.alvetro.reviewdatalibrary.base.listener.OnBigTitleClickListener listener = mListener;
        java.lang.String title = mTitle;
        boolean explainationJavaLangObjectNull = false;
        java.lang.String explaination = mExplaination;
        android.graphics.drawable.Drawable icon = mIcon;
        // 0x14 means the explanation changed or a full rebind was requested; only then are its
        // null check and visibility computed.
        if ((dirtyFlags & 0x14L) != 0) {

                explainationJavaLangObjectNull = (explaination) == (null);
            if ((dirtyFlags & 0x14L) != 0) {
                if (explainationJavaLangObjectNull) {
                    // 0x40 or 0x20 records which branch was taken, in the local copy only; nothing
                    // later tests these bits.
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }


                // For example, a null explaination gives View.GONE, and "x" gives View.VISIBLE.
                explainationJavaLangObjectNullViewGONEViewVISIBLE = ((explainationJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The click listener is attached only on a full rebind, since mCallback5 never changes.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView0.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, icon);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, title);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, explaination);
            // Text and visibility are set together, so a hidden view is also given the null text.
            this.mboundView3.setVisibility(explainationJavaLangObjectNullViewGONEViewVISIBLE);
        }
    }
    /**
     * sourceId is ignored, since the root's listener is the only callback.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        boolean listenerJavaLangObjectNull = false;
        com.alvetro.reviewdatalibrary.base.listener.OnBigTitleClickListener listener = mListener;



        // The flag is true when a listener is set; with no listener, the click does nothing.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            listener.onBigTitleClick(callbackArg_0);
        }
    }
    @NonNull
    public static BigTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BigTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates myview_big_title and returns this binding for it.
        return android.databinding.DataBindingUtil.<BigTitleBinding>inflate(inflater, R.layout.myview_big_title, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static BigTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BigTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.myview_big_title, null, false), bindingComponent);
    }
    @NonNull
    public static BigTitleBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BigTitleBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must be tagged layout/myview_big_title_0; otherwise a RuntimeException reports
        // the tag that was found.
        if (!"layout/myview_big_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BigTitleBinding(bindingComponent, view);
    }
}
