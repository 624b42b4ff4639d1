package online.fennovio.heixiu;

import org.junit.Before;
import org.junit.Test;

import online.fennovio.heixiu.ui.activity.IntroductionActivity;
import online.fennovio.heixiu.ui.activity.LoginActivity;
import online.fennovio.heixiu.util.SPUtils;

/** The start job: the launcher screen routes a first run to the guide, a later one to login. */
public class StartTest extends AppTestBase {

    @Before
    public void grantPermissions() {
        grantWhatWelcomeChecks();
    }

    @Test
    public void firstRunLandsOnTheIntroduction() {
        launch(IntroductionActivity.class);
    }

    @Test
    public void laterRunWithoutTokenLandsOnLogin() {
        SPUtils.putIsOne(1);
        launch(LoginActivity.class);
    }
}
