/*
 * Launches the splash screen and checks where it leads, depending on the stored first-install flag
 * and the login state. afterSplash idles 1.5 seconds for the splash to pass and returns the next
 * started activity, typed as whatever the caller assigns it to. Host.backend() runs before each
 * test, and each test then sets only the state it needs.
 */
package com.garvidex.owner.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;

import com.garvidex.owner.Host;
import com.garvidex.owner.MainActivity;
import com.garvidex.owner.R;
import com.garvidex.owner.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Start-up routing: the splash leads to the guide on the first start, then to the login
 * screen or, once logged in, to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartUpTest {

    @Before
    public void backend() {
        Host.backend();
    }

    /**
     * T is inferred from the assignment, so a wrong next screen fails there with a
     * ClassCastException.
     */
    private <T extends android.app.Activity> T afterSplash() {
        Host.launch(SplashActivity.class);
        Host.idleFor(1500);
        return Host.next();
    }

    @Test
    public void firstStartShowsTheGuideWhoseButtonsLeadToLogin() {
        GuideActivity guide = afterSplash();
        // Passing through the guide stores the not-first-install flag, so the next start skips the
        // guide.
        assertTrue(SPUtils.getBoolean("yiju_owner_is_not_first_install", false));

        Host.click(guide.findViewById(R.id.tv_goto));
        assertTrue(Host.next() instanceof LoginActivity);
    }

    @Test
    public void loggedOutStartShowsTheLoginScreenWithItsTwoTabs() {
        // Without this flag the splash would lead to the guide, as the first test shows.
        SPUtils.putBoolean("yiju_owner_is_not_first_install", true);
        LoginActivity login = afterSplash();

        TabLayout tabs = login.findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("密码登录", tabs.getTabAt(0).getText().toString());
        assertEquals("验证码登录", tabs.getTabAt(1).getText().toString());
    }

    @Test
    public void loggedInStartShowsTheMainScreenWithItsFourTabs() {
        Host.loggedIn();
        MainActivity main = afterSplash();

        assertTrue(Host.texts(main).containsAll(java.util.Arrays.asList("首页", "消息", "订单", "我的")));
    }
}
