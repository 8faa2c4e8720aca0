/*
 * Checks the main screen's bottom bar and its first-run permission request. The bar is taken as
 * the second child of the pager's parent. Each of its four children is a tab holding an icon and a
 * label, and assertHighlight compares every tab against the selected or default icon resource,
 * text colour and background colour. The permission test reads the request as the next started
 * intent and feeds a refusal back through the activity result.
 */
package com.alvetro.reviewdatalibrary;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvetro.reviewdatalibrary.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static com.alvetro.reviewdatalibrary.TestSupport.chooseSchool;
import static com.alvetro.reviewdatalibrary.TestSupport.idleFor;
import static com.alvetro.reviewdatalibrary.TestSupport.logOut;
import static com.alvetro.reviewdatalibrary.TestSupport.nextIntent;
import static com.alvetro.reviewdatalibrary.TestSupport.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    /**
     * Indexed by tab position 0 to 3, in the same order as the bar's children and the pager's
     * pages.
     */
    private static final int[] SELECTED_ICONS = {R.drawable.ic_test_selected, R.drawable.ic_note_selected,
            R.drawable.ic_share_selected, R.drawable.ic_me_selected};
    private static final int[] DEFAULT_ICONS = {R.drawable.ic_test_default, R.drawable.ic_note_default,
            R.drawable.ic_share_default, R.drawable.ic_me_default};

    @Test
    public void bottomTabsSwitchThePageAndTheHighlight() {
        logOut();
        MainActivity main = startMain(1, 1, 1);
        ViewPager pager = main.findViewById(R.id.pager_main);
        // Relies on the layout placing the navigation bar right after the pager in the same
        // parent.
        ViewGroup navbar = (ViewGroup) ((ViewGroup) pager.getParent()).getChildAt(1);

        assertHighlight(main, navbar, 0);
        // Visits the tabs out of order and ends back on 0, so each click moves from a different
        // previous page.
        for (int tab : new int[]{3, 1, 2, 0}) {
            navbar.getChildAt(tab).performClick();
            // A short idle lets the click's page change and highlight update run before they are
            // read.
            idleFor(100);
            assertEquals(tab, pager.getCurrentItem());
            assertHighlight(main, navbar, tab);
        }
    }

    @Test
    public void aRefusedStoragePermissionIsAskedForOnce() {
        chooseSchool(1, 1, 1);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // With no storage permission granted, the first intent started after setup is a permission
        // request.
        Intent request = nextIntent();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.getAction());
        // The user refuses in the dialog; the screen resumes and must not ask again.
        main.pause();
        shadowOf(main.get()).receiveResult(request, Activity.RESULT_CANCELED, null);
        main.resume();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private static void assertHighlight(MainActivity main, ViewGroup navbar, int selected) {
        for (int tab = 0; tab < 4; tab++) {
            boolean on = tab == selected;
            ViewGroup container = (ViewGroup) navbar.getChildAt(tab);
            // getCreatedFromResId gives back the drawable resource the icon was made from, so the
            // check compares resource ids rather than images.
            int icon = shadowOf(((ImageView) container.getChildAt(0)).getDrawable()).getCreatedFromResId();
            assertEquals("icon of tab " + tab, on ? SELECTED_ICONS[tab] : DEFAULT_ICONS[tab], icon);
            assertEquals("text colour of tab " + tab, main.getResources().getColor(on ? R.color.navbar_text_selected
                    : R.color.navbar_text_default), ((TextView) container.getChildAt(1)).getCurrentTextColor());
            assertEquals("background of tab " + tab, main.getResources().getColor(on ? R.color.navbar_selected_background
                    : R.color.navbar_default_background), ((ColorDrawable) container.getBackground()).getColor());
        }
    }
}
