/*
 * Forgotten login password: send the code, verify it (the right code after a wrong one), set a
 * new password in step 2, then log in with it; back from step 2, by the system key and by the
 * toolbar arrow.
 */
package com.jalnotro.zundai.login;

import android.os.Looper;
import android.text.TextUtils;
import android.widget.RadioButton;

import com.jalnotro.zundai.R;
import com.jalnotro.zundai.ServerTestCase;
import com.jalnotro.zundai.TestUser;
import com.jalnotro.zundai.base.App;
import com.jalnotro.zundai.util.SessionManager;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The reset goes through the real server: the SMS code is read from the test server, and the new
 * password is proved by a fresh login.
 */
public class PswForgetActivityTest extends ServerTestCase {

    @Test
    public void resetsPasswordAndLogsInWithIt() throws Exception {
        final TestUser user = new TestUser();
        user.register();
        // Clearing the session makes the later logIn depend on the new password alone.
        SessionManager.clearSession();
        final PswForgetActivity forget = Robolectric.setupActivity(PswForgetActivity.class);
        type(forget, R.id.et_phone_num, user.mobile);
        forget.findViewById(R.id.btn_dynamic_code).performClick();
        // The code is sent asynchronously, so the test waits until the server holds one for this
        // mobile under the key "zd_czmm".
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return server.lastSmsCode(user.mobile, "zd_czmm") != null;
            }
        });
        wrongThenRightCode(forget, R.id.et_dynamic_code, R.id.btn_next, "验证码有误",
                server.lastSmsCode(user.mobile, "zd_czmm"));
        // Step two has been reached once its finish button exists, and its step marker tv_tip2 is
        // checked.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return forget.findViewById(R.id.btn_finish) != null;
            }
        });
        assertTrue(((RadioButton) forget.findViewById(R.id.tv_tip2)).isChecked());
        // user.psw is updated before typing, so user.logIn later uses the new password.
        user.psw = "xyz789";
        type(forget, R.id.et_new_psw, user.psw);
        type(forget, R.id.et_new_psw_confirm, user.psw);
        forget.findViewById(R.id.btn_finish).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(forget).peekNextStartedActivity() != null;
            }
        });
        assertEquals(LoginActivity.class.getName(),
                shadowOf(forget).getNextStartedActivity().getComponent().getClassName());
        user.logIn();
        assertFalse(TextUtils.isEmpty(App.getInstance().getToken()));
    }

    @Test
    public void backFromStepTwoReturnsToStepOne() throws Exception {
        PswForgetActivity forget = Robolectric.setupActivity(PswForgetActivity.class);
        // Step two is shown directly, without a code. Idling lets the view change finish before
        // back is pressed.
        forget.showSecondStep();
        shadowOf(Looper.getMainLooper()).idle();
        // Back on step two returns to step one instead of finishing, and so does the toolbar
        // arrow. Only back on step one finishes the activity.
        forget.onBackPressed();
        assertStepOne(forget);
        forget.showSecondStep();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(forget).clickMenuItem(android.R.id.home);
        assertStepOne(forget);
        forget.onBackPressed();
        assertTrue(forget.isFinishing());
    }

    private static void assertStepOne(PswForgetActivity forget) {
        // Idles first so the return to step one is complete before checking that the finish button
        // is gone and tv_tip1 is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(forget.findViewById(R.id.btn_finish));
        assertTrue(((RadioButton) forget.findViewById(R.id.tv_tip1)).isChecked());
        assertFalse(forget.isFinishing());
    }
}
