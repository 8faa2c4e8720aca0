/*
 * Drives the papers and notes tabs of the main screen against the stub server. Documents are
 * uploaded over HTTP first. The test then taps subject tiles and the 全部 tile, follows each
 * DocumentListActivity the app starts, and reads its rows as text. Lists come newest first, ten
 * rows to a page; a pull down refetches the first page and a pull up appends the next. The page
 * helper is shared with ShareTabTest.
 */
package com.alvetro.reviewdatalibrary;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alvetro.reviewdatalibrary.activity.DocumentListActivity;
import com.alvetro.reviewdatalibrary.activity.MainActivity;
import com.alvetro.reviewdatalibrary.databinding.FragmentTitlebarBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.alvetro.reviewdatalibrary.TestSupport.clickText;
import static com.alvetro.reviewdatalibrary.TestSupport.logIn;
import static com.alvetro.reviewdatalibrary.TestSupport.pull;
import static com.alvetro.reviewdatalibrary.TestSupport.startMain;
import static com.alvetro.reviewdatalibrary.TestSupport.startNext;
import static com.alvetro.reviewdatalibrary.TestSupport.texts;
import static com.alvetro.reviewdatalibrary.TestSupport.upload;
import static com.alvetro.reviewdatalibrary.TestSupport.waitFor;
import static com.alvetro.reviewdatalibrary.TestSupport.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * Papers and notes tabs of school 3 (subjects 8 理论力学, 9 机械制图, 10 大学英语 not home). The tall screen
 * lays out every row, so a list's end is in view for load-more.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class PapersAndNotesTabsTest {

    @Test
    public void subjectTilesOpenTheirListsWithRefreshAndLoadMore() {
        // The nanoTime suffix keeps this run's names unique, because the server keeps its data
        // across every test in the same class loader; assertions then match only the rows made
        // here.
        String tag = "t" + System.nanoTime() % 100000000;
        String token = logIn(tag, 3);
        // Eleven papers in subject 8 is one more than the ten-row first page, so load-more has a
        // row left to fetch.
        for (int i = 1; i <= 11; i++)
            upload(token, "paper", tag + "理力" + i, 8, "a.pdf", new byte[]{1});
        upload(token, "paper", tag + "制图卷", 9, "a.pdf", new byte[]{1});
        upload(token, "note", tag + "制图笔记", 9, "a.doc", new byte[]{1});
        MainActivity main = startMain(1, 2, 3);

        View papers = page(main, 0);
        // Seeing 全部 means the tile list has arrived, since 全部 comes after the home subjects.
        waitFor("home subjects", () -> texts(papers).contains("全部\n"));
        assertTrue(texts(papers), texts(papers).contains("理力\n制图\n全部\n"));
        assertFalse(texts(papers).contains("英语"));
        // Child 0 of the page's root is the title bar, and its listener must be the very fragment
        // that the adapter returns for tab 0.
        FragmentTitlebarBinding titlebar = DataBindingUtil.getBinding(((ViewGroup) papers).getChildAt(0));
        assertSame(tabs(main).getItem(0), titlebar.getTitlebarListener());
        // A tile's logo is fetched from the image host; the layout's own image is a plain BitmapDrawable.
        ImageView logo = (ImageView) ((ViewGroup) ((RecyclerView) papers.findViewById(R.id.subject_list)).getChildAt(0)).getChildAt(0);
        waitFor("the subject logo", () -> logo.getDrawable() instanceof BitmapDrawable && logo.getDrawable().getClass() != BitmapDrawable.class);

        clickText(papers, "理力");
        DocumentListActivity subject = (DocumentListActivity) startNext();
        waitForText(subject, tag + "理力11");
        // Newest first: the title, then 理力11 and 理力10.
        assertTrue(texts(subject).startsWith("理论力学\n" + tag + "理力11\n" + tag + "理力10\n"));
        assertEquals(10, rowCount(subject));
        assertFalse(texts(subject).contains("制图"));

        // A new paper followed by a pull down must appear on top while the count stays at 10, so a
        // refresh replaces the page rather than appending to it.
        upload(token, "paper", tag + "理力12", 8, "a.pdf", new byte[]{1});
        pull(subject.findViewById(R.id.refresh_document_list), true);
        waitForText(subject, tag + "理力12");
        assertEquals(10, rowCount(subject));
        // After the refresh the first page runs from 理力12 down to 理力3, so the pull up adds only
        // 理力2 and 理力1, giving 10 + 2 = 12 rows.
        pull(subject.findViewById(R.id.refresh_document_list), false);
        waitForText(subject, tag + "理力1\n");
        assertTrue(texts(subject).endsWith(tag + "理力3\n" + tag + "理力2\n" + tag + "理力1\n"));
        assertEquals(12, rowCount(subject));

        // The school-wide list orders all subjects together by upload time. 制图卷 was uploaded after
        // 理力11 and before 理力12, so it sits between them, and the note stays out.
        clickText(papers, "全部");
        DocumentListActivity school = (DocumentListActivity) startNext();
        waitForText(school, tag + "制图卷");
        assertTrue(texts(school).startsWith("全部真题\n" + tag + "理力12\n" + tag + "制图卷\n" + tag + "理力11\n"));
        assertFalse(texts(school).contains("笔记"));

        // Tapping the tab label 笔记 switches the pager to index 1; the notes page's own 全部 tile
        // then lists notes only.
        clickText(main.getWindow().getDecorView(), "笔记");
        assertEquals(1, ((ViewPager) main.findViewById(R.id.pager_main)).getCurrentItem());
        clickText(page(main, 1), "全部");
        DocumentListActivity notes = (DocumentListActivity) startNext();
        waitForText(notes, tag + "制图笔记");
        assertTrue(texts(notes).startsWith("全部笔记\n" + tag + "制图笔记\n"));
        assertFalse(texts(notes).contains("卷"));
    }

    @Test
    public void aSubjectWithoutDocumentsSaysNoData() {
        // Nothing is uploaded here, and the other test only adds a note to subject 9, so 理力 has no
        // notes and the list must show its empty message with zero rows.
        MainActivity main = startMain(1, 2, 3);
        clickText(main.getWindow().getDecorView(), "笔记");
        View notes = page(main, 1);
        waitFor("home subjects", () -> texts(notes).contains("全部\n"));
        clickText(notes, "理力");
        DocumentListActivity list = (DocumentListActivity) startNext();
        waitForText(list, "没有数据啦");
        assertEquals(0, rowCount(list));
        assertTrue(texts(list).startsWith("理论力学\n"));

        // A title set through a string resource must reach the title bar text too.
        list.setTitle(R.string.note);
        waitFor("a title from a string resource", () -> texts(list).startsWith("笔记\n"));
    }

    /**
     * Returns the view of the fragment the adapter gives for that tab. This is the live page only
     * when getItem returns the shown fragment, which the title bar check asserts for tab 0.
     */
    static View page(MainActivity main, int index) {
        return tabs(main).getItem(index).getView();
    }

    private static FragmentPagerAdapter tabs(MainActivity main) {
        return (FragmentPagerAdapter) ((ViewPager) main.findViewById(R.id.pager_main)).getAdapter();
    }

    /**
     * Counts the adapter's items rather than laid-out children, so it reflects every row fetched
     * so far.
     */
    static int rowCount(Activity activity) {
        return ((RecyclerView) activity.findViewById(R.id.recycle_document_list_activity_document_list)).getAdapter().getItemCount();
    }
}
