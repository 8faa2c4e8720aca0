/*
 * Binds an item layout made of a LinearLayout holding a left ImageView, a TextView and a right
 * ImageView to four variables: a click listener, two nullable Drawables and a nullable string.
 * Each setter stores its value, ORs one bit into mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the object lock and writes only the
 * views whose bits are set. Clicks on any of the four views go through numbered callback objects
 * into _internalCallbackOnClick, which reads the current listener at click time and calls its
 * matching method when it is not null.
 */
package com.alvetro.reviewdatalibrary.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvetro.reviewdatalibrary.BR;
import com.alvetro.reviewdatalibrary.R;
import com.alvetro.reviewdatalibrary.base.listener.OnIconTextIconItemClickListener;

public class IconTextIconItemBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  /**
   * Bit layout: 0x1 listener, 0x2 leftIcon, 0x4 rightIcon, 0x8 text, 0x10 full refresh. The -1
   * start value is replaced by 0x10 in the constructor's invalidateAll call.
   */
  private long mDirtyFlags = -1;
  @NonNull
  private final android.widget.LinearLayout container;
  @NonNull
  private final android.widget.ImageView leftIconView;
  @NonNull
  private final android.widget.TextView textView;
  @NonNull
  private final android.widget.ImageView rightIconView;
  /**
   * Read again on every click, so a new listener takes effect at once; no mask in executeBindings
   * includes 0x1, so setting it updates no view.
   */
  @Nullable
  private OnIconTextIconItemClickListener mListener;
  @Nullable
  private Drawable mLeftIcon;
  @Nullable
  private Drawable mRightIcon;
  @Nullable
  private String mText;
  // Click callbacks that forward to _internalCallbackOnClick
  @Nullable
  private final android.view.View.OnClickListener rightIconClickListener;
  @Nullable
  private final android.view.View.OnClickListener textClickListener;
  @Nullable
  private final android.view.View.OnClickListener leftIconClickListener;
  @Nullable
  private final android.view.View.OnClickListener containerClickListener;

  public IconTextIconItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // mapBindings fills four slots from the root's view tree. The casts below assume slots 0 to 3
    // are the container, left icon, text and right icon, so changing which views the layout binds
    // means changing these indexes.
    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.container = (android.widget.LinearLayout) bindings[0];
    this.container.setTag(null);
    this.leftIconView = (android.widget.ImageView) bindings[1];
    this.leftIconView.setTag(null);
    this.textView = (android.widget.TextView) bindings[2];
    this.textView.setTag(null);
    this.rightIconView = (android.widget.ImageView) bindings[3];
    this.rightIconView.setTag(null);
    setRootTag(root);
    // listeners
    this.rightIconClickListener = new android.databinding.generated.callback.OnClickListener(this, 4);
    this.textClickListener = new android.databinding.generated.callback.OnClickListener(this, 3);
    this.leftIconClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
    this.containerClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
    // Sets the full-refresh bit so the first pass writes every view and attaches the click
    // listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This assigns rather than ORs, but no pending change is lost because 0x10 is in every mask.
      // For example, a pending 0x8 becomes 0x10, and 0x10 & 0x18 is nonzero, so the text is still
      // written.
      mDirtyFlags = 0x10L;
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
    if (BR.listener == variableId) {
      setListener((OnIconTextIconItemClickListener) variable);
    }
    else if (BR.leftIcon == variableId) {
      setLeftIcon((Drawable) variable);
    }
    else if (BR.rightIcon == variableId) {
      setRightIcon((Drawable) variable);
    }
    else if (BR.text == variableId) {
      setText((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setListener(@Nullable OnIconTextIconItemClickListener Listener) {
    this.mListener = Listener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.listener);
    super.requestRebind();
  }
  @Nullable
  public OnIconTextIconItemClickListener getListener() {
    return mListener;
  }
  /**
   * A null drawable is allowed; executeBindings then sets the left icon view to GONE.
   */
  public void setLeftIcon(@Nullable Drawable LeftIcon) {
    this.mLeftIcon = LeftIcon;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.leftIcon);
    super.requestRebind();
  }
  @Nullable
  public Drawable getLeftIcon() {
    return mLeftIcon;
  }
  /**
   * A null drawable is allowed; executeBindings then sets the right icon view to GONE.
   */
  public void setRightIcon(@Nullable Drawable RightIcon) {
    this.mRightIcon = RightIcon;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.rightIcon);
    super.requestRebind();
  }
  @Nullable
  public Drawable getRightIcon() {
    return mRightIcon;
  }
  public void setText(@Nullable String Text) {
    this.mText = Text;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.text);
    super.requestRebind();
  }
  @Nullable
  public String getText() {
    return mText;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The super call declares 0 observed fields and nothing here registers one, so there is never
    // a field change to report.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear happen under the same lock the setters use. A setter that runs during
      // this pass sets a fresh bit and asks for another rebind instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int leftIconJavaLangObjectNullViewGONEViewVISIBLE = 0;
    // The fields are copied once, so every view written in this pass sees the same values.
    android.graphics.drawable.Drawable leftIcon = mLeftIcon;
    android.graphics.drawable.Drawable rightIcon = mRightIcon;
    int rightIconJavaLangObjectNullViewGONEViewVISIBLE = 0;
    java.lang.String text = mText;
    OnIconTextIconItemClickListener listener = mListener;
    boolean leftIconLeftIconViewIsNull = false;
    boolean rightIconRightIconViewIsNull = false;

    // 0x12 means the leftIcon bit or a full refresh. After only setLeftIcon, dirtyFlags is 0x2:
    // this block runs, while 0x2 & 0x14 and 0x2 & 0x18 are both 0, so the right icon and the text
    // are untouched.
    if ((dirtyFlags & 0x12L) != 0) {

        leftIconLeftIconViewIsNull = (leftIcon) == (null);
        if((dirtyFlags & 0x12L) != 0) {
            if(leftIconLeftIconViewIsNull) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }

        // hide the left icon when there is none
        leftIconJavaLangObjectNullViewGONEViewVISIBLE = ((leftIconLeftIconViewIsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    if ((dirtyFlags & 0x14L) != 0) {

        rightIconRightIconViewIsNull = (rightIcon) == (null);
        if((dirtyFlags & 0x14L) != 0) {
            if(rightIconRightIconViewIsNull) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }

        // hide the right icon when there is none
        rightIconJavaLangObjectNullViewGONEViewVISIBLE = ((rightIconRightIconViewIsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    // Click listeners are attached only on a full refresh, which happens at construction and on
    // invalidateAll.
    if ((dirtyFlags & 0x10L) != 0) {

        this.container.setOnClickListener(containerClickListener);
        this.leftIconView.setOnClickListener(leftIconClickListener);
        this.textView.setOnClickListener(textClickListener);
        this.rightIconView.setOnClickListener(rightIconClickListener);
    }
    if ((dirtyFlags & 0x12L) != 0) {

        android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.leftIconView, leftIcon);
        this.leftIconView.setVisibility(leftIconJavaLangObjectNullViewGONEViewVISIBLE);
    }
    // 0x18 means the text bit or a full refresh.
    if ((dirtyFlags & 0x18L) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.textView, text);
    }
    if ((dirtyFlags & 0x14L) != 0) {

        android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.rightIconView, rightIcon);
        this.rightIconView.setVisibility(rightIconJavaLangObjectNullViewGONEViewVISIBLE);
    }
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        OnIconTextIconItemClickListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;


        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {

            listener.onItemClick(callbackArg_0);
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        OnIconTextIconItemClickListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;


        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {

            listener.onLeftIconClick(callbackArg_0);
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        OnIconTextIconItemClickListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;


        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {

            listener.onTextClick(callbackArg_0);
        }
        break;
      }
      case 4: {
        // localize variables for thread safety
        OnIconTextIconItemClickListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;


        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {

            listener.onRightIconClick(callbackArg_0);
        }
        break;
      }
    }
  }
  @NonNull
  public static IconTextIconItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static IconTextIconItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // Inflates by layout id through DataBindingUtil, which builds the binding for the inflated
    // root.
    return DataBindingUtil.<IconTextIconItemBinding>inflate(inflater, R.layout.item_icon_text_icon, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static IconTextIconItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static IconTextIconItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, then goes through bind so the root tag is
    // checked.
    return bind(inflater.inflate(R.layout.item_icon_text_icon, null, false), bindingComponent);
  }
  @NonNull
  public static IconTextIconItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static IconTextIconItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The root's tag must equal this layout's tag string. A view with any other tag, including a
    // null tag, throws a RuntimeException instead of being bound.
    if (!"layout/item_icon_text_icon_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new IconTextIconItemBinding(bindingComponent, view);
  }
}
