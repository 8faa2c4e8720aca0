/*
 * Tests document search through the screens of school 5, reached via startMain(2, 3, 5) or
 * chooseSchool(2, 3, 5). The first test uploads a paper and two notes under a fresh user. It then
 * opens search from each main tab and checks that a keyword finds only that tab's kind. The second
 * test starts SearchActivity directly and checks the messages shown for an empty keyword and for a
 * keyword with no match.
 */
package com.alvetro.reviewdatalibrary;

import android.content.Intent;
import android.widget.EditText;

import com.alvetro.reviewdatalibrary.activity.MainActivity;
import com.alvetro.reviewdatalibrary.activity.SearchActivity;
import com.alvetro.reviewdatalibrary.fragment.TestOrNoteFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.alvetro.reviewdatalibrary.PapersAndNotesTabsTest.page;
import static com.alvetro.reviewdatalibrary.TestSupport.chooseSchool;
import static com.alvetro.reviewdatalibrary.TestSupport.clickText;
import static com.alvetro.reviewdatalibrary.TestSupport.logIn;
import static com.alvetro.reviewdatalibrary.TestSupport.start;
import static com.alvetro.reviewdatalibrary.TestSupport.startMain;
import static com.alvetro.reviewdatalibrary.TestSupport.startNext;
import static com.alvetro.reviewdatalibrary.TestSupport.texts;
import static com.alvetro.reviewdatalibrary.TestSupport.upload;
import static com.alvetro.reviewdatalibrary.TestSupport.waitForText;
import static org.junit.Assert.assertFalse;

/** Searches of school 5 (subjects 15 古代汉语, 16 现代文学). */
@RunWith(RobolectricTestRunner.class)
public class DocumentSearchTest {

    @Test
    public void eachTabsSearchFindsItsOwnKindByKeyword() {
        // Gives every run its own prefix so uploads left by earlier runs cannot match. For
        // example, a nanoTime of 123456789012 keeps the remainder 56789012, giving the tag
        // "s56789012".
        String tag = "s" + System.nanoTime() % 100000000;
        String token = logIn(tag, 5);
        upload(token, "paper", tag + "古汉语卷", 15, "a.pdf", new byte[]{1});
        upload(token, "note", tag + "古汉语笔记", 15, "a.doc", new byte[]{1});
        upload(token, "note", tag + "现代文学笔记", 16, "a.doc", new byte[]{1});
        // Uploads go first, so the tab's search already has the documents to find.
        MainActivity main = startMain(2, 3, 5);

        clickText(main.getWindow().getDecorView(), "笔记");
        clickText(page(main, 1), "搜索笔记");
        // The keyword matches the paper and the note of subject 15, but not the note of subject
        // 16.
        SearchActivity notes = search((SearchActivity) startNext(), tag + "古汉语");
        waitForText(notes, tag + "古汉语笔记");
        // Catches a paper, whose name ends in "卷", appearing in the notes search; a hit here would
        // mean the kind filter failed.
        assertFalse(texts(notes).contains("卷"));
        // Catches the subject 16 note, which would appear only if the keyword filter failed.
        assertFalse(texts(notes).contains("现代文学"));

        clickText(main.getWindow().getDecorView(), "真题");
        // Page 0 is the papers tab, and page 1 above is the notes tab.
        clickText(page(main, 0), "搜索真题");
        SearchActivity papers = search((SearchActivity) startNext(), tag + "古汉语");
        waitForText(papers, tag + "古汉语卷");
        // The note that shares the keyword must not show among the papers.
        assertFalse(texts(papers).contains("笔记"));
    }

    @Test
    public void anEmptyKeywordOrNoMatchIsSaid() {
        chooseSchool(2, 3, 5);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("flagTestOrNote", TestOrNoteFragment.FLAG_TEST);
        SearchActivity activity = start(SearchActivity.class, intent);
        // The empty keyword comes first, and the same activity is then reused for the second
        // search.
        search(activity, "");
        waitForText(activity, "关键词不能为空");
        // The nanoTime suffix makes a keyword that no stored document can contain.
        search(activity, "无此资料" + System.nanoTime());
        waitForText(activity, "没有相关资料");
    }

    /**
     * Types the keyword into edit_search and clicks the view whose text is "搜索", then returns the
     * same activity so calls can be chained.
     */
    private static SearchActivity search(SearchActivity activity, String keyword) {
        ((EditText) activity.findViewById(R.id.edit_search)).setText(keyword);
        clickText(activity.getWindow().getDecorView(), "搜索");
        return activity;
    }
}
