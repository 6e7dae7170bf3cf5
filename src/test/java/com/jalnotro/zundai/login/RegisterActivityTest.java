/*
 * Register with an SMS code and its countdown; RegisterActivity's input check; the end state of
 * the register and password-reset countdowns.
 */
package com.jalnotro.zundai.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Button;

import com.jalnotro.zundai.R;
import com.jalnotro.zundai.ServerTestCase;
import com.jalnotro.zundai.TestUser;
import com.jalnotro.zundai.base.App;
import com.jalnotro.zundai.invest.MainActivity;
import com.jalnotro.zundai.util.PrefsStore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RegisterActivityTest extends ServerTestCase {

    @Test
    public void registersWithSmsCode() throws Exception {
        TestUser user = new TestUser();
        // user.register() hands back the RegisterActivity it drove, and the assertions below also
        // read user.next, user.name and the app's token, all left by that call.
        RegisterActivity register = user.register();
        final Button send = (Button) register.findViewById(R.id.btn_dynamic_code);
        // The send button turning disabled shows that the code request went through and the
        // countdown has started.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !send.isEnabled();
            }
        });
        // While counting down the label reads as the seconds left followed by "s后重发", so the first
        // tick shows 60.
        assertEquals("60s后重发", send.getText().toString());
        // Success is seen three ways: the next screen is MainActivity, App holds a non-empty
        // token, and the saved login info carries the registered name.
        assertEquals(MainActivity.class.getName(), user.next.getComponent().getClassName());
        assertFalse(TextUtils.isEmpty(App.getInstance().getToken()));
        assertEquals(user.name, PrefsStore.getLoginInfo(register).getName());
    }

    @Test
    public void emptyNameIsRefused() {
        // With nothing typed, confirm stops at the login-name check and shows that field's hint as
        // a toast.
        RegisterActivity register = Robolectric.setupActivity(RegisterActivity.class);
        register.findViewById(R.id.btn_confirm).performClick();
        assertEquals(register.getString(R.string.hint_login_name), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void countdownsEndWithButtonEnabled() {
        // The two screens listen for different broadcast actions but share the button id and label
        // format, so one helper checks both.
        checkCountdown(Robolectric.setupActivity(RegisterActivity.class), "timeCountDown");
        checkCountdown(Robolectric.setupActivity(PswForgetActivity.class), "pswForgetTimeCountDown");
    }

    private static void checkCountdown(Activity screen, String action) {
        Button send = (Button) screen.findViewById(R.id.btn_dynamic_code);
        // A broadcast with "seconds" of 3 acts as one tick; idling the main looper lets the
        // receiver run before the asserts read the button.
        screen.sendBroadcast(new Intent(action).putExtra("seconds", 3));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(send.isEnabled());
        assertEquals("3s后重发", send.getText().toString());
        // Zero seconds ends the countdown: the button is enabled again and its label goes back to
        // "获取验证码".
        screen.sendBroadcast(new Intent(action).putExtra("seconds", 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(send.isEnabled());
        assertEquals("获取验证码", send.getText().toString());
    }
}
