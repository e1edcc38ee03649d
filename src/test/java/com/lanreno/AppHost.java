package com.lanreno;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * The host's part of a run under Robolectric: the stub server behind the app's server setting,
 * ARouter's own interceptor group (found by scanning dex files on a device), and waiting for the
 * app's background requests.
 */
public class AppHost {
    private static StubServer server;
    /** The app's Rx tasks scheduled and not yet run: its requests in flight and their answers on the way. */
    private static final java.util.concurrent.atomic.AtomicInteger BUSY = new java.util.concurrent.atomic.AtomicInteger();

    protected AppHost() {
    }

    /**
     * After each test of a class that extends the host: the app's requests end and their answers
     * reach their screens within the test, not in the start of the next one (after Robolectric
     * has taken the old test's application away).
     */
    @org.junit.After
    public void settle() throws InterruptedException {
        await(() -> BUSY.get() == 0);
    }

    /** Starts the stub server once and points the app at it through the lanreno.server setting. */
    public static synchronized StubServer server() {
        if (server == null) {
            server = StubServer.start(0, StubServer.DEFAULT_DATA);
            System.setProperty("lanreno.server", server.baseUrl());
        }
        return server;
    }

    /** GETs a path of the stub server, e.g. its test aid for the last SMS code sent to a phone. */
    public static String get(String path) throws Exception {
        java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(server().baseUrl() + path).openConnection();
        try (java.io.InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    public static String getQuietly(String path) {
        try {
            return get(path);
        } catch (Exception e) {
            return "";
        }
    }

    /** POSTs a JSON body to a path of the stub server and returns the answer. */
    public static String post(String path, String json) throws Exception {
        java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(server().baseUrl() + path).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        connection.getOutputStream().write(json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        try (java.io.InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    /** Logs the phone in at the stub server, as the login screen does, and stores the token where the app keeps it. */
    public static void loginAs(String phone) throws Exception {
        post("common/sms/code", "{\"appType\":\"200\",\"phones\":\"" + phone + "\"}");
        String answer = post("login", "{\"appType\":\"200\",\"account\":\"" + phone + "\",\"smsCode\":\"" + smsCode(phone) + "\"}");
        String token = com.google.gson.JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("data").get("accessToken").getAsString();
        com.lanreno.common.utils.SPUtils.INSTANCE.putString("accessToken", token);
    }

    /** The SMS code the stub server issued last to the phone. */
    public static String smsCode(String phone) throws Exception {
        return com.google.gson.JsonParser.parseString(get("__stub/sms?phone=" + phone))
                .getAsJsonObject().getAsJsonObject("data").get("code").getAsString();
    }

    /**
     * Before each test: the stub server, ARouter's own group, and the state that a device keeps
     * for the process but Robolectric renews per test (preferences, the external storage folder
     * that Api.FilePath holds, the crash handler that a previous start installed).
     */
    public static void start() throws Exception {
        server();
        io.reactivex.plugins.RxJavaPlugins.setScheduleHandler(task -> {
            BUSY.incrementAndGet();
            java.util.concurrent.atomic.AtomicBoolean ran = new java.util.concurrent.atomic.AtomicBoolean();
            return () -> {
                try {
                    task.run();
                } finally {
                    if (ran.compareAndSet(false, true)) {
                        BUSY.decrementAndGet();
                    }
                }
            };
        });
        completeARouterInit();
        com.lanreno.common.utils.SPUtils.INSTANCE.clear();
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(new File("target/sdcard").getAbsoluteFile().toPath());
        Thread.setDefaultUncaughtExceptionHandler(null);
    }

    /** A logged-in start: the phone's token stored as login stores it, then Main, where the splash leads. */
    public static com.lanreno.core.mvp.ui.MainActivity main(String phone) throws Exception {
        start();
        com.lanreno.common.base.Constants.INSTANCE.setShowUpdateDialog(true);
        loginAs(phone);
        return Robolectric.buildActivity(com.lanreno.core.mvp.ui.MainActivity.class).setup().get();
    }

    /** A part's host activity started by an intent, logged in as the phone; the manifest must declare it. */
    public static <T extends Activity> T startByIntent(Class<T> type, String phone) throws Exception {
        start();
        loginAs(phone);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        if (RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0) == null) {
            throw new AssertionError(type + " is not declared in the manifest");
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The view of the given tab fragment of Main. */
    public static View tab(androidx.fragment.app.FragmentActivity main, Class<? extends androidx.fragment.app.Fragment> type) {
        for (androidx.fragment.app.Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError(type + " is not shown");
    }

    /** Starts, as the system would, the activity that the app asked for next, with its intent. */
    public static <T extends Activity> T follow() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // ARouter may start it a looper turn after the click
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            @SuppressWarnings("unchecked")
            T activity = (T) Robolectric.buildActivity(type, intent).setup().get();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The first view of the type under view, depth first. */
    public static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * What ARouter.init cannot do without dex files: its own group, then its afterInit. ARouter
     * initialises once a process and keeps that Application, which Robolectric renews per test.
     */
    public static void completeARouterInit() throws Exception {
        java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$arouter());
        Method afterInit = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredMethod("afterInit");
        afterInit.setAccessible(true);
        afterInit.invoke(null);
    }

    /** Runs the services the app started (Robolectric only records their intents). */
    public static void runStartedServices() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            try {
                Class<? extends Service> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
                Robolectric.buildService(type, intent).create().startCommand(0, 1);
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper, its clock going on with real time, until the condition holds. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    /** Clicks the first visible view under root whose text is the given one. */
    public static void clickText(View root, String text) {
        View found = find(root, text);
        if (found == null) {
            throw new AssertionError("no view shows " + text);
        }
        found.performClick();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(visibleTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    public static File screenshot(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File out = new File("target", name);
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        return out;
    }
}
