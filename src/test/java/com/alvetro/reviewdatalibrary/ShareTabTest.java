/*
 * Exercises the share tab's upload feed. Users sign up and upload through the stub server; the
 * test then reads the feed as text, pulls it to refresh and to load more, and opens a row. Each
 * feed row shows the uploader's username followed by the document name, newest first, ten to a
 * page. The second test keeps its ActivityController so it can pause and resume the main screen
 * after a new login and check that the feed follows the user's school.
 */
package com.alvetro.reviewdatalibrary;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alvetro.reviewdatalibrary.activity.DocumentInfoActivity;
import com.alvetro.reviewdatalibrary.activity.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static com.alvetro.reviewdatalibrary.PapersAndNotesTabsTest.page;
import static com.alvetro.reviewdatalibrary.TestSupport.call;
import static com.alvetro.reviewdatalibrary.TestSupport.chooseSchool;
import static com.alvetro.reviewdatalibrary.TestSupport.clickText;
import static com.alvetro.reviewdatalibrary.TestSupport.logIn;
import static com.alvetro.reviewdatalibrary.TestSupport.prefs;
import static com.alvetro.reviewdatalibrary.TestSupport.pull;
import static com.alvetro.reviewdatalibrary.TestSupport.startMain;
import static com.alvetro.reviewdatalibrary.TestSupport.startNext;
import static com.alvetro.reviewdatalibrary.TestSupport.texts;
import static com.alvetro.reviewdatalibrary.TestSupport.upload;
import static com.alvetro.reviewdatalibrary.TestSupport.waitFor;
import static com.alvetro.reviewdatalibrary.TestSupport.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The upload feed of school 4 (subjects 11 电路分析, 12 信号与系统), on a screen tall enough for every row. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ShareTabTest {

    @Test
    public void theFeedShowsUploadsWithRefreshLoadMoreAndOpensThem() {
        String first = "a" + System.nanoTime() % 100000000;
        String firstToken = logIn(first, 4);
        for (int i = 1; i <= 11; i++)
            upload(firstToken, i % 2 == 0 ? "note" : "paper", first + "电路" + i, 11, "a.pdf", new byte[]{1});
        MainActivity main = startMain(1, 2, 4);
        clickText(main.getWindow().getDecorView(), "分享");
        View share = page(main, 2);
        RecyclerView rows = share.findViewById(R.id.recycle_upload_list);
        waitFor("the feed", () -> texts(share).contains(first + "电路11"));
        // Each upload gives two lines, the uploader's name and then the document's, which is why
        // first comes before every 电路 entry.
        assertTrue(texts(share), texts(share).contains("最新上传\n" + first + "\n" + first + "电路11\n" + first + "\n" + first + "电路10\n"));
        assertEquals(10, rows.getAdapter().getItemCount());

        String second = "b" + System.nanoTime() % 100000000;
        upload(logIn(second, 4), "note", second + "信号笔记", 12, "a.docx", new byte[]{1});
        // The refresh brings the second user's note to the top while the count stays at 10, so the
        // first page is replaced, not extended.
        pull(share.findViewById(R.id.refresh_actions), true);
        waitFor("the refreshed feed", () -> texts(share).contains("最新上传\n" + second + "\n" + second + "信号笔记\n" + first + "\n"));
        assertEquals(10, rows.getAdapter().getItemCount());
        pull(share.findViewById(R.id.refresh_actions), false);
        // The refreshed first page is the note plus 电路11 through 电路3, so load-more adds 电路2 and
        // 电路1, for 12 rows.
        waitFor("the next page", () -> texts(share).endsWith(first + "\n" + first + "电路2\n" + first + "\n" + first + "电路1\n"));
        assertEquals(12, rows.getAdapter().getItemCount());

        clickText(share, second + "信号笔记");
        DocumentInfoActivity info = (DocumentInfoActivity) startNext();
        // The newest action, read straight from the server, supplies the document id and url that
        // the started screen's intent must carry.
        JsonObject action = call("GET", "/app/action/upload/?school_id=4&offset=0", null, "")
                .getAsJsonObject("data").getAsJsonArray("actions").get(0).getAsJsonObject();
        Intent intent = info.getIntent();
        assertEquals(action.get("document_id").getAsInt(), intent.getIntExtra("documentId", 0));
        assertEquals(second + "信号笔记", intent.getStringExtra("name"));
        // Both the mainType and type extras are expected to be 1 for this note.
        assertEquals(1, intent.getIntExtra("mainType", 0));
        assertEquals(1, intent.getIntExtra("type", 0));
        assertEquals(action.get("url").getAsString(), intent.getStringExtra("url"));
        waitForText(info, second + "信号笔记");
    }

    @Test
    public void aNewSchoolAfterALoadMoreReplacesTheFeedWithItsOwn() {
        String tag = "c" + System.nanoTime() % 100000000;
        String token = logIn(tag, 4);
        for (int i = 1; i <= 11; i++)
            upload(token, "paper", tag + "电路" + i, 11, "a.pdf", new byte[]{1});
        // hasLogin is cleared and the activity is built directly rather than through startMain, so
        // its controller stays at hand for the pause and resume below.
        prefs().edit().putBoolean("hasLogin", false).commit();
        chooseSchool(1, 2, 4);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        clickText(main.getWindow().getDecorView(), "分享");
        View share = page(main, 2);
        RecyclerView rows = share.findViewById(R.id.recycle_upload_list);
        waitFor("the feed", () -> texts(share).contains(tag + "电路11"));
        // Loading more first leaves more than ten rows in the feed, so an empty feed afterward
        // proves the list was replaced, not appended to.
        pull(share.findViewById(R.id.refresh_actions), false);
        waitFor("the next page", () -> rows.getAdapter().getItemCount() > 10);

        // A user of school 2, which has no uploads, logs in; the main screen shows again.
        logIn("d" + tag, 2);
        // After pause and resume the test expects an empty feed and schoolId 2 in the preferences,
        // a value that logIn itself never writes.
        controller.pause().resume();
        waitFor("the new school's empty feed", () -> rows.getAdapter().getItemCount() == 0);
        assertEquals(2, prefs().getInt("schoolId", 0));
    }
}
