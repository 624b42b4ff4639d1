package online.fennovio.heixiu;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.amap.api.location.APSService;
import com.andy.fast.util.bus.Bus;
import com.google.gson.Gson;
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

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.Set;
import java.util.function.BooleanSupplier;

import online.fennovio.heixiu.bean.UserBean;
import online.fennovio.heixiu.util.CacheUtil;
import online.fennovio.heixiu.util.DataUtil;
import online.fennovio.heixiu.util.EventUtil;
import online.fennovio.heixiu.util.PreloadManager;
import online.fennovio.heixiu.util.RingtoneUtils;
import online.fennovio.heixiu.util.SPUtils;
import online.fennovio.heixiu.util.SharedPreferencesUtils;
import standin.server.Backend;
import standin.server.User;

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

    /** The next activity the app started, created and resumed. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Class<T> expected) {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertTrue("no activity started", intent != null);
        assertTrue("started " + intent.getComponent(), intent.getComponent().getClassName().equals(expected.getName()));
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
