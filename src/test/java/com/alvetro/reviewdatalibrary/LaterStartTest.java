/*
 * Covers a later launch of the splash screen with a school already chosen. A saved login is
 * verified with the server, and the new token it answers with replaces the stored one and becomes
 * HttpClient.TOKEN. A refused token clears the login. In every case the main screen follows about
 * three seconds after the splash is shown. The tests log in and call the server through
 * TestSupport, and read started activities from Robolectric's shadow application.
 */
package com.alvetro.reviewdatalibrary;

import com.alvetro.reviewdatalibrary.activity.MainActivity;
import com.alvetro.reviewdatalibrary.activity.WelcomeActivity;
import com.alvetro.reviewdatalibrary.http.HttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static com.alvetro.reviewdatalibrary.TestSupport.call;
import static com.alvetro.reviewdatalibrary.TestSupport.chooseSchool;
import static com.alvetro.reviewdatalibrary.TestSupport.idleFor;
import static com.alvetro.reviewdatalibrary.TestSupport.logIn;
import static com.alvetro.reviewdatalibrary.TestSupport.logOut;
import static com.alvetro.reviewdatalibrary.TestSupport.nextIntent;
import static com.alvetro.reviewdatalibrary.TestSupport.prefs;
import static com.alvetro.reviewdatalibrary.TestSupport.start;
import static com.alvetro.reviewdatalibrary.TestSupport.waitFor;
import static com.alvetro.reviewdatalibrary.TestSupport.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LaterStartTest {

    @Test
    public void savedLoginIsVerifiedWithANewTokenAndTheMainScreenFollows() {
        chooseSchool(1, 1, 1);
        // The saved login must still be in preferences after logOut for the splash to have
        // something to verify.
        final String oldToken = logIn("later" + System.nanoTime() % 100000000, 1);
        logOut();

        WelcomeActivity welcome = start(WelcomeActivity.class);
        waitFor("a new token", () -> !prefs().getString("token", "").equals(oldToken));
        String newToken = prefs().getString("token", "");
        assertEquals(newToken, HttpClient.TOKEN);
        assertEquals(0, call("GET", "/app/user/info/", null, newToken).get("code").getAsInt());
        // The old token is answered with code -1 once the new one is issued, so verifying replaces
        // the token rather than adding a second one.
        assertEquals(-1, call("GET", "/app/user/info/", null, oldToken).get("code").getAsInt());

        // At 2.9 seconds nothing has started yet; one more 0.1 seconds reaches the 3-second delay,
        // and the main screen starts.
        idleFor(2900);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        idleFor(100);
        assertEquals(MainActivity.class.getName(), nextIntent().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void aRefusedTokenClearsTheLoginAndTheMainScreenStillFollows() {
        chooseSchool(1, 1, 1);
        String token = logIn("refused" + System.nanoTime() % 100000000, 1);
        // A second verification ends the saved token.
        call("POST", "/app/user/login/", "", token);
        logOut();

        WelcomeActivity welcome = start(WelcomeActivity.class);
        waitForText(welcome, "请重新登录验证身份！");
        assertFalse(prefs().getBoolean("hasLogin", true));
        idleFor(3000);
        assertEquals(MainActivity.class.getName(), nextIntent().getComponent().getClassName());
    }

    @Test
    public void aSplashLeftAndShownAgainOpensTheNextScreenOnceAfterItsOwnDelay() {
        chooseSchool(1, 1, 1);
        ActivityController<WelcomeActivity> splash = Robolectric.buildActivity(WelcomeActivity.class).setup();
        idleFor(1000);
        // Pausing at 1 second must stop the pending start: three more idle seconds pass the
        // original deadline with nothing started.
        splash.pause();
        idleFor(3000);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        splash.resume();
        // After resuming, the full delay runs again and exactly one start follows, so the timer
        // from before the pause never fires as well.
        idleFor(3000);
        assertEquals(MainActivity.class.getName(), nextIntent().getComponent().getClassName());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
