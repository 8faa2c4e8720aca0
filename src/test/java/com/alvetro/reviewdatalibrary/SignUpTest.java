/*
 * Checks sign-up on SigninActivity. The signUp helper fills the username and password and taps the
 * sign-up button, and each test waits for the message the app shows. A successful sign-up stores
 * the username in the shared preferences. A repeated username, an empty username or an empty
 * password is refused and leaves the buttons enabled.
 */
package com.alvetro.reviewdatalibrary;

import android.widget.Button;
import android.widget.EditText;

import com.alvetro.reviewdatalibrary.activity.LoginActivity;
import com.alvetro.reviewdatalibrary.activity.SigninActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.alvetro.reviewdatalibrary.TestSupport.chooseSchool;
import static com.alvetro.reviewdatalibrary.TestSupport.find;
import static com.alvetro.reviewdatalibrary.TestSupport.idleFor;
import static com.alvetro.reviewdatalibrary.TestSupport.prefs;
import static com.alvetro.reviewdatalibrary.TestSupport.start;
import static com.alvetro.reviewdatalibrary.TestSupport.startNext;
import static com.alvetro.reviewdatalibrary.TestSupport.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    @Test
    public void signUpFromTheLoginScreenSavesTheUsernameAndATakenOneIsRefused() {
        // Saving a school first skips the first-run screens, so LoginActivity opens directly.
        chooseSchool(1, 1, 2);
        LoginActivity login = start(LoginActivity.class);
        find(login, Button.class, "注册").performClick();
        SigninActivity signin = (SigninActivity) startNext();

        String username = "signup" + System.nanoTime() % 100000000;
        signUp(signin, username, "secret");
        waitForText(signin, "注册成功，请前去登录");
        assertEquals(username, prefs().getString("username", ""));

        // With the same username and a different password the server refuses the sign-up, and the
        // button must stay enabled for another try.
        signUp(signin, username, "other");
        waitForText(signin, "用户名已被注册");
        assertTrue(signin.findViewById(R.id.but_sigin).isEnabled());
    }

    @Test
    public void emptyUsernameOrPasswordIsRefusedAndTheButtonsStayUsable() {
        chooseSchool(1, 1, 1);
        SigninActivity signin = start(SigninActivity.class);

        signUp(signin, "", "secret");
        waitForText(signin, "用户名不能为空");
        assertUsable(signin);

        signUp(signin, "nopassword" + System.nanoTime() % 100000000, "");
        waitForText(signin, "密码不能为空");
        assertUsable(signin);
    }

    private static void signUp(SigninActivity signin, String username, String password) {
        ((EditText) signin.findViewById(R.id.edit_signin_username)).setText(username);
        ((EditText) signin.findViewById(R.id.edit_signin_password)).setText(password);
        signin.findViewById(R.id.but_sigin).performClick();
    }

    /**
     * Runs 100 ms of main-looper time so that any delayed steps after the refusal have run before
     * both buttons are checked.
     */
    private static void assertUsable(SigninActivity signin) {
        idleFor(100);
        assertTrue(signin.findViewById(R.id.but_sigin).isEnabled());
        assertTrue(signin.findViewById(R.id.btn_login).isEnabled());
    }
}
