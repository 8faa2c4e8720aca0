/*
 * Walks a first launch: the splash screen's three-second wait, the three-page product
 * introduction, then the school picker, which ends on the main screen with the choice saved in
 * preferences. The picker has three pages, for province, university and school wheels. The helpers
 * reach each page through the activity's fragments in index order: page returns a fragment's view,
 * click presses a button found by content description, tapRow touches a wheel row, and drawn
 * records the names a wheel paints. The lists come from the server, so presses are retried inside
 * waitFor until the pager actually moves.
 */
package com.alvetro.reviewdatalibrary;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import com.alvetro.reviewdatalibrary.activity.MainActivity;
import com.alvetro.reviewdatalibrary.activity.ProductIntroductionActivity;
import com.alvetro.reviewdatalibrary.activity.SelectSchoolActivity;
import com.alvetro.reviewdatalibrary.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static com.alvetro.reviewdatalibrary.TestSupport.idleFor;
import static com.alvetro.reviewdatalibrary.TestSupport.prefs;
import static com.alvetro.reviewdatalibrary.TestSupport.start;
import static com.alvetro.reviewdatalibrary.TestSupport.startNext;
import static com.alvetro.reviewdatalibrary.TestSupport.waitFor;
import static com.alvetro.reviewdatalibrary.TestSupport.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FirstRunTest {

    @Test
    public void splashIntroductionAndSchoolSelectionLeadToTheMainScreen() {
        start(WelcomeActivity.class);
        idleFor(3000);
        ProductIntroductionActivity intro = (ProductIntroductionActivity) startNext();
        assertEquals(3, ((ViewPager) intro.findViewById(R.id.pager_product_introduction)).getAdapter().getCount());
        intro.findViewById(R.id.button_go_main).performClick();

        final SelectSchoolActivity select = (SelectSchoolActivity) startNext();
        final ViewPager pager = select.findViewById(R.id.pager_select_school);
        // The second province, then the first university and school of its lists.
        waitFor("provinces", () -> {
            tapRow(page(select, 0).findViewById(R.id.wheelview), 1);
            click(page(select, 0), "下一步");
            return pager.getCurrentItem() == 1;
        });
        // Asked again before the universities arrive, Next has nothing to pass on.
        click(page(select, 1), "下一步");
        waitForText(select, "稍后再试");
        waitFor("universities", () -> {
            click(page(select, 1), "下一步");
            return pager.getCurrentItem() == 2;
        });
        // With both lists already loaded, Back and then Next must each move one page at once, with
        // no waiting.
        click(page(select, 2), "上一步");
        assertEquals(1, pager.getCurrentItem());
        click(page(select, 1), "下一步");
        assertEquals(2, pager.getCurrentItem());
        waitFor("schools", () -> {
            click(page(select, 2), "完成");
            return select.isFinishing();
        });

        // The saved values are the server ids of the chosen entries, not wheel positions: the
        // second province is 2, its first university 3, and that university's first school 5.
        assertFalse(prefs().getBoolean("isFirst", true));
        assertEquals(2, prefs().getInt("provinceId", 0));
        assertEquals(3, prefs().getInt("universityId", 0));
        assertEquals(5, prefs().getInt("schoolId", 0));
        assertTrue(startNext() instanceof MainActivity);
    }

    @Test
    public void aReselectedProvincePassesOnTheUniversityTheWheelShows() {
        start(WelcomeActivity.class);
        idleFor(3000);
        startNext().findViewById(R.id.button_go_main).performClick();
        final SelectSchoolActivity select = (SelectSchoolActivity) startNext();
        final ViewPager pager = select.findViewById(R.id.pager_select_school);
        // The university wheel view is fetched once and read again after the province changes, so
        // the test needs the picker to refill this same view.
        final View universities = page(select, 1).findViewById(R.id.wheelview);
        waitFor("provinces", () -> {
            click(page(select, 0), "下一步");
            return pager.getCurrentItem() == 1;
        });
        waitFor("北京's universities", () -> drawn(universities).contains("北辰理工大学"));
        // Moves the first province's university wheel to its second row before going back; after
        // province 2 is chosen, the saved university must still be 3, that province's first entry,
        // and not one derived from this earlier row.
        tapRow(universities, 1);
        click(page(select, 1), "上一步");
        tapRow(page(select, 0).findViewById(R.id.wheelview), 1);
        click(page(select, 0), "下一步");
        waitFor("广东's universities", () -> drawn(universities).contains("南粤大学"));
        click(page(select, 1), "下一步");
        final View schools = page(select, 2).findViewById(R.id.wheelview);
        waitFor("南粤大学's schools", () -> drawn(schools).equals("文学院\n经济管理学院\n"));
        click(page(select, 2), "完成");

        assertEquals(2, prefs().getInt("provinceId", 0));
        assertEquals(3, prefs().getInt("universityId", 0));
    }

    /** The names the wheel draws, one a line. */
    static String drawn(View wheel) {
        final StringBuilder names = new StringBuilder();
        // A 1x1 bitmap is enough because the overridden drawText records text instead of painting
        // it, so each visible name is appended in paint order, for example "文学院\n经济管理学院\n".
        wheel.draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                names.append(text).append('\n');
            }
        });
        return names.toString();
    }

    static View page(SelectSchoolActivity select, int index) {
        // Relies on the fragment manager listing the picker's fragments in page order, so index 0
        // is the province page, 1 the university page and 2 the school page.
        Fragment fragment = select.getSupportFragmentManager().getFragments().get(index);
        return fragment.getView();
    }

    static void click(View page, String description) {
        ArrayList<View> views = new ArrayList<>();
        // Buttons are matched by content description, not visible text; get(0) throws
        // IndexOutOfBoundsException if nothing matches.
        page.findViewsWithText(views, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        views.get(0).performClick();
    }

    /** Taps the wheel's row that lies the given number of rows below the selected one. */
    static void tapRow(View wheel, int rowsBelow) {
        // A row is taken as twice 20 scaled pixels; at scaledDensity 1 that is 40 px, so rowsBelow
        // 1 taps 40 px under the wheel's vertical centre, where the selected row sits.
        float rowHeight = 2 * 20 * wheel.getResources().getDisplayMetrics().scaledDensity;
        float y = wheel.getHeight() / 2f + rowsBelow * rowHeight;
        long time = SystemClock.uptimeMillis();
        // Down and up at the same point, 50 ms apart, make a tap rather than a drag; x is 10 px
        // from the wheel's left edge.
        MotionEvent down = MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10, y, 0);
        MotionEvent up = MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 10, y, 0);
        wheel.dispatchTouchEvent(down);
        wheel.dispatchTouchEvent(up);
    }
}
