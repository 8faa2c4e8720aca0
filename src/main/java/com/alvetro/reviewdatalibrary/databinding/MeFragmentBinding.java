/*
 * Binds the fragment_me layout to three observable values and five listener or handler variables.
 * The observables are a login flag, an icon string and a nickname string. Each setter stores its
 * value, ORs one bit into mDirtyFlags and requests a rebind. The three observables are also
 * registered on local ids 0 to 2, so later changes inside them set the same bits through
 * onFieldChange. executeBindings takes a snapshot of the flags and of every variable, then updates
 * only the views whose bit, or the full-refresh bit, is set. Last, it runs the five included
 * bindings. A button click is not handled by rebinding: it goes through the callback object to the
 * handler that is current at click time.
 */
package com.alvetro.reviewdatalibrary.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvetro.reviewdatalibrary.BR;
import com.alvetro.reviewdatalibrary.R;

/**
 * Binds fragment_me: a title bar, four icon-text-icon rows, an avatar image, a nickname text and
 * a login/logout button. The button's clicks come back through _internalCallbackOnClick.
 */
public class MeFragmentBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten binding slots. 0 is the root, 1 the inner LinearLayout, 2 to 4 the image, text and
        // button, and 5 the title bar include. Slots 6 to 9 are the four item_icon_text_icon
        // includes inside slot 1. The constructor's casts rely on these indexes.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"item_icon_text_icon", "item_icon_text_icon", "item_icon_text_icon", "item_icon_text_icon"},
            new int[] {6, 7, 8, 9},
            new int[] {com.alvetro.reviewdatalibrary.R.layout.item_icon_text_icon,
                com.alvetro.reviewdatalibrary.R.layout.item_icon_text_icon,
                com.alvetro.reviewdatalibrary.R.layout.item_icon_text_icon,
                com.alvetro.reviewdatalibrary.R.layout.item_icon_text_icon});
        sIncludes.setIncludes(0, 
            new String[] {"myview_titlebar_fragment"},
            new int[] {5},
            new int[] {com.alvetro.reviewdatalibrary.R.layout.myview_titlebar_fragment});
        // No view is looked up by id, so every slot is found through layout tags and the include
        // table.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @Nullable
    private final com.alvetro.reviewdatalibrary.databinding.FragmentTitlebarBinding mboundView0;
    @NonNull
    private final android.widget.Button mboundView4;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final com.alvetro.reviewdatalibrary.databinding.IconTextIconItemBinding mboundView11;
    @Nullable
    private final com.alvetro.reviewdatalibrary.databinding.IconTextIconItemBinding mboundView12;
    @Nullable
    private final com.alvetro.reviewdatalibrary.databinding.IconTextIconItemBinding mboundView13;
    @Nullable
    private final com.alvetro.reviewdatalibrary.databinding.IconTextIconItemBinding mboundView14;
    // variables
    @Nullable
    private com.alvetro.reviewdatalibrary.fragment.MeFragment.EventHandler mHandler;
    @Nullable
    private com.alvetro.reviewdatalibrary.base.listener.OnIconTextIconItemClickListener mFavoritePapersListener;
    @Nullable
    private com.alvetro.reviewdatalibrary.base.listener.OnIconTextIconItemClickListener mFavoriteNotesListener;
    @Nullable
    private com.alvetro.reviewdatalibrary.base.listener.OnIconTextIconItemClickListener mFeedbackListener;
    @Nullable
    private com.alvetro.reviewdatalibrary.base.listener.OnIconTextIconItemClickListener mChangeSchoolListener;
    @Nullable
    private android.databinding.ObservableField<String> mIcon;
    @Nullable
    private android.databinding.ObservableField<String> mNickname;
    @Nullable
    private android.databinding.ObservableBoolean mHasLogin;

    // Custom Callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public MeFragmentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three observable local fields: 0 for hasLogin, 1 for icon and 2 for nickname. These ids
        // match the updateRegistration calls and the onFieldChange switch.
        super(bindingComponent, root, 3);
        // Fills ten slots. The casts below assume the slot layout described in the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.mboundView0 = (com.alvetro.reviewdatalibrary.databinding.FragmentTitlebarBinding) bindings[5];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.alvetro.reviewdatalibrary.databinding.IconTextIconItemBinding) bindings[6];
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (com.alvetro.reviewdatalibrary.databinding.IconTextIconItemBinding) bindings[7];
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (com.alvetro.reviewdatalibrary.databinding.IconTextIconItemBinding) bindings[8];
        setContainedBinding(this.mboundView13);
        this.mboundView14 = (com.alvetro.reviewdatalibrary.databinding.IconTextIconItemBinding) bindings[9];
        setContainedBinding(this.mboundView14);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting flags with the full-refresh bit 0x100 and schedules the
        // first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x100 is the full-refresh bit. Every mask in executeBindings includes it, so
                // each expression and constant is reapplied. The other bits are 0x1 hasLogin, 0x2
                // icon, 0x4 nickname, 0x8 change school, 0x10 handler, 0x20 notes, 0x40 papers and
                // 0x80 feedback.
                mDirtyFlags = 0x100L;
        }
        // The five included bindings are invalidated too, so a full refresh reaches their views.
        mboundView0.invalidateAll();
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        mboundView13.invalidateAll();
        mboundView14.invalidateAll();
        requestRebind();
    }

    /**
     * Pending if this binding or any of the five included ones has dirty bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        if (mboundView14.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the variable id and casts without a type check. A value of the wrong type
        // throws ClassCastException, and an unknown id leaves everything unchanged and returns
        // false.
        if (BR.hasLogin == variableId) {
            setHasLogin((android.databinding.ObservableBoolean) variable);
        }
        else if (BR.changeSchoolListener == variableId) {
            setChangeSchoolListener((com.alvetro.reviewdatalibrary.base.listener.OnIconTextIconItemClickListener) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((com.alvetro.reviewdatalibrary.fragment.MeFragment.EventHandler) variable);
        }
        else if (BR.favoriteNotesListener == variableId) {
            setFavoriteNotesListener((com.alvetro.reviewdatalibrary.base.listener.OnIconTextIconItemClickListener) variable);
        }
        else if (BR.icon == variableId) {
            setIcon((android.databinding.ObservableField<String>) variable);
        }
        else if (BR.favoritePapersListener == variableId) {
            setFavoritePapersListener((com.alvetro.reviewdatalibrary.base.listener.OnIconTextIconItemClickListener) variable);
        }
        else if (BR.nickname == variableId) {
            setNickname((android.databinding.ObservableField<String>) variable);
        }
        else if (BR.feedbackListener == variableId) {
            setFeedbackListener((com.alvetro.reviewdatalibrary.base.listener.OnIconTextIconItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHasLogin(@Nullable android.databinding.ObservableBoolean HasLogin) {
        // Moves the change listener from the old ObservableBoolean to the new one, so later set
        // calls on it arrive at onFieldChange as local id 0 and mark bit 0x1.
        updateRegistration(0, HasLogin);
        this.mHasLogin = HasLogin;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.hasLogin);
        super.requestRebind();
    }
    @Nullable
    public android.databinding.ObservableBoolean getHasLogin() {
        return mHasLogin;
    }
    public void setChangeSchoolListener(@Nullable com.alvetro.reviewdatalibrary.base.listener.OnIconTextIconItemClickListener ChangeSchoolListener) {
        // Listeners are plain objects, not observed. Only calling this setter again marks bit 0x8
        // and rebinds the change-school row.
        this.mChangeSchoolListener = ChangeSchoolListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.changeSchoolListener);
        super.requestRebind();
    }
    @Nullable
    public com.alvetro.reviewdatalibrary.base.listener.OnIconTextIconItemClickListener getChangeSchoolListener() {
        return mChangeSchoolListener;
    }
    public void setHandler(@Nullable com.alvetro.reviewdatalibrary.fragment.MeFragment.EventHandler Handler) {
        // Bit 0x10 appears in none of executeBindings' masks, so this rebind changes no view. The
        // click callback reads mHandler directly when the button is pressed.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    @Nullable
    public com.alvetro.reviewdatalibrary.fragment.MeFragment.EventHandler getHandler() {
        return mHandler;
    }
    public void setFavoriteNotesListener(@Nullable com.alvetro.reviewdatalibrary.base.listener.OnIconTextIconItemClickListener FavoriteNotesListener) {
        this.mFavoriteNotesListener = FavoriteNotesListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.favoriteNotesListener);
        super.requestRebind();
    }
    @Nullable
    public com.alvetro.reviewdatalibrary.base.listener.OnIconTextIconItemClickListener getFavoriteNotesListener() {
        return mFavoriteNotesListener;
    }
    public void setIcon(@Nullable android.databinding.ObservableField<String> Icon) {
        // Registered on local id 1, so a change inside the icon field marks bit 0x2 and reloads
        // the image.
        updateRegistration(1, Icon);
        this.mIcon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.icon);
        super.requestRebind();
    }
    @Nullable
    public android.databinding.ObservableField<String> getIcon() {
        return mIcon;
    }
    public void setFavoritePapersListener(@Nullable com.alvetro.reviewdatalibrary.base.listener.OnIconTextIconItemClickListener FavoritePapersListener) {
        this.mFavoritePapersListener = FavoritePapersListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.favoritePapersListener);
        super.requestRebind();
    }
    @Nullable
    public com.alvetro.reviewdatalibrary.base.listener.OnIconTextIconItemClickListener getFavoritePapersListener() {
        return mFavoritePapersListener;
    }
    public void setNickname(@Nullable android.databinding.ObservableField<String> Nickname) {
        // Registered on local id 2, so a change inside the nickname field marks bit 0x4 and resets
        // the nickname text.
        updateRegistration(2, Nickname);
        this.mNickname = Nickname;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.nickname);
        super.requestRebind();
    }
    @Nullable
    public android.databinding.ObservableField<String> getNickname() {
        return mNickname;
    }
    public void setFeedbackListener(@Nullable com.alvetro.reviewdatalibrary.base.listener.OnIconTextIconItemClickListener FeedbackListener) {
        this.mFeedbackListener = FeedbackListener;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.feedbackListener);
        super.requestRebind();
    }
    @Nullable
    public com.alvetro.reviewdatalibrary.base.listener.OnIconTextIconItemClickListener getFeedbackListener() {
        return mFeedbackListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers are the local ids given to updateRegistration in setHasLogin, setIcon
        // and setNickname. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeHasLogin((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeIcon((android.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeNickname((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHasLogin(android.databinding.ObservableBoolean HasLogin, int fieldId) {
        // Only a whole-object change notification (BR._all) marks the bit. The same rule holds for
        // icon and nickname below.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIcon(android.databinding.ObservableField<String> Icon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNickname(android.databinding.ObservableField<String> Nickname, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the same lock the setters use. Bits set during this
        // pass are kept for the next pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when an observable is null: a missing login flag counts as false, and a
        // missing icon or nickname passes null on to its view.
        boolean hasLoginGet = false;
        com.alvetro.reviewdatalibrary.fragment.MeFragment.EventHandler handler = mHandler;
        com.alvetro.reviewdatalibrary.base.listener.OnIconTextIconItemClickListener favoriteNotesListener = mFavoriteNotesListener;
        com.alvetro.reviewdatalibrary.base.listener.OnIconTextIconItemClickListener favoritePapersListener = mFavoritePapersListener;
        java.lang.String iconGet = null;
        com.alvetro.reviewdatalibrary.base.listener.OnIconTextIconItemClickListener feedbackListener = mFeedbackListener;
        com.alvetro.reviewdatalibrary.base.listener.OnIconTextIconItemClickListener changeSchoolListener = mChangeSchoolListener;
        android.databinding.ObservableBoolean hasLogin = mHasLogin;
        java.lang.String nicknameGet = null;
        java.lang.String hasLoginMboundView4AndroidStringLogoutMboundView4AndroidStringLogin = null;
        android.databinding.ObservableField<String> icon = mIcon;
        android.databinding.ObservableField<String> nickname = mNickname;

        // 0x101 means the hasLogin bit or a full refresh. The flag value is read only when one of
        // them is set.
        if ((dirtyFlags & 0x101L) != 0) {
            if (hasLogin != null) {
                hasLoginGet = hasLogin.get();
            }
            if((dirtyFlags & 0x101L) != 0) {
                if(hasLoginGet) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


            // The button label follows the flag. For example, true gives the logout string, while
            // false or a null ObservableBoolean gives the login string.
            hasLoginMboundView4AndroidStringLogoutMboundView4AndroidStringLogin = ((hasLoginGet) ? (mboundView4.getResources().getString(R.string.logout)) : (mboundView4.getResources().getString(R.string.login)));
        }
        // 0x102 means the icon bit or a full refresh. The string is read here and applied to the
        // image view further down.
        if ((dirtyFlags & 0x102L) != 0) {
            if (icon != null) {
                iconGet = icon.get();
            }
        }
        // 0x104 means the nickname bit or a full refresh, with the same read-now, apply-later
        // pattern.
        if ((dirtyFlags & 0x104L) != 0) {
            if (nickname != null) {
                nicknameGet = nickname.get();
            }
        }
        // The fixed title, the row icons, the row texts and the button's click listener depend on
        // no variable, so they are set only on a full refresh.
        if ((dirtyFlags & 0x100L) != 0) {
            mboundView0.setTitle(getRoot().getResources().getString(com.alvetro.reviewdatalibrary.R.string.me));
            mboundView11.setLeftIcon(getDrawableFromResource(getRoot(), com.alvetro.reviewdatalibrary.R.drawable.ic_me_default));
            mboundView11.setRightIcon(getDrawableFromResource(getRoot(), com.alvetro.reviewdatalibrary.R.drawable.right));
            mboundView11.setText(getRoot().getResources().getString(com.alvetro.reviewdatalibrary.R.string.favorite_paper));
            mboundView12.setLeftIcon(getDrawableFromResource(getRoot(), com.alvetro.reviewdatalibrary.R.drawable.ic_me_default));
            mboundView12.setRightIcon(getDrawableFromResource(getRoot(), com.alvetro.reviewdatalibrary.R.drawable.right));
            mboundView12.setText(getRoot().getResources().getString(com.alvetro.reviewdatalibrary.R.string.favorite_note));
            mboundView13.setLeftIcon(getDrawableFromResource(getRoot(), com.alvetro.reviewdatalibrary.R.drawable.ic_me_default));
            mboundView13.setRightIcon(getDrawableFromResource(getRoot(), com.alvetro.reviewdatalibrary.R.drawable.right));
            mboundView13.setText(getRoot().getResources().getString(com.alvetro.reviewdatalibrary.R.string.feedback));
            mboundView14.setLeftIcon(getDrawableFromResource(getRoot(), com.alvetro.reviewdatalibrary.R.drawable.ic_me_default));
            mboundView14.setRightIcon(getDrawableFromResource(getRoot(), com.alvetro.reviewdatalibrary.R.drawable.right));
            mboundView14.setText(getRoot().getResources().getString(com.alvetro.reviewdatalibrary.R.string.change_school));
            // The listener object stays attached between passes. A handler swap takes effect at
            // the next click without rebinding the button.
            this.mboundView4.setOnClickListener(mCallback4);
        }
        // 0x140 is the papers bit 0x40 plus a full refresh. The notes and feedback rows below
        // follow the same pattern with 0x20, 0x80 and the change-school row with 0x8.
        if ((dirtyFlags & 0x140L) != 0) {
            mboundView11.setListener(favoritePapersListener);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            mboundView12.setListener(favoriteNotesListener);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            mboundView13.setListener(feedbackListener);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            mboundView14.setListener(changeSchoolListener);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            // The image adapter receives the icon string as read above, including null when no
            // icon field is set.
            com.alvetro.reviewdatalibrary.base.adapter.ImageLoaderBindingAdapter.loadImage(mboundView2, iconGet);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(mboundView3, nicknameGet);
        }
        if ((dirtyFlags & 0x101L) != 0) {
            // The label string was built in the 0x101 block above, so it is applied under the same
            // mask.
            android.databinding.adapters.TextViewBindingAdapter.setText(mboundView4, hasLoginMboundView4AndroidStringLogoutMboundView4AndroidStringLogin);
        }

        // The included bindings run last, after this pass has set their title, icons, texts and
        // listeners, so their views show the new values in the same frame.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView13);
        executeBindingsOn(mboundView14);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        com.alvetro.reviewdatalibrary.fragment.MeFragment.EventHandler handler = mHandler;



        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {




            handler.onLoginClick(callbackArg_0);
        }
    }

    @NonNull
    public static MeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The inflate overloads without a component use DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.<MeFragmentBinding>inflate(inflater, com.alvetro.reviewdatalibrary.R.layout.fragment_me, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the layout unattached, then passes its root view to bind.
        return bind(inflater.inflate(com.alvetro.reviewdatalibrary.R.layout.fragment_me, null, false), bindingComponent);
    }
    @NonNull
    public static MeFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MeFragmentBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root view of the inflated fragment_me carries this tag. Any other view is rejected
        // before the constructor casts its ten slots.
        if (!"layout/fragment_me_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MeFragmentBinding(bindingComponent, view);
    }
}
