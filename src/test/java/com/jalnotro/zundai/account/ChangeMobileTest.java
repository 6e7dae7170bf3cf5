/*
 * Change mobile: OldMobileCertificationActivity then MobileBindActivity, from the security
 * screen, each taking the right code after a wrong one; their input checks, error tables and the
 * end of their send-code countdowns.
 */
package com.jalnotro.zundai.account;

import android.content.Intent;
import android.widget.Button;

import com.jalnotro.zundai.R;
import com.jalnotro.zundai.base.App;
import com.jalnotro.zundai.invest.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the two-step mobile change against the test server. sendAndWaitCountdown taps a screen's
 * send-code button and waits until it is disabled and shows the 60-second countdown. The test
 * takes that state as the code having been sent before anything is typed. The main test goes from
 * the security screen through OldMobileCertificationActivity and then MobileBindActivity, taking
 * each code from server.lastSmsCode under its own template key. It ends on MainActivity with the
 * new number both in App and on the server. The other tests check the empty-input toasts, and that
 * moving the clock 60 seconds brings both send buttons back.
 */
public class ChangeMobileTest extends AccountTestCase {

    private static void sendAndWaitCountdown(final Button send) throws Exception {
        send.performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Both the text and the disabled state are checked, so a button that only changed
                // its label does not pass.
                return "60s后重发".equals(send.getText().toString()) && !send.isEnabled();
            }
        });
    }

    @Test
    public void verifiesTheOldMobileAndBindsTheNewOne() throws Exception {
        logIn();
        AccountSecurityActivity security = Robolectric.buildActivity(AccountSecurityActivity.class,
                new Intent()).setup().get();
        click(security, R.id.ll_mobile_bind);
        final OldMobileCertificationActivity old = next(security, OldMobileCertificationActivity.class);
        // The old-number screen shows the number the user registered with in logIn.
        assertEquals(mobile, text(old, R.id.old_phone));
        sendAndWaitCountdown(old.sendCodeButton);
        // The right code is read from the server's record for the old mobile under the key that
        // the old-number step uses.
        wrongThenRightCode(old, R.id.message_code, R.id.next, "手机验证码有误",
                server.lastSmsCode(mobile, "zd_xgsj"));
        // MobileBindActivity starts only after the code is accepted, which takes a server round
        // trip.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(old).peekNextStartedActivity() != null;
            }
        });
        final MobileBindActivity bind = next(old, MobileBindActivity.class);
        // freshMobile builds "13" plus nine digits from nanoTime, so the new number is unlikely to
        // be registered already.
        String newMobile = freshMobile();
        type(bind, R.id.et_phone_num, newMobile);
        sendAndWaitCountdown(bind.sendCodeButton);
        wrongThenRightCode(bind, R.id.et_dynamic_code, R.id.btn_next, "手机验证码有误",
                server.lastSmsCode(newMobile, "zd_xgsjx"));
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(bind).peekNextStartedActivity() != null;
            }
        });
        assertEquals(MainActivity.class.getName(),
                shadowOf(bind).getNextStartedActivity().getComponent().getClassName());
        // App is updated as soon as the bind succeeds; loadInfo below re-reads from the server to
        // show the change was stored there too.
        assertEquals(newMobile, App.getInstance().getUserInfo().getMobileNum());
        loadInfo();
        assertEquals(newMobile, App.getInstance().getUserInfo().getMobileNum());
    }

    @Test
    public void emptyInputIsRefused() throws Exception {
        logIn();
        OldMobileCertificationActivity old = Robolectric.setupActivity(OldMobileCertificationActivity.class);
        click(old, R.id.next);
        // With no code typed, the old-number screen refuses before any request.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        MobileBindActivity bind = Robolectric.setupActivity(MobileBindActivity.class);
        click(bind, R.id.btn_next);
        // The bind screen checks for the new number first, before the code.
        assertEquals("请输入新手机号码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void countdownsEndWithTheSendButtonBack() throws Exception {
        logIn();
        OldMobileCertificationActivity old = Robolectric.setupActivity(OldMobileCertificationActivity.class);
        sendAndWaitCountdown(old.sendCodeButton);
        MobileBindActivity bind = Robolectric.setupActivity(MobileBindActivity.class);
        // The bind screen needs a number typed before it will send a code.
        type(bind, R.id.et_phone_num, freshMobile());
        sendAndWaitCountdown(bind.sendCodeButton);
        // Advancing the clock 60000 ms runs both 60-second countdowns to their end together.
        advance(60000);
        assertTrue(old.sendCodeButton.isEnabled() && bind.sendCodeButton.isEnabled());
        assertEquals("获取验证码", old.sendCodeButton.getText().toString());
        assertEquals("获取验证码", bind.sendCodeButton.getText().toString());
    }
}
