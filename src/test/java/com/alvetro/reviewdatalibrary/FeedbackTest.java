/*
 * Drives the feedback screen in Robolectric. One test reaches it from the Me tab, sends a message,
 * and checks both the thank-you notice and the screen's delayed close. The other starts the screen
 * directly and checks that an empty message and a missing login are both refused, with the submit
 * button left usable each time. Each test logs in a user whose name carries up to eight digits of
 * System.nanoTime, so repeated runs against the same server do not reuse a name.
 */
package com.alvetro.reviewdatalibrary;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alvetro.reviewdatalibrary.activity.FeedbackActivity;
import com.alvetro.reviewdatalibrary.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.alvetro.reviewdatalibrary.TestSupport.chooseSchool;
import static com.alvetro.reviewdatalibrary.TestSupport.find;
import static com.alvetro.reviewdatalibrary.TestSupport.idleFor;
import static com.alvetro.reviewdatalibrary.TestSupport.logIn;
import static com.alvetro.reviewdatalibrary.TestSupport.logOut;
import static com.alvetro.reviewdatalibrary.TestSupport.prefs;
import static com.alvetro.reviewdatalibrary.TestSupport.start;
import static com.alvetro.reviewdatalibrary.TestSupport.startMain;
import static com.alvetro.reviewdatalibrary.TestSupport.startNext;
import static com.alvetro.reviewdatalibrary.TestSupport.waitForText;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Test
    public void feedbackFromTheMeTabIsSentWithThanks() {
        logIn("feedback" + System.nanoTime() % 100000000, 1);
        MainActivity main = startMain(1, 1, 1);
        find(main, TextView.class, "意见反馈").performClick();
        FeedbackActivity feedback = (FeedbackActivity) startNext();

        send(feedback, "真题太少了");
        waitForText(feedback, "感谢您的反馈，我们会尽快了解您的反馈。");
        // The notice appears while the screen is still open, and the screen must be finishing
        // after 2.5 more idle seconds, so the close is delayed rather than immediate.
        assertFalse(feedback.isFinishing());
        idleFor(2500);
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void anEmptyMessageAndAMissingLoginAreRefused() {
        chooseSchool(1, 1, 1);
        logIn("feedback" + System.nanoTime() % 100000000, 1);
        FeedbackActivity feedback = start(FeedbackActivity.class);
        send(feedback, "");
        waitForText(feedback, "反馈信息不能为空！");
        idleFor(100);
        // A refused submission must leave the submit button enabled so the user can try again.
        assertTrue(find(feedback, Button.class, "提交").isEnabled());

        // Both the stored hasLogin flag and the TestSupport logout are applied, so no login
        // remains for the second send to find.
        prefs().edit().putBoolean("hasLogin", false).commit();
        logOut();
        send(feedback, "没有登录");
        waitForText(feedback, "请您登录后在进行反馈，谢谢您的配合。");
        idleFor(100);
        assertTrue(find(feedback, Button.class, "提交").isEnabled());
    }

    /**
     * Fills the message field before pressing submit, so the screen reads whatever the field holds
     * at click time; an empty string exercises the empty-message check.
     */
    private static void send(FeedbackActivity feedback, String message) {
        ((EditText) feedback.findViewById(R.id.edit_message_feedback)).setText(message);
        find(feedback, Button.class, "提交").performClick();
    }
}
