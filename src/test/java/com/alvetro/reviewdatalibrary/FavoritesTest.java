/*
 * Tests favourites of subject 17 documents, all uploaded by a user created fresh for each test, so
 * every list holds only that test's documents. openFromSubjectList starts the subject's list
 * activity, opens a named document and hands back its detail screen; the tests then click
 * favourite or unfavourite there. Some favourites are instead added or removed directly through
 * call on the favourite endpoint. newestId finds the document just uploaded so those direct calls
 * can target it. The tests also cover the Me tab's favourite lists, paging, refresh, and the
 * messages for a stale favourite state or a missing login.
 */
package com.alvetro.reviewdatalibrary;

import android.content.Intent;
import android.view.View;

import com.alvetro.reviewdatalibrary.activity.DocumentInfoActivity;
import com.alvetro.reviewdatalibrary.activity.DocumentListActivity;
import com.alvetro.reviewdatalibrary.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static com.alvetro.reviewdatalibrary.PapersAndNotesTabsTest.page;
import static com.alvetro.reviewdatalibrary.PapersAndNotesTabsTest.rowCount;
import static com.alvetro.reviewdatalibrary.TestSupport.call;
import static com.alvetro.reviewdatalibrary.TestSupport.clickText;
import static com.alvetro.reviewdatalibrary.TestSupport.logIn;
import static com.alvetro.reviewdatalibrary.TestSupport.logOut;
import static com.alvetro.reviewdatalibrary.TestSupport.prefs;
import static com.alvetro.reviewdatalibrary.TestSupport.pull;
import static com.alvetro.reviewdatalibrary.TestSupport.spinnerShown;
import static com.alvetro.reviewdatalibrary.TestSupport.start;
import static com.alvetro.reviewdatalibrary.TestSupport.startMain;
import static com.alvetro.reviewdatalibrary.TestSupport.startNext;
import static com.alvetro.reviewdatalibrary.TestSupport.texts;
import static com.alvetro.reviewdatalibrary.TestSupport.upload;
import static com.alvetro.reviewdatalibrary.TestSupport.waitFor;
import static com.alvetro.reviewdatalibrary.TestSupport.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Favourites of documents uploaded to school 5, subject 17 写作, on a screen tall enough for every row. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class FavoritesTest {

    @Test
    public void favouritedPapersAndNotesAreListedOnTheMeTabUntilUnfavourited() {
        // The nanoTime remainder makes names that are unique to this run, such as "f56789012写作卷".
        String tag = "f" + System.nanoTime() % 100000000;
        String token = logIn(tag, 5);
        upload(token, "paper", tag + "写作卷", 17, "a.pdf", new byte[]{1});
        upload(token, "note", tag + "写作笔记", 17, "a.doc", new byte[]{1});

        DocumentInfoActivity paper = openFromSubjectList(0, tag + "写作卷");
        clickText(paper.getWindow().getDecorView(), "收藏");
        // The button reading "取消收藏" is the sign that the favourite took effect before the next
        // document is opened.
        waitForText(paper, "取消收藏");
        DocumentInfoActivity note = openFromSubjectList(1, tag + "写作笔记");
        clickText(note.getWindow().getDecorView(), "收藏");
        waitForText(note, "取消收藏");

        // Page 3 below is the Me tab that contains the favourite list entries.
        MainActivity main = startMain(2, 3, 5);
        clickText(main.getWindow().getDecorView(), "我的");
        clickText(page(main, 3), "我收藏的笔记");
        DocumentListActivity notes = (DocumentListActivity) startNext();
        waitForText(notes, tag + "写作笔记");
        // An exact match is possible because the fresh user has favourited only this one note: the
        // title line followed by a single row.
        assertEquals("我收藏的笔记\n" + tag + "写作笔记\n", texts(notes));

        clickText(page(main, 3), "我收藏的真题");
        DocumentListActivity papers = (DocumentListActivity) startNext();
        waitForText(papers, tag + "写作卷");
        clickText(papers.getWindow().getDecorView(), tag + "写作卷");
        DocumentInfoActivity favourite = (DocumentInfoActivity) startNext();
        waitForText(favourite, "取消收藏");
        clickText(favourite.getWindow().getDecorView(), "取消收藏");
        // endsWith "\n收藏\n" tells the reverted button apart from "取消收藏", whose text also ends in
        // "收藏" but is not preceded by a line break.
        waitFor("the favourite button", () -> texts(favourite).endsWith("\n收藏\n"));

        clickText(page(main, 3), "我收藏的真题");
        // A freshly opened favourite paper list now shows the empty-list text.
        waitForText(startNext(), "没有数据啦");

        // The list still open empties on a refresh, and a refused refresh stops its spinner.
        View refresh = papers.findViewById(R.id.refresh_document_list);
        // The list opened earlier still shows the removed paper, and only a refresh drops it.
        pull(refresh, true);
        waitFor("the emptied list", () -> rowCount(papers) == 0);
        // With the session gone, the same refresh is refused and must show the expired-login text.
        logOut();
        pull(refresh, true);
        waitForText(papers, "登录已过期，请重新登录");
        // The spinner must stop even when the refresh fails.
        assertFalse(spinnerShown(refresh));
    }

    @Test
    public void favouriteListsLoadTheNextPage() {
        String tag = "g" + System.nanoTime() % 100000000;
        String token = logIn(tag, 5);
        // Each note is favourited right after its upload, so newestId returns that note's id.
        // After the loop the favourites run from note 1 to note 11.
        for (int i = 1; i <= 11; i++) {
            upload(token, "note", tag + "笔记" + i, 17, "a.doc", new byte[]{1});
            call("POST", "/app/favorite/note/" + newestId("note") + "/", null, token);
        }
        MainActivity main = startMain(2, 3, 5);
        clickText(main.getWindow().getDecorView(), "我的");
        clickText(page(main, 3), "我收藏的笔记");
        DocumentListActivity notes = (DocumentListActivity) startNext();
        waitForText(notes, tag + "笔记11");
        // The first page holds 10 of the 11 favourites, newest first, so note 1 is not yet shown.
        assertEquals(10, rowCount(notes));

        // Passing false asks for the next page rather than a refresh.
        pull(notes.findViewById(R.id.refresh_document_list), false);
        // The trailing line break keeps "笔记1" from matching "笔记10" or "笔记11".
        waitForText(notes, tag + "笔记1\n");
        // The last page appends note 1 after note 2, keeping newest-first order across pages.
        assertTrue(texts(notes).endsWith(tag + "笔记2\n" + tag + "笔记1\n"));
        assertEquals(11, rowCount(notes));
    }

    @Test
    public void favouritingNeedsALoginAndSaysWhenTheStateChangedElsewhere() {
        String tag = "h" + System.nanoTime() % 100000000;
        String token = logIn(tag, 5);
        upload(token, "paper", tag + "写作卷", 17, "a.pdf", new byte[]{1});
        String id = newestId("paper");
        // The favourite is added directly, so the detail screen opens already showing "取消收藏".
        call("POST", "/app/favorite/paper/" + id + "/", null, token);
        DocumentInfoActivity info = openFromSubjectList(0, tag + "写作卷");
        waitForText(info, "取消收藏");
        // Removing the favourite directly leaves the open screen's button out of date.
        call("DELETE", "/app/favorite/paper/" + id + "/", null, token);
        clickText(info.getWindow().getDecorView(), "取消收藏");
        waitForText(info, "未收藏");
        // After the refusal the button keeps its old text, "取消收藏".
        assertTrue(texts(info).contains("\n取消收藏\n"));

        // commit writes the flag at once, before the next activity reads the preferences; logOut
        // then ends the session as well.
        prefs().edit().putBoolean("hasLogin", false).commit();
        logOut();
        DocumentInfoActivity anonymous = openFromSubjectList(0, tag + "写作卷");
        clickText(anonymous.getWindow().getDecorView(), "收藏");
        waitForText(anonymous, "您尚未登录，无法收藏该文档！");
    }

    /** The id of the newest paper or note of subject 17 at the stand-in. */
    private static String newestId(String kind) {
        // Reads the first document at offset 0 of subject 17 with an empty token, and depends on
        // that list putting the newest upload first.
        return call("GET", "/app/document/" + kind + "/?subject_id=17&offset=0", null, "").getAsJsonObject("data")
                .getAsJsonArray("documents").get(0).getAsJsonObject().get("document_id").getAsString();
    }

    /** Opens the document from its subject's list, as a subject tile of the tab would list it. */
    private static DocumentInfoActivity openFromSubjectList(int flagTestOrNote, String name) {
        // flagTestOrNote picks papers (0) or notes (1); flagWhere with FLAG_SUBJECT makes the list
        // show subject 17.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DocumentListActivity.class)
                .putExtra("flagWhere", DocumentListActivity.FLAG_SUBJECT).putExtra("subjectId", 17).putExtra("subjectName", "写作")
                .putExtra("flagTestOrNote", flagTestOrNote);
        DocumentListActivity list = start(DocumentListActivity.class, intent);
        waitForText(list, name);
        clickText(list.getWindow().getDecorView(), name);
        DocumentInfoActivity info = (DocumentInfoActivity) startNext();
        // A user reads the screen first; meanwhile the document's detail arrives.
        long shown = System.currentTimeMillis();
        // The condition uses wall-clock time, so waitFor cannot return until at least 300 ms have
        // passed.
        waitFor("the detail", () -> System.currentTimeMillis() - shown > 300);
        return info;
    }
}
