/*
 * Exercises the Me tab with school 1 stored. It covers changing school through the picker, a login
 * whose token the server no longer accepts, and a user whose server-side school differs from the
 * stored one. The subject names on the tabs show which school is loaded: 数据结构 for school 1 and 高代
 * for school 2. Picker pages, buttons and wheel taps come from FirstRunTest's helpers, and server
 * answers are awaited with waitFor and waitForText.
 */
package com.alvetro.reviewdatalibrary;

import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.TextView;

import com.alvetro.reviewdatalibrary.activity.MainActivity;
import com.alvetro.reviewdatalibrary.activity.SelectSchoolActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.alvetro.reviewdatalibrary.FirstRunTest.click;
import static com.alvetro.reviewdatalibrary.FirstRunTest.page;
import static com.alvetro.reviewdatalibrary.FirstRunTest.tapRow;
import static com.alvetro.reviewdatalibrary.TestSupport.call;
import static com.alvetro.reviewdatalibrary.TestSupport.find;
import static com.alvetro.reviewdatalibrary.TestSupport.idleFor;
import static com.alvetro.reviewdatalibrary.TestSupport.logIn;
import static com.alvetro.reviewdatalibrary.TestSupport.logOut;
import static com.alvetro.reviewdatalibrary.TestSupport.prefs;
import static com.alvetro.reviewdatalibrary.TestSupport.startMain;
import static com.alvetro.reviewdatalibrary.TestSupport.startNext;
import static com.alvetro.reviewdatalibrary.TestSupport.texts;
import static com.alvetro.reviewdatalibrary.TestSupport.waitFor;
import static com.alvetro.reviewdatalibrary.TestSupport.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MeTabTest {

    @Test
    public void changeSchoolRowKeepsAnUnchangedChoiceAndRestartsWithANewOne() {
        logOut();
        MainActivity main = startMain(1, 1, 1);
        waitForText(main, "数据结构");

        find(main, TextView.class, "更换学院").performClick();
        SelectSchoolActivity same = (SelectSchoolActivity) startNext();
        chooseFirstUniversity(same);
        waitFor("the unchanged notice", () -> {
            click(page(same, 2), "完成");
            return texts(same).contains("您未变更任何信息！");
        });
        // Choosing the same school as the stored one must close the picker about 2.5 seconds after
        // the notice, without starting any other screen.
        idleFor(2500);
        assertTrue(same.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        find(main, TextView.class, "更换学院").performClick();
        SelectSchoolActivity other = (SelectSchoolActivity) startNext();
        chooseFirstUniversity(other);
        waitFor("the second school", () -> {
            // One row below the first school picks school 2 of the same university; the tap is
            // repeated until the school list has loaded and Done finishes the picker.
            tapRow(page(other, 2).findViewById(R.id.wheelview), 1);
            click(page(other, 2), "完成");
            return other.isFinishing();
        });
        assertEquals(2, prefs().getInt("schoolId", 0));
        // A new choice restarts the main screen, so the next started activity is a fresh
        // MainActivity, which loads school 2's subjects.
        MainActivity fresh = (MainActivity) startNext();
        waitForText(fresh, "高代");
        assertFalse(texts(fresh).contains("数据结构"));
    }

    @Test
    public void aTokenTheServerNoLongerAcceptsLogsOut() {
        String token = logIn("expired" + System.nanoTime() % 100000000, 1);
        // A second login call with this token makes the server refuse it, so the main screen's
        // user check must end the login.
        call("POST", "/app/user/login/", "", token);

        MainActivity main = startMain(1, 1, 1);
        waitForText(main, "用户登录已过期，请重新登录");
        assertFalse(prefs().getBoolean("hasLogin", true));
        assertTrue(texts(main).contains("未登录"));
        find(main, Button.class, "登录");
    }

    @Test
    public void aSchoolThatDiffersInTheUserInfoRefreshesTheTabs() {
        // The user is created with 2 while school 1 is stored, so the user info the main screen
        // fetches disagrees with the stored choice.
        logIn("moved" + System.nanoTime() % 100000000, 2);

        MainActivity main = startMain(1, 1, 1);
        waitFor("the second school's subjects", () -> texts(main).contains("高代") && !texts(main).contains("数据结构"));
        assertEquals(2, prefs().getInt("schoolId", 0));
    }

    /** Picks the first province and university, as the stored school 1 has them. */
    private static void chooseFirstUniversity(SelectSchoolActivity select) {
        // The pager is looked up through the activity on each retry, and Next is pressed until the
        // server list has loaded and the page actually moves.
        waitFor("provinces", () -> {
            click(page(select, 0), "下一步");
            return pager(select).getCurrentItem() == 1;
        });
        waitFor("universities", () -> {
            click(page(select, 1), "下一步");
            return pager(select).getCurrentItem() == 2;
        });
    }

    private static ViewPager pager(SelectSchoolActivity select) {
        return select.findViewById(R.id.pager_select_school);
    }
}
