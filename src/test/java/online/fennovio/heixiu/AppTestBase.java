package online.fennovio.heixiu;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import com.amap.api.location.APSService;
import com.andy.fast.util.bus.Bus;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hyphenate.chat.EMClient;
import com.luck.picture.lib.tools.DoubleUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Set;
import java.util.function.BooleanSupplier;

import online.fennovio.heixiu.bean.UserBean;
import online.fennovio.heixiu.ui.activity.WelcomeActivity;
import online.fennovio.heixiu.util.CacheUtil;
import online.fennovio.heixiu.util.DataUtil;
import online.fennovio.heixiu.util.EventUtil;
import online.fennovio.heixiu.util.PreloadManager;
import online.fennovio.heixiu.util.RingtoneUtils;
import online.fennovio.heixiu.util.SPUtils;
import online.fennovio.heixiu.util.SharedPreferencesUtils;
import standin.server.Backend;
import standin.server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Runs the app under Robolectric against the stand-in backend, started once on loopback. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static Backend backend;
    private static int nextPhone = 0;

    @BeforeClass
    public static void startBackend() {
        if (backend == null) {
            backend = Backend.start(0);
            // AppConfig reads it when the Application is created, before each test.
            System.setProperty("heixiu.api.host", backend.url());
        }
    }

    @Before
    public void freshProcess() throws ReflectiveOperationException {
        // Each test is a new install: drop what the app keeps in static fields across a process.
        for (Class<?> holder : new Class<?>[]{SharedPreferencesUtils.class, CacheUtil.class, PreloadManager.class,
                RingtoneUtils.class, EventUtil.class, DoubleUtils.class}) {
            for (Field field : holder.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
                    field.setAccessible(true);
                    field.set(null, field.getType() == long.class ? (Object) 0L : null);
                }
            }
        }
        // A click whose re-enabling post an earlier test never ran must not swallow this test's clicks.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // No screen of an earlier test is left on the bus.
        Field subscribers = Bus.class.getDeclaredField("subscribers");
        subscribers.setAccessible(true);
        ((Set<?>) subscribers.get(Bus.obtain())).clear();
    }

    @Before
    public void playableSounds() {
        // Robolectric's MediaPlayer plays only sources it is told about: every source lasts 500 ms.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    @Before
    public void noLocationService() {
        // The manifest declares no Amap APSService, so binding it fails as on a device. Robolectric would connect a null
        // binder, and a location client that goes through the service (as later ones do once one has answered) never answers.
        shadowOf(app()).declareComponentUnbindable(new ComponentName(app(), APSService.class));
    }

    @After
    public void endProcess() {
        // A real process starts with no crash handler chain of an earlier run.
        Thread.setDefaultUncaughtExceptionHandler(null);
    }

    @After
    public void logOutOfIm() {
        if (EMClient.getInstance().isLoggedInBefore()) {
            EMClient.getInstance().logout(true, null);
        }
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A phone number no other test uses. */
    protected static String newPhone() {
        return String.format("139%08d", ++nextPhone + (int) (System.nanoTime() % 1000) * 100000);
    }

    /** Lets time pass (network answers, delayed messages) until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle(20);
        }
    }

    /** Sleeps and advances the main looper's clock by the same time. */
    protected static void idle(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A user with a complete basic profile, signed in as the login flow leaves it. */
    protected static User signIn() {
        User user = backend.store.createUser(newPhone());
        user.gender = "男";
        user.birthday = "1995-05-05";
        user.derive();
        signIn(user);
        return user;
    }

    protected static void signIn(User user) {
        SPUtils.putIsOne(1);
        SPUtils.putToken(backend.store.newToken(user));
        DataUtil.putUserDetail(new Gson().fromJson(new Gson().toJson(user), UserBean.class));
    }

    /** What WelcomeActivity checks before it goes on. */
    protected static void grantWhatWelcomeChecks() {
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA, Manifest.permission.ADD_VOICEMAIL,
                Manifest.permission.USE_SIP, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** The launcher screen, past its 2 s delay, and the screen it went on to. */
    protected static <T extends Activity> T launch(Class<T> expected) {
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        idle(2100);
        return next(expected);
    }

    /** The next activity the app started, created and resumed. */
    protected static <T extends Activity> T next(Class<T> expected) {
        return Robolectric.buildActivity(expected, startedFor(expected)).setup().get();
    }

    /** The intent of the activity the app started next, which is the screen's. */
    protected static Intent startedFor(Class<? extends Activity> screen) {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertTrue("no activity started", intent != null);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The activity the app started next, once it has. */
    protected static Intent startedIntent(Class<? extends Activity> screen) {
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        return startedFor(screen);
    }

    /** A tap through the screen's debounced click binding. */
    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle(20);
    }

    /** The view of a list's item, scrolled into sight. */
    protected static View item(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle(20);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Adds the fragment to a screen in a transaction, as MainActivity adds its tabs. */
    protected static <F extends Fragment> F host(F fragment) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle(50);
        return fragment;
    }

    /** What another user's app asks of the backend: the answer's data. */
    protected static JsonElement as(User user, String path, String json) {
        return request(user, path, "application/json", json.getBytes(StandardCharsets.UTF_8));
    }

    /** A request to the stand-in backend as the user's app makes it; answers the data of the envelope. */
    protected static JsonElement request(User user, String path, String type, byte[] body) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(backend.url() + path).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("token", backend.store.newToken(user));
            connection.setRequestProperty("Content-Type", type);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            JsonObject envelope = JsonParser.parseReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
            assertEquals(envelope.toString(), 0, envelope.get("code").getAsInt());
            return envelope.get("data");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
