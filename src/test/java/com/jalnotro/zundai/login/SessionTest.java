/*
 * Expired session (a token replaced by a newer login answers code 10) and log out.
 */
package com.jalnotro.zundai.login;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.jalnotro.zundai.R;
import com.jalnotro.zundai.ServerTestCase;
import com.jalnotro.zundai.TestUser;
import com.jalnotro.zundai.base.App;
import com.jalnotro.zundai.invest.MainActivity;
import com.jalnotro.zundai.util.PrefsStore;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class SessionTest extends ServerTestCase {

    @Test
    public void replacedTokenShowsTimeoutDialogThenLogin() throws Exception {
        TestUser user = new TestUser();
        // Registering and then logging in again makes the server issue a second token for the same
        // user; newSession drops the first from its sessions map, so the saved one no longer
        // matches anyone.
        user.register();
        String stale = App.getInstance().getToken();
        user.logIn();
        // With the stale token put back, MainActivity's first request that needs a session is
        // answered with code 10.
        App.getInstance().setToken(stale);
        final MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // The fragment tagged "tokenTimeOut" shows up once the app has handled code 10.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return main.getSupportFragmentManager().findFragmentByTag("tokenTimeOut") != null;
            }
        });
        // The token is already cleared to "" and the saved login info removed before the dialog is
        // touched.
        assertEquals("", App.getInstance().getToken());
        assertNull(PrefsStore.getLoginInfo(main));
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("tokenTimeOut");
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the looper lets the positive button's click finish before the started activity is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logoutClearsSession() throws Exception {
        new TestUser().register();
        final MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // The logout view exists only once tab_three's content is in the view tree, hence the wait
        // before clicking it.
        main.findViewById(R.id.tab_three).findViewById(R.id.radio_button).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return main.findViewById(R.id.logout) != null;
            }
        });
        main.findViewById(R.id.logout).performClick();
        assertEquals("", App.getInstance().getToken());
        assertNull(PrefsStore.getLoginInfo(main));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The flags must equal FLAG_ACTIVITY_CLEAR_TOP exactly, so log out sets no other flag on
        // the restart of MainActivity.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, next.getFlags());
    }
}
