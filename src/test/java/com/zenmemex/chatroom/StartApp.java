package com.zenmemex.chatroom;

import android.app.Activity;

import com.zenmemex.chatroom.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: the backend replacement on a free port, then under Robolectric the Application and the launcher
 * activity, following the app's own flow (permissions granted, splash delay, config request); prints the
 * screen it reaches. Run: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppRun.backend();
        AppRun.grantAll();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Activity screen = AppRun.next(splash, 15000);
        if (screen == null) {
            screen = splash;
        }
        AppRun.idle(500);
        System.out.println("Screen: " + screen.getClass().getName());
        for (String text : AppRun.texts(screen)) {
            System.out.println("  " + text);
        }
    }
}
