package online.fennovio.heixiu;

import android.Manifest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import online.fennovio.heixiu.ui.activity.IntroductionActivity;
import online.fennovio.heixiu.ui.activity.LoginActivity;
import online.fennovio.heixiu.ui.activity.WelcomeActivity;
import online.fennovio.heixiu.util.SPUtils;

import static org.robolectric.Shadows.shadowOf;

/** The start job: the launcher screen routes a first run to the guide, a later one to login. */
public class StartTest extends AppTestBase {

    @Before
    public void grantWhatWelcomeChecks() {
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA, Manifest.permission.ADD_VOICEMAIL,
                Manifest.permission.USE_SIP, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Test
    public void firstRunLandsOnTheIntroduction() {
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        idle(2100);
        next(IntroductionActivity.class);
    }

    @Test
    public void laterRunWithoutTokenLandsOnLogin() {
        SPUtils.putIsOne(1);
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        idle(2100);
        next(LoginActivity.class);
    }
}
