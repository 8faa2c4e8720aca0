/*
 * Goes through the login round trip from the Me tab. A user is registered directly with the server
 * using an MD5-hashed password, and the main screen shows the logged-out state. Its login button
 * opens the login screen, where a wrong password is refused. The right password closes that screen
 * and saves hasLogin together with a token the server accepts. Resuming the main screen must then
 * show the username in place of the not-logged-in text, and logging out must bring that text and
 * the login button back.
 */
package com.alvetro.reviewdatalibrary;

import android.Manifest;
import android.widget.Button;
import android.widget.EditText;

import com.alvetro.reviewdatalibrary.activity.LoginActivity;
import com.alvetro.reviewdatalibrary.activity.MainActivity;
import com.alvetro.reviewdatalibrary.base.util.MyMD5;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static com.alvetro.reviewdatalibrary.TestSupport.call;
import static com.alvetro.reviewdatalibrary.TestSupport.chooseSchool;
import static com.alvetro.reviewdatalibrary.TestSupport.find;
import static com.alvetro.reviewdatalibrary.TestSupport.logOut;
import static com.alvetro.reviewdatalibrary.TestSupport.prefs;
import static com.alvetro.reviewdatalibrary.TestSupport.startNext;
import static com.alvetro.reviewdatalibrary.TestSupport.texts;
import static com.alvetro.reviewdatalibrary.TestSupport.waitFor;
import static com.alvetro.reviewdatalibrary.TestSupport.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LogInTest {

    @Test
    public void logInFromTheMeTabShowsTheNicknameAndLogoutReturnsToTheLoginButton() throws Exception {
        // Granting storage up front keeps the main screen from starting a permission request,
        // which would otherwise be the next started activity instead of the login screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        chooseSchool(1, 1, 1);
        logOut();
        String username = "login" + System.nanoTime() % 100000000;
        call("POST", "/app/user/signin/", "username=" + username + "&password=" + MyMD5.generateMD5("secret")
                + "&school_id=1", "");

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        waitForText(main, "未登录");
        find(main, Button.class, "登录").performClick();
        // The main screen is paused by hand while the login screen is in front, so the later
        // resume acts as the return to it.
        controller.pause();
        final LoginActivity login = (LoginActivity) startNext();

        logIn(login, username, "wrong");
        waitForText(login, "用户名或密码错误");
        logIn(login, username, "secret");
        waitFor("the login screen to close", login::isFinishing);
        assertTrue(prefs().getBoolean("hasLogin", false));
        // The token saved in preferences must be one the server accepts for the user info call,
        // answered with code 0.
        assertEquals(0, call("GET", "/app/user/info/", null, prefs().getString("token", "")).get("code").getAsInt());

        controller.resume();
        waitForText(main, username);
        assertFalse(texts(main).contains("未登录"));
        find(main, Button.class, "退出登录").performClick();
        waitForText(main, "未登录");
        find(main, Button.class, "登录");
        assertFalse(prefs().getBoolean("hasLogin", true));
    }

    private static void logIn(LoginActivity login, String username, String password) {
        ((EditText) login.findViewById(R.id.edit_login_username)).setText(username);
        ((EditText) login.findViewById(R.id.edit_login_password)).setText(password);
        find(login, Button.class, "登录").performClick();
    }
}
