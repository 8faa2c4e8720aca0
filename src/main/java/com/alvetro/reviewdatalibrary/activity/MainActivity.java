/*
 * Hosts the app's four main tabs in a pager (test list, note list, share, me), with selectedTab
 * bound to the layout to mark the active tab. Each resume first makes sure storage access is
 * granted on API 23+, then creates the work directory under external storage and saves its
 * absolute path in shared preferences under "workDir". As the school-change listener of the me
 * page, it tells the three content pages to reload when the user picks another school.
 */
package com.alvetro.reviewdatalibrary.activity;

import android.Manifest;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.databinding.ObservableInt;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import com.alvetro.reviewdatalibrary.R;
import com.alvetro.reviewdatalibrary.base.Config;
import com.alvetro.reviewdatalibrary.base.activity.BaseActivity;
import com.alvetro.reviewdatalibrary.base.adapter.MyFragmentPagerAdapter;
import com.alvetro.reviewdatalibrary.databinding.MainActivityBinding;
import com.alvetro.reviewdatalibrary.fragment.MeFragment;
import com.alvetro.reviewdatalibrary.fragment.ShareFragment;
import com.alvetro.reviewdatalibrary.fragment.TestOrNoteFragment;

import java.io.File;

public class MainActivity extends BaseActivity<MainActivityBinding> implements MeFragment.OnSchoolChanged{

    /**
     * Index of the highlighted nav tab, 0 to 3, bound to the layout; it must match the pager
     * position the nav handlers set.
     */
    ObservableInt selectedTab;
    MyFragmentPagerAdapter  pagerAdapter;
    TestOrNoteFragment testFragment;
    TestOrNoteFragment noteFragment;
    ShareFragment shareFragment;
    /**
     * Closing the system permission dialog resumes the activity again, so without this flag a
     * refusal would bring the dialog back on every resume.
     */
    boolean hasRequestedPermission;

    @Override
    protected void onResume()
    {
        super.onResume();

//      判断权限
        if (Build.VERSION.SDK_INT >= 23) {
            // From API 23, storage access needs a runtime grant. If it is missing, the permission
            // is requested once per screen and the method returns before the work directory is
            // touched. A later onResume after the user grants it runs the rest.
            int REQUEST_CODE_CONTACT = 101;
            String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
            for (String str : permissions) {
                if (this.checkSelfPermission(str) != PackageManager.PERMISSION_GRANTED) {
//              申请
                    if (!hasRequestedPermission) {
                        hasRequestedPermission = true;
                        this.requestPermissions(permissions, REQUEST_CODE_CONTACT);
                    }
                    return;
                }
            }
        }

        // The path is the external storage root with Config.workDir appended as plain text; no
        // separator is added here.
        File work = new File(Environment.getExternalStorageDirectory()+Config.workDir);
        if (!work.exists()){
            // mkdir makes only the last directory level, so the parent of Config.workDir must
            // already exist.
            work.mkdir();
        }

        SharedPreferences preference = getSharedPreferences(Config.SHARED_PREFERENCE_NAME, MODE_PRIVATE);
        // apply() saves in the background; the path is written again on every resume that gets
        // past the permission check.
        preference.edit().putString("workDir",work.getAbsolutePath()).apply();
    }
    @Override
    protected void initView(Bundle savedInstanceState) {

        setMyContentView(R.layout.activity_main);

        // A limit of 3 with four pages keeps every page alive, so tab state survives switching and
        // onSchoolChanged can reach pages that are not shown.
        binding.pagerMain.setOffscreenPageLimit(3);

        pagerAdapter     = new MyFragmentPagerAdapter(getSupportFragmentManager());
        testFragment     = TestOrNoteFragment.newInstance(TestOrNoteFragment.FLAG_TEST);
        noteFragment     = TestOrNoteFragment.newInstance(TestOrNoteFragment.FLAG_NOTE);
        shareFragment    = new ShareFragment();

        // The order of adding fixes the positions 0 test, 1 note, 2 share, 3 me, which the nav
        // click handlers hard-code.
        pagerAdapter.addFragment(testFragment);
        pagerAdapter.addFragment(noteFragment);
        pagerAdapter.addFragment(shareFragment);
        // The me page is not kept in a field and is not refreshed by onSchoolChanged.
        pagerAdapter.addFragment(new MeFragment());
        binding.pagerMain.setAdapter(pagerAdapter);

        // Starts at 0 to match the pager's first page; setDataBinding reads this field, so it must
        // be set before binding.
        selectedTab = new ObservableInt(0);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void setDataBinding() {
        binding.setSelectedTab(selectedTab);
    }

    @Override
    public void setListener() {

    }

    public void onTestNavClick(View view)
    {
        changeCurrentPager(0);
    }

    public void onNoteNavClick(View view)
    {
        changeCurrentPager(1);
    }

    public void onShareNavClick(View view)
    {
        changeCurrentPager(2);
    }

    public void onMeNavClick(View view)
    {
        changeCurrentPager(3);
    }

    /**
     * Only the nav handlers move selectedTab; this class registers no page-change listener on the
     * pager.
     */
    private void changeCurrentPager(int position)
    {
        selectedTab.set(position);
        binding.pagerMain.setCurrentItem(position);
    }

    @Override
    public void onBackPressed() {
        // Calling finish() directly closes the screen without first popping any fragment back
        // stack.
        finish();
    }

    /**
     * 当学校改变时
     * 刷新所有的fragment
     *
     */
    @Override
    public void onSchoolChanged() {
        // Relies on initView having created all three fragments.
        testFragment.onRefreshData();
        noteFragment.onRefreshData();
        shareFragment.onRefreshData();
    }
}
