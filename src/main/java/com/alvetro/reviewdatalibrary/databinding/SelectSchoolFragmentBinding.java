/*
 * Binds the select-school layout to a page counter and an event handler. The constructor pulls the
 * root, three image buttons and a wheel view out of the inflated tree, creates one click callback
 * per button, and marks the binding dirty. Setters and observed page changes set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and updates only the views tied to them. The page value drives the buttons: last is enabled
 * unless the page is 0, next unless it is 2, and finish is visible only on page 2. Clicks reach
 * the current handler through _internalCallbackOnClick by source id.
 */
package com.alvetro.reviewdatalibrary.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import cn.qqtheme.framework.widget.WheelView;

import com.alvetro.reviewdatalibrary.BR;
import com.alvetro.reviewdatalibrary.R;

public class SelectSchoolFragmentBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The wheel view has an id but no expression, so it is mapped to slot 4 of the bindings
        // array. Slots 0 to 3 hold the root and the three tagged buttons.
        sViewsWithIds.put(R.id.wheelview, 4);
    }
    @NonNull
    public final WheelView wheelview;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.ImageView lastButton;
    @NonNull
    private final android.widget.ImageView nextButton;
    @NonNull
    private final android.widget.ImageView finishButton;
    private com.alvetro.reviewdatalibrary.fragment.SelectSchoolFragment.EventHandler mHandler;
    private android.databinding.ObservableInt mPage;
    private OnClickListener mCallback13;
    private OnClickListener mCallback14;
    private OnClickListener mCallback12;
    /**
     * Bits follow the flag mapping at the end of the class: 0x1 is page, 0x2 is handler, 0x4 is
     * the full first pass, and 0x8 and 0x10 record which visibility branch was taken.
     */
    private long mDirtyFlags = -1L;

    public SelectSchoolFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument reserves one observed-field slot, which setPage uses as local id 0.
        super(bindingComponent, root, 1);
        // 5 is the total number of mapped views, matching bindings[0] through bindings[4].
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag on each bound view drops the marker used to locate it. The root's tag
        // is then set by setRootTag.
        this.rootLayout.setTag(null);
        this.lastButton = (android.widget.ImageView) bindings[1];
        this.lastButton.setTag(null);
        this.nextButton = (android.widget.ImageView) bindings[2];
        this.nextButton.setTag(null);
        this.finishButton = (android.widget.ImageView) bindings[3];
        this.finishButton.setTag(null);
        this.wheelview = (cn.qqtheme.framework.widget.WheelView) bindings[4];
        setRootTag(root);
        // listeners
        mCallback13 = new OnClickListener(this, 2);
        mCallback14 = new OnClickListener(this, 3);
        mCallback12 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-pass bit is set. Because the page test uses 0x5, which includes
                // 0x4, a full pass recomputes the button states and also attaches the listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.handler selects the handler and BR.page the page. Any other id returns false and leaves this
        // binding untouched.
        if (BR.handler == variableId) {
            setHandler((com.alvetro.reviewdatalibrary.fragment.SelectSchoolFragment.EventHandler) variable);
        }
        else if (BR.page == variableId) {
            setPage((android.databinding.ObservableInt) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The handler is read fresh inside each click callback, so a new handler takes effect on the
     * next click without any view update.
     */
    public void setHandler(@Nullable com.alvetro.reviewdatalibrary.fragment.SelectSchoolFragment.EventHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    @Nullable
    public com.alvetro.reviewdatalibrary.fragment.SelectSchoolFragment.EventHandler getHandler() {
        return mHandler;
    }
    public void setPage(@Nullable android.databinding.ObservableInt Page) {
        // Registering at local id 0 moves the change listener onto this ObservableInt. Later
        // changes to its value come back through onFieldChange with localFieldId 0.
        updateRegistration(0, Page);
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }
    @Nullable
    public android.databinding.ObservableInt getPage() {
        return mPage;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0 (page) is ever registered. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangePage((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangePage(android.databinding.ObservableInt Page, int fieldId) {
        // Only a whole-object change (BR._all) marks page dirty. Returning true tells the base
        // class to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then clearing under the lock means a setter that runs during binding
            // sets fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alvetro.reviewdatalibrary.fragment.SelectSchoolFragment.EventHandler handler = mHandler;
        int pageGet = 0;
        int finishVisibility = 0;
        android.databinding.ObservableInt page = mPage;
        boolean pageIsTwo = false;
        boolean pageNotTwo = false;
        boolean pageNotZero = false;

        // 0x5 is page-dirty or full pass. A handler-only change (0x2) skips this block.
        if ((dirtyFlags & 0x5L) != 0) {

                // A null page leaves pageGet at 0, so it binds like page 0: last disabled, next
                // enabled, finish invisible.
                if (page != null) {
                    // read page.get()
                    pageGet = page.get();
                }


                // read page.get() != 2
                pageNotTwo = (pageGet) != (2);
                // read page.get() == 2
                pageIsTwo = (pageGet) == (2);
                // read page.get() != 0
                pageNotZero = (pageGet) != (0);
            if((dirtyFlags & 0x5L) != 0) {
                if(pageIsTwo) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read page.get() == 2 ? View.VISIBLE : View.INVISIBLE
                finishVisibility = ((pageIsTwo) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.lastButton.setEnabled(pageNotZero);
            this.nextButton.setEnabled(pageNotTwo);
            this.finishButton.setVisibility(finishVisibility);
        }
        // The callback objects never change after construction, so they are attached only on the
        // full pass.
        if ((dirtyFlags & 0x4L) != 0) {

            this.lastButton.setOnClickListener(mCallback12);
            this.nextButton.setOnClickListener(mCallback13);
            this.finishButton.setOnClickListener(mCallback14);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor.
        switch(sourceId) {
            case 1: {
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.alvetro.reviewdatalibrary.fragment.SelectSchoolFragment.EventHandler handler = mHandler;



                // With no handler set, a click is silently ignored.
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    handler.onLastClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.alvetro.reviewdatalibrary.fragment.SelectSchoolFragment.EventHandler handler = mHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    handler.onNextClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // handler
                com.alvetro.reviewdatalibrary.fragment.SelectSchoolFragment.EventHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    handler.onFinishClick(callbackArg_0);
                }
                break;
            }
        }
    }
    @NonNull
    public static SelectSchoolFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the same applies to the other single-component
        // overloads.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SelectSchoolFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the layout and lets the data binding utility build this binding, optionally
        // attaching the view to root.
        return android.databinding.DataBindingUtil.<SelectSchoolFragmentBinding>inflate(inflater, com.alvetro.reviewdatalibrary.R.layout.fragment_select_school, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SelectSchoolFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SelectSchoolFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then binds the result through bind, which checks
        // the root tag.
        return bind(inflater.inflate(com.alvetro.reviewdatalibrary.R.layout.fragment_select_school, null, false), bindingComponent);
    }
    @NonNull
    public static SelectSchoolFragmentBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SelectSchoolFragmentBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag, so only a view inflated from this layout is
        // accepted. Anything else throws with the tag that was found.
        if (!"layout/fragment_select_school_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SelectSchoolFragmentBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): page
        flag 1 (0x2L): handler
        flag 2 (0x4L): null
        flag 3 (0x8L): android.view.View.INVISIBLE
        flag 4 (0x10L): android.view.View.VISIBLE
    flag mapping end*/
}
