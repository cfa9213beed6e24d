package com.teltator.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.teltator.teacher.activity.LoginActivity;
import com.teltator.teacher.home.MainActivity;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.dialog.PermissionDialog;

/**
 * The start: the app under Robolectric, its host here, as Android runs it. Robolectric creates the
 * manifest's App (App.onCreate runs), the server stand-in is started and the app pointed at it,
 * then the launcher activity starts, and {@link Host} follows the app from screen to screen,
 * printing each one and saving a picture of it under target/start/. Run it alone with:
 * mvn test -Dtest=AppStartTest
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Before
    public void pointAppAtServer() throws Exception {
        Host.server();
        Host.pictures = new File("target/start");
    }

    @Test
    public void firstLaunchReachesLoginAndASavedLoginReachesMain() throws Exception {
        Activity splash = Host.launch();
        Dialog agreement = Host.waitForDialog();
        assertTrue(agreement instanceof PermissionDialog);
        Host.picture("agreement", agreement.getWindow().getDecorView());
        Host.tap(agreement.findViewById(R.id.btnNext));
        Activity login = Host.follow(splash);
        assertEquals(LoginActivity.class, login.getClass());

        // Logging in stores the login; the next start reads it and opens the main screen.
        assertEquals(MainActivity.class, Host.logIn(login).getClass());
        assertEquals(MainActivity.class, Host.follow(Host.launch()).getClass());
    }
}
