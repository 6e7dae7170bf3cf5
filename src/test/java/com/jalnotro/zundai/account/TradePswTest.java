/*
 * Trade password: SetTradePswActivity, ChangeTradePswActivity and TradePswForgetActivity's two
 * steps, opened from the security screen's rows (which reload after the set screen's result), the
 * recovery ending even when its second step was left before the answer; each screen's input check
 * and error table, the end of the recovery countdown, and the right code taken after a wrong one.
 */
package com.jalnotro.zundai.account;

import android.app.Activity;
import android.os.Looper;

import com.jalnotro.zundai.R;
import com.jalnotro.zundai.base.App;
import com.jalnotro.zundai.base.BaseResp;
import com.jalnotro.zundai.config.ApiRequests;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TradePswTest extends AccountTestCase {

    /**
     * Fills the last texts.length of the three password fields, then clicks button. With two
     * texts, i=0 goes to ids[3 − 2 + 0] = ids[1], so the set and recovery screens get new and
     * confirm, while the change screen's three texts fill all three fields.
     */
    private static void fill(Activity screen, int button, String... texts) {
        int[] ids = {R.id.et_current_psw, R.id.et_new_psw, R.id.et_new_psw_confirm};
        for (int i = 0; i < texts.length; i++) {
            type(screen, ids[ids.length - texts.length + i], texts[i]);
        }
        click(screen, button);
    }

    /** Waits until the security screen holds a status list other than the given one. */
    private static void reloaded(final AccountSecurityActivity security, final Object cached) throws Exception {
        // Compares by identity, so only a new list object ends the wait, even if its content
        // equals the old one.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return security.securityList != cached;
            }
        });
    }

    @Test
    public void setsChangesAndRecoversIt() throws Exception {
        logIn();
        // cached is taken before the screen opens, so the wait below ends when the screen's own
        // load replaces it.
        Object cached = App.getInstance().getSecurityList();
        ActivityController<AccountSecurityActivity> screen =
                Robolectric.buildActivity(AccountSecurityActivity.class).setup();
        AccountSecurityActivity security = screen.get();
        reloaded(security, cached);
        click(security, R.id.ll_trade_psw);
        // The set screen is started for a result with request code 2.
        assertEquals(2, shadowOf(security).peekNextStartedActivityForResult().requestCode);
        SetTradePswActivity set = next(security, SetTradePswActivity.class);
        // The security screen is paused while the set screen works, so the result and resume below
        // follow the device order.
        screen.pause();
        fill(set, R.id.confirm, "trade1", "trade1");
        waitFinish(set);
        assertEquals(Activity.RESULT_OK, shadowOf(set).getResultCode());
        // before is the list that the reload after the result must replace.
        Object before = security.securityList;
        // The result is delivered with the set screen's own intent.
        shadowOf(security).receiveResult(set.getIntent(), Activity.RESULT_OK, null);
        screen.resume();
        reloaded(security, before);
        // After the reload, the same row opens the change screen instead of the set screen.
        click(security, R.id.ll_trade_psw);
        ChangeTradePswActivity change = next(security, ChangeTradePswActivity.class);
        // Current password trade1, new password trade2 typed twice.
        fill(change, R.id.confirm, "trade1", "trade2", "trade2");
        waitFinish(change);

        click(security, R.id.ll_trade_psw_forget);
        final TradePswForgetActivity forget = next(security, TradePswForgetActivity.class);
        type(forget, R.id.et_phone_num, mobile);
        // Once sent, the SMS code is read back from the test server under the recovery's type
        // string.
        click(forget, R.id.btn_dynamic_code);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return server.lastSmsCode(mobile, "zd_zhtxmm") != null;
            }
        });
        type(forget, R.id.et_dynamic_code, server.lastSmsCode(mobile, "zd_zhtxmm"));
        click(forget, R.id.btn_next);
        // The second step is recognised by btn_finish appearing in the view tree.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return forget.findViewById(R.id.btn_finish) != null;
            }
        });
        // Back to the first step before the server answers: the accepted password still ends the
        // recovery.
        synchronized (server) {
            // The submit, the back press and the main-looper idle all run while this thread holds
            // the server object's lock.
            fill(forget, R.id.btn_finish, "trade3", "trade3");
            forget.onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Even after going back to the first step, the accepted new password closes the screen.
        waitFinish(forget);
        Reply<BaseResp> reply = new Reply<BaseResp>(BaseResp.class);
        // A direct change request that uses trade3 as the current password checks that the
        // recovery stored it.
        ApiRequests.changeTradePsw("trade3", "trade4", "trade4", reply);
        await(reply);
    }

    @Test
    public void setAndChangeRefuseEmptyAndWrongInput() throws Exception {
        logIn();
        SetTradePswActivity set = Robolectric.setupActivity(SetTradePswActivity.class);
        // An empty new password is refused locally; the mismatch below is reported asynchronously,
        // hence waitToast.
        fill(set, R.id.confirm, "", "trade1");
        assertEquals("请输入新交易密码", ShadowToast.getTextOfLatestToast());
        fill(set, R.id.confirm, "trade1", "trade9");
        waitToast("密码不一致!");
        ChangeTradePswActivity change = Robolectric.setupActivity(ChangeTradePswActivity.class);
        fill(change, R.id.confirm, "", "trade2", "trade2");
        assertEquals("请输入当前交易密码", ShadowToast.getTextOfLatestToast());
        // trade8 as the current password is refused asynchronously with 原交易密码错误.
        fill(change, R.id.confirm, "trade8", "trade2", "trade2");
        waitToast("原交易密码错误");
    }

    @Test
    public void recoveryStepsRefuseEmptyAndWrongInput() throws Exception {
        logIn();
        final TradePswForgetActivity forget = Robolectric.setupActivity(TradePswForgetActivity.class);
        // A three-digit phone number is refused before any request.
        type(forget, R.id.et_phone_num, "123");
        click(forget, R.id.btn_dynamic_code);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.et_phone_num, mobile);
        click(forget, R.id.btn_dynamic_code);
        // The code button is disabled while its countdown runs.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !forget.findViewById(R.id.btn_dynamic_code).isEnabled();
            }
        });
        // Moving the clock 60000 ms ends the countdown, re-enabling the button with its 获取验证码
        // label.
        advance(60000);
        assertTrue(forget.findViewById(R.id.btn_dynamic_code).isEnabled());
        assertEquals("获取验证码", text(forget, R.id.btn_dynamic_code));
        click(forget, R.id.btn_next);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // wrongThenRightCode types a wrong code, expects 验证码有误, and then uses the server's last
        // recovery code.
        wrongThenRightCode(forget, R.id.et_dynamic_code, R.id.btn_next, "验证码有误",
                server.lastSmsCode(mobile, "zd_zhtxmm"));
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return forget.findViewById(R.id.btn_finish) != null;
            }
        });
        // Mismatched passwords are refused locally.
        fill(forget, R.id.btn_finish, "trade1", "trade2");
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        // tradeX matches but is six letters with no digit, so the asynchronous check against a
        // 6-12 letter-and-digit mix refuses it.
        fill(forget, R.id.btn_finish, "tradeX", "tradeX");
        waitToast("由6-12位字母和数字混合组成");
    }
}
