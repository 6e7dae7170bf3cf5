/*
 * Change login password from the security screen: the saved login holds the new password and
 * logs in; the screen's input check and error table.
 */
package com.jalnotro.zundai.account;

import android.content.Intent;

import com.jalnotro.zundai.R;
import com.jalnotro.zundai.base.App;
import com.jalnotro.zundai.config.ApiRequests;
import com.jalnotro.zundai.login.bean.LoginInfo;
import com.jalnotro.zundai.login.bean.LoginRegisterResp;
import com.jalnotro.zundai.util.Encryptor;
import com.jalnotro.zundai.util.PrefsStore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

/**
 * Exercises ChangeLoginPswActivity against the test server, for AccountTestCase's user whose
 * password is PSW. The first test reaches the screen from the security screen and submits a new
 * password. Once the screen finishes, it reads the login saved in PrefsStore and logs in with it
 * through ApiRequests, so the saved entry is proven usable. The second test opens the screen
 * directly and checks both refusals. An empty current password is refused at once by a toast, and
 * a wrong one after the server replies; in that case the screen stays open.
 */
public class ChangeLoginPswActivityTest extends AccountTestCase {

    @Test
    public void savedLoginHoldsTheNewPassword() throws Exception {
        logIn();
        AccountSecurityActivity security = Robolectric.buildActivity(AccountSecurityActivity.class,
                new Intent()).setup().get();
        click(security, R.id.ll_login_psw);
        ChangeLoginPswActivity screen = next(security, ChangeLoginPswActivity.class);
        type(screen, R.id.et_current_psw, PSW);
        type(screen, R.id.et_new_psw, "xyz789");
        type(screen, R.id.et_new_psw_confirm, "xyz789");
        click(screen, R.id.confirm);
        // The test treats the screen finishing as the change having been accepted.
        waitFinish(screen);
        LoginInfo saved = PrefsStore.getLoginInfo(App.getInstance());
        assertEquals(name, saved.getName());
        // The saved password is the encrypted form of the new one, so the expected value is built
        // with Encryptor.encrypt.
        assertEquals(Encryptor.encrypt("xyz789"), saved.getPsw());
        Reply<LoginRegisterResp> login = new Reply<LoginRegisterResp>(LoginRegisterResp.class);
        ApiRequests.loginWithInfo(saved, login);
        // A non-null token shows the saved name and new password are accepted by a real login.
        assertNotNull(await(login).getUserToken());
    }

    @Test
    public void emptyOrWrongOldPasswordIsRefused() throws Exception {
        logIn();
        ChangeLoginPswActivity screen = Robolectric.setupActivity(ChangeLoginPswActivity.class);
        type(screen, R.id.et_new_psw, "xyz789");
        type(screen, R.id.et_new_psw_confirm, "xyz789");
        click(screen, R.id.confirm);
        // The empty-field check needs no server, so the latest toast can be read right away.
        assertEquals("请输入当前登录密码", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.et_current_psw, "wrong1");
        click(screen, R.id.confirm);
        // A wrong old password is only known after the server answers, hence waitToast instead of
        // reading the toast at once.
        waitToast("原密码不对");
        assertFalse(screen.isFinishing());
    }
}
