/*
 * Real-name certification from the security screen; its input check, error table and the
 * read-only form for a certified user.
 */
package com.jalnotro.zundai.account;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.jalnotro.zundai.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class NameCertificationActivityTest extends AccountTestCase {

    /**
     * Opens the security screen with an empty intent, taps its certification row and returns the
     * screen that row starts, so the test follows the real entry path.
     */
    private NameCertificationActivity openFromSecurity() throws Exception {
        AccountSecurityActivity security = Robolectric.buildActivity(AccountSecurityActivity.class,
                new Intent()).setup().get();
        click(security, R.id.ll_name_certification);
        return next(security, NameCertificationActivity.class);
    }

    @Test
    public void certifiesTheRealName() throws Exception {
        logIn();
        NameCertificationActivity screen = openFromSecurity();
        type(screen, R.id.name, "张三");
        // idCode comes from AccountTestCase and is typed alongside the name.
        type(screen, R.id.id_card, idCode);
        click(screen, R.id.confirm);
        // On success the screen toasts 提交成功, sets RESULT_OK and finishes.
        waitFinish(screen);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // loadInfo refreshes the stored user info, so the reopened screen sees the certified
        // state: the ID filled in, the name field disabled and the confirm button gone.
        loadInfo();
        NameCertificationActivity again = openFromSecurity();
        assertEquals(idCode, again.idCardInput.getText().toString());
        assertFalse(again.nameInput.getEt().isEnabled());
        assertEquals(View.GONE, again.confirmButton.getVisibility());
    }

    @Test
    public void emptyNameAndBadIdAreRefused() throws Exception {
        logIn();
        NameCertificationActivity screen = Robolectric.setupActivity(NameCertificationActivity.class);
        type(screen, R.id.id_card, idCode);
        // With the name left empty, the refusal toast is read at once, so it comes before any
        // request.
        click(screen, R.id.confirm);
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.name, "张三");
        type(screen, R.id.id_card, "12345");
        click(screen, R.id.confirm);
        // The five-digit ID is refused only after an asynchronous step, hence waitToast, and the
        // screen stays open.
        waitToast("身份证号格式错误");
        assertFalse(screen.isFinishing());
    }
}
