/*
 * Binds a title bar made of a left icon, a title text and a right icon to four variables: a click
 * listener, two drawables and a string. Each setter stores its value, sets its own bit in
 * mDirtyFlags and requests a rebind. executeBindings clears the flags and updates only the views
 * whose bits are set, with bit 16 standing for a full invalidation that touches everything. Clicks
 * on either icon go through two callbacks created in the constructor into
 * _internalCallbackOnClick, which forwards them to whatever listener is set at that moment. The
 * static inflate and bind factories build instances and check the root view's tag.
 */
package com.alvetro.reviewdatalibrary.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvetro.reviewdatalibrary.BR;
import com.alvetro.reviewdatalibrary.R;
import com.alvetro.reviewdatalibrary.base.listener.OnTitlebarClickListener;

public class FragmentTitlebarBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView leftIconView;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final ImageView rightIconView;
    @Nullable
    private final android.view.View.OnClickListener rightClickCallback;
    @Nullable
    private final android.view.View.OnClickListener leftClickCallback;
    /**
     * Read at click time rather than pushed onto views, so replacing it needs no view update.
     */
    @Nullable
    private OnTitlebarClickListener mTitlebarListener;
    @Nullable
    private Drawable mLeftIcon;
    @Nullable
    private String mTitle;
    @Nullable
    private Drawable mRightIcon;
    /**
     * Bits: 1 listener, 2 left icon, 4 title, 8 right icon, 16 full invalidation. Every access is
     * guarded by the instance lock.
     */
    private long mDirtyFlags;

    public void setTitlebarListener(@Nullable OnTitlebarClickListener TitlebarListener) {
        this.mTitlebarListener = TitlebarListener;
        synchronized (this) {
            // Bit 1 requests a rebind, but executeBindings has no step keyed to it, because clicks
            // read mTitlebarListener directly.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.titlebarListener);
        super.requestRebind();
    }

    @Nullable
    public OnTitlebarClickListener getTitlebarListener() {
        return this.mTitlebarListener;
    }

    public void setLeftIcon(@Nullable Drawable leftIcon) {
        this.mLeftIcon = leftIcon;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(BR.leftIcon);
        super.requestRebind();
    }

    @Nullable
    public Drawable getLeftIcon() {
        return this.mLeftIcon;
    }

    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Nullable
    public String getTitle() {
        return this.mTitle;
    }

    public void setRightIcon(@Nullable Drawable rightIcon) {
        this.mRightIcon = rightIcon;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(BR.rightIcon);
        super.requestRebind();
    }

    @Nullable
    public Drawable getRightIcon() {
        return this.mRightIcon;
    }

    public FragmentTitlebarBinding(@android.support.annotation.NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields: none of this binding's variables is observable.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Four slots: 0 the root layout, 1 the left icon, 2 the title, 3 the right icon.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.leftIconView = (ImageView)bindings[1];
        this.leftIconView.setTag(null);
        this.titleView = (TextView)bindings[2];
        this.titleView.setTag(null);
        this.rightIconView = (ImageView)bindings[3];
        this.rightIconView.setTag(null);
        this.setRootTag(root);
        // Source ids 1 and 2 are what _internalCallbackOnClick switches on to tell left from
        // right. Both callbacks are assigned before invalidateAll so the first pass can attach
        // them.
        this.rightClickCallback = new OnClickListener(this, 2);
        this.leftClickCallback = new OnClickListener(this, 1);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 alone triggers a full pass, because each mask in executeBindings (16, 18, 20,
            // 24) includes it.
            this.mDirtyFlags = 16L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Returns false for any variable id this layout does not declare, leaving nothing set.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.titlebarListener:
                this.setTitlebarListener((OnTitlebarClickListener)variable);
                break;
            case BR.leftIcon:
                this.setLeftIcon((Drawable)variable);
                break;
            case BR.title:
                this.setTitle((String)variable);
                break;
            case BR.rightIcon:
                this.setRightIcon((Drawable)variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every notification is ignored.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Flags are read and zeroed together under the lock; a setter running during the updates
        // below leaves its bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        OnTitlebarClickListener TitlebarListener = this.mTitlebarListener;
        Drawable leftIcon = this.mLeftIcon;
        String title = this.mTitle;
        Drawable rightIcon = this.mRightIcon;
        int leftIconViewViewVISIBLEViewINVISIBLE = 0;
        boolean leftIconNull = false;
        int rightIconViewViewVISIBLEViewINVISIBLE = 0;
        boolean rightIconNull = false;
        // Mask 18 is bit 2 or bit 16, so the left icon is recomputed when it changed or on a full
        // invalidation. Example: setLeftIcon(null) gives dirtyFlags 2, and 2 & 18 is nonzero, so
        // the view gets no drawable and becomes INVISIBLE. Because 2 & 20 and 2 & 24 are zero, the
        // title and right icon are left alone.
        if ((dirtyFlags & 18L) != 0L) {
            leftIconNull = leftIcon == null;
            if ((dirtyFlags & 18L) != 0L) {
                if (leftIconNull) {
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 32L;
                }
            }

            if (leftIconNull) {
                // A null icon makes the view INVISIBLE rather than GONE, so it keeps its space and
                // the title does not shift. A non-null icon makes it VISIBLE.
                leftIconViewViewVISIBLEViewINVISIBLE = View.INVISIBLE;
            } else {
                leftIconViewViewVISIBLEViewINVISIBLE = View.VISIBLE;
            }
        }

        // Mask 24 is bit 8 or bit 16; the right icon is handled like the left one.
        if ((dirtyFlags & 24L) != 0L) {
            rightIconNull = rightIcon == null;
            if ((dirtyFlags & 24L) != 0L) {
                if (rightIconNull) {
                    dirtyFlags |= 256L;
                } else {
                    dirtyFlags |= 128L;
                }
            }

            if (rightIconNull) {
                rightIconViewViewVISIBLEViewINVISIBLE = View.INVISIBLE;
            } else {
                rightIconViewViewVISIBLEViewINVISIBLE = View.VISIBLE;
            }
        }

        // Listeners are attached only on a full pass, since the callback objects never change and
        // the current listener is looked up inside them.
        if ((dirtyFlags & 16L) != 0L) {
            this.leftIconView.setOnClickListener(this.leftClickCallback);
            this.rightIconView.setOnClickListener(this.rightClickCallback);
        }

        if ((dirtyFlags & 18L) != 0L) {
            // Drawable and visibility are applied together, so a cleared icon both empties and
            // hides the view.
            ImageViewBindingAdapter.setImageDrawable(this.leftIconView, leftIcon);
            this.leftIconView.setVisibility(leftIconViewViewVISIBLEViewINVISIBLE);
        }

        if ((dirtyFlags & 20L) != 0L) {
            // Mask 20 is bit 4 or bit 16, so the title is written when it is set or on a full
            // invalidation. A null title is passed to the adapter as is.
            TextViewBindingAdapter.setText(this.titleView, title);
        }

        if ((dirtyFlags & 24L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.rightIconView, rightIcon);
            this.rightIconView.setVisibility(rightIconViewViewVISIBLEViewINVISIBLE);
        }

    }

    /**
     * Each click reads mTitlebarListener afresh, so a listener set after binding takes effect at
     * once, and a null listener makes the click do nothing. Source id 1 goes to onLeftClick and 2
     * to onRightClick; any other id is ignored.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean TitlebarListenerNotNull = false;
        switch (sourceId) {
            case 1:
                OnTitlebarClickListener TitlebarListener = this.mTitlebarListener;
                TitlebarListenerNotNull = TitlebarListener != null;
                if (TitlebarListenerNotNull) {
                    TitlebarListener.onLeftClick(callbackArg_0);
                }
                break;
            case 2:
                TitlebarListener = this.mTitlebarListener;
                TitlebarListenerNotNull = TitlebarListener != null;
                if (TitlebarListenerNotNull) {
                    TitlebarListener.onRightClick(callbackArg_0);
                }
        }
    }

    @NonNull
    public static FragmentTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTitlebarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then bind checks the tag and builds the binding.
        return bind(inflater.inflate(R.layout.myview_titlebar_fragment, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentTitlebarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTitlebarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent given, DataBindingUtil inflates the layout and creates its binding in one
        // step.
        return DataBindingUtil.inflate(inflater, R.layout.myview_titlebar_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentTitlebarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTitlebarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view not tagged as this layout's root, including an untagged one, is rejected with a
        // RuntimeException.
        if (!"layout/myview_titlebar_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FragmentTitlebarBinding(bindingComponent, view);
        }
    }

}
