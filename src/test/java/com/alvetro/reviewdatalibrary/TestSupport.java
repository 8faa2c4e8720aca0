/*
 * Shared helpers for the Robolectric tests. A stub server starts in a new temporary data directory
 * when the class first loads, and its address goes into two system properties. call and upload
 * talk to that server over plain HttpURLConnection, while logIn also writes the login into the
 * app's shared preferences and HttpClient.TOKEN. start, startNext and the text helpers drive
 * activities, and waitFor pumps the main looper because server answers reach the app there.
 * Screens are read and clicked by their visible texts.
 */
package com.alvetro.reviewdatalibrary;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alvetro.reviewdatalibrary.activity.MainActivity;
import com.alvetro.reviewdatalibrary.base.Config;
import com.alvetro.reviewdatalibrary.http.HttpClient;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import server.StubServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the server stand-in once per class loader on a free loopback port, points the app's two
 * address settings at it, and drives the app's screens as a user would.
 */
public final class TestSupport {

    /**
     * This is a static initializer, so the server is already running when any helper of this class
     * is first used; every helper reaches it through HOST.
     */
    public static final String HOST = startServer();

    private TestSupport() {
    }

    private static String startServer() {
        try {
            // A new temporary directory on each start means each class loader's server begins with
            // no users and no documents.
            StubServer server = new StubServer(0, Files.createTempDirectory("server-data").toFile());
            server.start();
            String host = "http://127.0.0.1:" + server.getPort();
            System.setProperty("reviewdata.base_host", host);
            System.setProperty("reviewdata.image_host", host);
            return host;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Uses the same preferences file the app reads, named by its Config, so values written here
     * are what the screens see.
     */
    public static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(Config.SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    /** Saves a chosen school as school selection does; later starts skip the first-run screens. */
    public static void chooseSchool(int provinceId, int universityId, int schoolId) {
        // commit writes synchronously, so an activity started right afterward reads the new
        // values.
        prefs().edit().putBoolean("isFirst", false).putInt("provinceId", provinceId)
                .putInt("universityId", universityId).putInt("schoolId", schoolId).commit();
    }

    /** Starts the main screen for the chosen school, with the storage permission it asks for granted. */
    public static MainActivity startMain(int provinceId, int universityId, int schoolId) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        chooseSchool(provinceId, universityId, schoolId);
        return start(MainActivity.class);
    }

    /** Signs a new user up at the stand-in and saves the login as the app does. Returns the token. */
    public static String logIn(String username, int schoolId) {
        // The sign-up answer is not checked. A username that is already taken still logs in below,
        // because the password is always pw.
        call("POST", "/app/user/signin/", "username=" + username + "&password=pw&school_id=" + schoolId, "");
        String token = call("GET", "/app/user/login/?username=" + username + "&password=pw", null, "")
                .getAsJsonObject("data").get("token").getAsString();
        // The login goes both into the preferences and into HttpClient.TOKEN, the in-memory copy
        // that logOut clears.
        prefs().edit().putBoolean("hasLogin", true).putString("token", token).putString("username", username)
                .putString("nickname", username).commit();
        HttpClient.TOKEN = token;
        return token;
    }

    /** Clears the token the app keeps in memory, as on a fresh start without a login. */
    public static void logOut() {
        HttpClient.TOKEN = "";
    }

    /** Sends one request to the stand-in and returns its answer's envelope. */
    public static JsonObject call(String method, String path, String form, String token) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(HOST + path).openConnection();
            connection.setRequestMethod(method);
            // The token header is always sent; callers that need no user pass an empty string.
            connection.setRequestProperty("x-user-token", token);
            // A null form means no request body, as for GET; otherwise the form is sent
            // url-encoded as UTF-8.
            if (form != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(form.getBytes(StandardCharsets.UTF_8));
                }
            }
            // getInputStream throws an IOException for an HTTP error status, and that error
            // surfaces as an UncheckedIOException.
            return JsonParser.parseString(read(connection.getInputStream())).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Uploads a document to the stand-in as the app's upload screen does. */
    public static void upload(String token, String kind, String name, int subjectId, String fileName, byte[] content) {
        try {
            // The nanoTime suffix makes a boundary that the short field values and file bytes will
            // hardly contain.
            String boundary = "----boundary" + System.nanoTime();
            HttpURLConnection connection = (HttpURLConnection) new URL(HOST + "/app/document/" + kind + "/").openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("x-user-token", token);
            connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // Three parts go in order: name, subject_id, and the file part named document with its
            // filename. Each part's headers end in a blank line before its value.
            String fields = "--" + boundary + "\r\nContent-Disposition: form-data; name=\"name\"\r\n\r\n" + name + "\r\n"
                    + "--" + boundary + "\r\nContent-Disposition: form-data; name=\"subject_id\"\r\n\r\n" + subjectId + "\r\n"
                    + "--" + boundary + "\r\nContent-Disposition: form-data; name=\"document\"; filename=\"" + fileName
                    + "\"\r\nContent-Type: application/octet-stream\r\n\r\n";
            body.write(fields.getBytes(StandardCharsets.UTF_8));
            body.write(content);
            // The closing delimiter is the boundary followed by two dashes.
            body.write(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
            try (OutputStream out = connection.getOutputStream()) {
                body.writeTo(out);
            }
            JsonObject answer = JsonParser.parseString(read(connection.getInputStream())).getAsJsonObject();
            // The envelope's code must be 0, so an upload the server refuses fails the test at
            // once rather than later as a missing row.
            if (answer.get("code").getAsInt() != 0)
                fail("upload refused: " + answer);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Bytes are gathered first and decoded once, so a multibyte UTF-8 character split across two
     * reads stays whole.
     */
    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // read returns -1 at the end of the stream, which ends the loop.
        for (int n; (n = in.read(buffer)) > 0; )
            out.write(buffer, 0, n);
        in.close();
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    public static <T extends Activity> T start(Class<T> activityClass) {
        return start(activityClass, new Intent(RuntimeEnvironment.getApplication(), activityClass));
    }

    public static <T extends Activity> T start(Class<T> activityClass, Intent intent) {
        // setup takes the activity through create, start and resume and makes it visible.
        return Robolectric.buildActivity(activityClass, intent).setup().get();
    }

    /** The intent of the activity the app started last, which must exist. */
    public static Intent nextIntent() {
        // Robolectric removes the intent it returns, so each started activity is seen only once,
        // and a later call fails if nothing new was started.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        return intent;
    }

    /** Starts the activity the app asked for, as the system would. */
    @SuppressWarnings("unchecked")
    public static Activity startNext() {
        Intent intent = nextIntent();
        try {
            // The activity is built from the very intent the app sent, so its extras reach the new
            // screen.
            return start((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper, where xUtils delivers answers, until the condition holds. */
    public static void waitFor(String what, Callable<Boolean> condition) {
        // The deadline is ten seconds of wall time. The condition is tested before each idle, so
        // one that already holds returns at once.
        long deadline = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > deadline)
                    fail("timed out waiting for " + what);
                // idle runs the tasks posted to the main looper, and the short sleep gives work on
                // other threads time to answer.
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
        } catch (Exception e) {
            // fail throws an AssertionError, which is not an Exception and so passes straight
            // through; an exception thrown by the condition is wrapped as an AssertionError.
            throw new AssertionError(e);
        }
    }

    /** Waits until the screen shows the text, in a view or in an alert banner. */
    public static void waitForText(final Activity activity, final String text) {
        // The screen text in the failure message is captured once, when waiting starts, not at the
        // timeout.
        waitFor("\"" + text + "\" in:\n" + texts(activity), () -> texts(activity).contains(text));
    }

    /** Lets the clock run on, for the app's delayed steps. */
    public static void idleFor(long millis) {
        // Advances the main looper's clock by millis and runs every task that falls due in that
        // span.
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
    }

    /** The texts of every shown text view, one a line, in view order. */
    public static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The texts of the shown text views under the view, one a line, in view order. */
    public static String texts(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // A view that is not shown hides its whole subtree, so returning here skips all its
        // children too.
        if (!view.isShown())
            return;
        // Empty texts are left out, so no blank lines appear, and a view's own text comes before
        // its children's.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), out);
    }

    /** The shown view of the given kind whose text is exactly the given one. */
    public static <T extends TextView> T find(Activity activity, Class<T> kind, String text) {
        for (View view : withText(activity.getWindow().getDecorView(), text))
            if (kind.isInstance(view))
                return kind.cast(view);
        throw new AssertionError("no " + kind.getSimpleName() + " \"" + text + "\" in:\n" + texts(activity));
    }

    /** Clicks the first shown view with exactly this text, or the nearest of its parents that is clickable. */
    public static void clickText(View root, String text) {
        // Matches are tried in view order. One whose chain of parents has nothing clickable is
        // skipped in favour of the next match.
        for (View view : withText(root, text)) {
            while (!view.isClickable() && view.getParent() instanceof View)
                view = (View) view.getParent();
            if (view.isClickable()) {
                view.performClick();
                return;
            }
        }
        fail("no \"" + text + "\" to click in:\n" + texts(root));
    }

    /** The shown text views under the view whose text is exactly the given one, in view order. */
    private static ArrayList<View> withText(View root, String text) {
        ArrayList<View> views = new ArrayList<>();
        // findViewsWithText also returns views whose text merely contains the search text, so the
        // filter keeps only exact matches that are shown.
        root.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        views.removeIf(view -> !view.isShown() || !((TextView) view).getText().toString().equals(text));
        return views;
    }

    /** Pulls the view's content down (refresh) or up (load more) by a finger drag. */
    public static void pull(View view, boolean down) {
        float x = view.getWidth() / 2f;
        // A pull down starts at 20% of the height and moves 300 dp down; a pull up starts at 80%
        // and moves 300 dp up. For example, at density 2 on a 1000 px view, a pull down goes from
        // y 200 to y 800 in five moves of 120 px.
        float from = down ? view.getHeight() * 0.2f : view.getHeight() * 0.8f;
        float distance = (down ? 1 : -1) * 300 * view.getResources().getDisplayMetrics().density;
        long time = SystemClock.uptimeMillis();
        dispatch(view, time, MotionEvent.ACTION_DOWN, x, from);
        // The moves are spaced 10 ms apart, and the finger lifts at 60 ms.
        for (int step = 1; step <= 5; step++)
            dispatch(view, time + step * 10, MotionEvent.ACTION_MOVE, x, from + distance * step / 5);
        dispatch(view, time + 60, MotionEvent.ACTION_UP, x, from + distance);
    }

    /** Whether the refresh view shows its refresh or load-more spinner. */
    public static boolean spinnerShown(View refresh) {
        // Only direct children are checked, and a spinner counts only while it is shown.
        for (int i = 0; i < ((ViewGroup) refresh).getChildCount(); i++)
            if (((ViewGroup) refresh).getChildAt(i) instanceof ProgressBar && ((ViewGroup) refresh).getChildAt(i).isShown())
                return true;
        return false;
    }

    private static void dispatch(View view, long time, int action, float x, float y) {
        // Builds a single-pointer event with no meta state; recycle returns it to the pool once
        // dispatch is done.
        MotionEvent event = MotionEvent.obtain(time, time, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    public static File externalFile(String path) {
        // Resolves a path under the external storage directory, where pick writes its files.
        return new File(android.os.Environment.getExternalStorageDirectory(), path);
    }
}
