/*
 * Shows the profile screen from login state kept in shared preferences and keeps it current with
 * the server. initData reads the stored flag, nickname and icon into observables that
 * setDataBinding hands to the layout, so later set calls update the screen. When the user is
 * logged in, onResume loads the user once and writes changed province, university and school ids,
 * username, icon and nickname back to preferences. A changed school is reported to the host
 * activity through OnSchoolChanged. The login button and an expired token both clear the login
 * through cleanLogin.
 */
package com.alvetro.reviewdatalibrary.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.view.View;

import com.alvetro.reviewdatalibrary.R;
import com.alvetro.reviewdatalibrary.activity.DocumentListActivity;
import com.alvetro.reviewdatalibrary.activity.FeedbackActivity;
import com.alvetro.reviewdatalibrary.activity.LoginActivity;
import com.alvetro.reviewdatalibrary.activity.SelectSchoolActivity;
import com.alvetro.reviewdatalibrary.base.Config;
import com.alvetro.reviewdatalibrary.base.fragment.BaseTitleFragment;
import com.alvetro.reviewdatalibrary.base.http.callback.BaseCallback;
import com.alvetro.reviewdatalibrary.base.http.response.BaseResponse;
import com.alvetro.reviewdatalibrary.base.http.response.BaseResponseData;
import com.alvetro.reviewdatalibrary.base.listener.OnIconTextIconItemClickListener;
import com.alvetro.reviewdatalibrary.base.util.AlerterUtil;
import com.alvetro.reviewdatalibrary.bean.User;
import com.alvetro.reviewdatalibrary.databinding.MeFragmentBinding;
import com.alvetro.reviewdatalibrary.http.HttpClient;
import com.alvetro.reviewdatalibrary.http.response_data.UserInfoResponseData;

public class MeFragment extends BaseTitleFragment<MeFragmentBinding> {
    SharedPreferences preference;

    ObservableBoolean hasLogin;
    ObservableField<String> nickname;
    ObservableField<String> icon;

    User user;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement OnSchoolChanged, or this cast throws
        // ClassCastException.
        activityCallback = (OnSchoolChanged) activity;
    }

    public MeFragment() {
        super(R.layout.fragment_me);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        preference = getContext().getSharedPreferences(Config.SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        hasLogin = new ObservableBoolean(preference.getBoolean("hasLogin", false));
        if (hasLogin.get()){
            // Stored values are used only when logged in. Otherwise a placeholder nickname and an
            // empty icon are shown.
            nickname = new ObservableField<>(preference.getString("nickname", "未登录"));
            icon = new ObservableField<>(preference.getString("icon", null));
        }else {
            nickname = new ObservableField<>("未登录");
            icon = new ObservableField<>();
        }
    }

    @Override
    protected void setDataBinding() {
        // Needs the observables from initData. A null field here would leave that part of the
        // layout unbound.
        binding.setHasLogin(hasLogin);
        binding.setNickname(nickname);
        binding.setIcon(icon);
    }

    @Override
    protected void setListener() {
        binding.setChangeSchoolListener(new OnIconTextIconItemClickListener() {
            @Override
            public void onItemClick(View view) {
                Intent intent = new Intent(getContext(), SelectSchoolActivity.class);
                startActivityWithAnimation(intent);
            }
        });
        binding.setHandler(new EventHandler());
        binding.setFavoritePapersListener(new OnIconTextIconItemClickListener() {
            @Override
            public void onItemClick(View view) {
                // Favorites are opened only for a logged-in user; otherwise an alert is shown.
                if (hasLogin.get()){
                    Intent intent = new Intent(getContext(), DocumentListActivity.class);
                    // The two extras ask the list screen for favorites, and for tests here but
                    // notes in the listener below.
                    intent.putExtra("flagWhere", DocumentListActivity.FLAG_FAVORITE);
                    intent.putExtra("flagTestOrNote", TestOrNoteFragment.FLAG_TEST);
                    startActivityWithAnimation(intent);
                } else {
                    AlerterUtil.show(MeFragment.this, "请先登录");
                }
            }
        });

        binding.setFavoriteNotesListener(new OnIconTextIconItemClickListener() {
            @Override
            public void onItemClick(View view) {
                if (hasLogin.get()){
                    Intent intent = new Intent(getContext(), DocumentListActivity.class);
                    intent.putExtra("flagWhere", DocumentListActivity.FLAG_FAVORITE);
                    intent.putExtra("flagTestOrNote", TestOrNoteFragment.FLAG_NOTE);
                    startActivityWithAnimation(intent);
                } else {
                    AlerterUtil.show(MeFragment.this, "请先登录");
                }
            }
        });

        binding.setFeedbackListener(new OnIconTextIconItemClickListener() {
            @Override
            public void onItemClick(View view) {
                Intent intent = new Intent(getContext(), FeedbackActivity.class);
                startActivityWithAnimation(intent);
            }
        });
    }

    @Override
    public void onLeftClick(View view) {
    }

    @Override
    public void onRightClick(View view) {
    }

    @Override
    public void onResume() {
        // Login can change in another activity, so the flag is read again from preferences on each
        // resume.
        hasLogin.set(preference.getBoolean("hasLogin", false));
        super.onResume();
        // user stays set after a successful load, so the server is asked once per login.
        // cleanLogin sets it back to null, so the next login loads again.
        if (hasLogin.get() && user == null){
            // The shared client token is taken from preferences and is empty when none is stored.
            HttpClient.TOKEN = preference.getString("token", "");
            getUserInfo();
        }
    }

    private void getUserInfo(){
        HttpClient.getUserInfo(new BaseCallback<BaseResponse<UserInfoResponseData>>() {
            @Override
            protected void onMyError(int code, String desc) {
                AlerterUtil.show(MeFragment.this, desc);
                // ERROR_TOKEN logs the user out after the server's own message has been shown.
                if(code == BaseCallback.ERROR_TOKEN){
                    AlerterUtil.show(MeFragment.this, "用户登录已过期，请重新登录");
                    cleanLogin();
                }
            }

            @Override
            protected void onMySuccess(BaseResponseData data) {
                UserInfoResponseData mData = (UserInfoResponseData) data;
                user = mData.generateUser();
                int provinceId = user.getProvinceId();
                int universityId = user.getUniversityId();
                int schoolId = user.getSchoolId();
                String username = user.getUsername();
                String newIcon = user.getIcon();
                String newNickname = user.getNickname();

                // One editor is shared by all writes below, and each apply commits what has been
                // put so far.
                SharedPreferences.Editor edit = preference.edit();

                // Stored ids default to 0. For example, if no provinceId was saved and the server
                // returns 3, all three ids are written and the activity is told.
                if (provinceId != preference.getInt("provinceId", 0) ||
                        universityId != preference.getInt("universityId", 0) ||
                        schoolId != preference.getInt("schoolId", 0)){
                    edit
                            .putBoolean("hasLogin", true)
                            .putInt("provinceId", provinceId)
                            .putInt("universityId", universityId)
                            .putInt("schoolId", schoolId)
                            .apply();
                    // Called only when at least one of the three ids differs from what was stored.
                    activityCallback.onSchoolChanged();
                }

                if (!preference.getString("username", "").equals(username))
                    edit.putString("username", username).apply();
                // A null icon in the observable never equals the new icon, so it is always
                // replaced.
                if (!newIcon.equals(icon.get())) {
                    edit.putString("icon", newIcon).apply();
                    icon.set(newIcon);
                }
                if (!nickname.get().equals(newNickname)){
                    edit.putString("nickname", newNickname).apply();
                    nickname.set(newNickname);
                }
            }
        });
    }

    private void cleanLogin(){
        // Only the login flag is cleared. The token, ids and username stay in preferences.
        preference.edit().putBoolean("hasLogin", false).apply();
        hasLogin.set(false);
        nickname.set("未登录");
        icon.set(null);
        user = null;
    }

    /**
     * The layout's login button toggles the state: it logs out when logged in, and otherwise opens
     * the login screen.
     */
    public class EventHandler {

        public void onLoginClick(View v){
            if (hasLogin.get()){
                cleanLogin();
            } else {
                startActivityWithAnimation(new Intent(getContext(), LoginActivity.class));
            }
        }

    }

    /**
     * Set in onAttach from the host activity and called when the stored school changes.
     */
    OnSchoolChanged activityCallback;
    public interface OnSchoolChanged{
        void onSchoolChanged();
    }
}
