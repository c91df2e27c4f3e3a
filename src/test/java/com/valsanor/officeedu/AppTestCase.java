package com.valsanor.officeedu;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import com.valsanor.officeedu.account.result.CallResult;
import com.valsanor.officeedu.api.ServiceFactory;

import m.query.application.MQApplication;
import server.BackendServer;

/**
 * Base of the app's tests: the backend stand-in runs in-process on a free port and the app's
 * officeedu.baseUrl setting points at it before ApiUrls is loaded.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected static final BackendServer SERVER = startServer();

    private static BackendServer startServer() {
        try {
            BackendServer server = BackendServer.start(0);
            System.setProperty("officeedu.baseUrl", server.baseUrl());
            return server;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets replies still on their way (HTTP, images) reach this test's screens, not the next test's setup. */
    @After
    public void drainReplies() {
        long end = System.currentTimeMillis() + 300;
        waitUntil(() -> System.currentTimeMillis() > end);
    }

    /** Runs the main looper until the condition holds (HTTP replies arrive on other threads). */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Calls the backend stand-in directly, e.g. to make test data; answers the raw body. */
    protected static String call(String pathAndQuery) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(SERVER.baseUrl() + pathAndQuery).openConnection();
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Registers a new account on the backend and logs in through the app's own login. */
    protected static void login(String username, String password) throws IOException {
        call("api/user/register?username=" + username + "&password=" + password + "&nickname=" + username);
        AtomicReference<CallResult> result = new AtomicReference<>();
        ServiceFactory.createFactory(MQApplication.$).courseApi().login(username, password, result::set);
        waitUntil(() -> result.get() != null);
        assertTrue(result.get().getMessage(), result.get().isSuccess());
    }

    /** The texts of the shown TextViews under the view, one a line. */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
