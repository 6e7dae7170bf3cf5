/*
 * OpenAccountGuard's three outcomes behind the recommend tab's invest button: not
 * name-certified -> toast; certified, not opened -> dialog whose OK opens the open-account page;
 * opened (after the page and its bridge return) -> invest now.
 */
package com.jalnotro.zundai.account;

import android.content.DialogInterface;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.jalnotro.zundai.R;
import com.jalnotro.zundai.base.App;
import com.jalnotro.zundai.invest.InvestNowActivity;
import com.jalnotro.zundai.invest.InvestorTestCase;
import com.jalnotro.zundai.invest.MainActivity;
import com.jalnotro.zundai.invest.WebActivity;
import com.jalnotro.zundai.view.BottomDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class OpenAccountGuardTest extends InvestorTestCase {

    @Test
    public void certifyThenOpenAccountThenProceed() throws Exception {
        // The investor starts without name certification, as the first tap's toast shows.
        investor(false, false, null);
        final MainActivity main = Robolectric.setupActivity(MainActivity.class);
        final ViewPager pager = (ViewPager) main.findViewById(R.id.vp);
        // The recommend tab's pages load asynchronously, so the test waits for the pager's first
        // child before looking up its invest button.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return pager.getChildCount() > 0;
            }
        });
        View invest = pager.getChildAt(0).findViewById(R.id.btn_invest);
        invest.performClick();
        assertEquals("请先进行实名认证", ShadowToast.getTextOfLatestToast());
        // The uncertified tap only toasts and starts no activity.
        assertNull(shadowOf(main).getNextStartedActivity());

        // Builds an 18-character ID: "1101" plus the microsecond clock modulo 10^14, zero-padded
        // to 14 digits. For example, 123 gives 1101, then eleven zeros, then 123, and the clock
        // keeps the ID different between runs.
        certify(String.format("1101%014d", System.nanoTime() / 1000 % 100000000000000L));
        // loadInfo brings the new certification into the stored user info before the second tap.
        loadInfo();
        invest.performClick();
        // Runs the pending fragment transaction so the BottomDialog under tag "bottom" can be
        // found.
        main.getSupportFragmentManager().executePendingTransactions();
        AlertDialog dialog = (AlertDialog) ((BottomDialog) main.getSupportFragmentManager()
                .findFragmentByTag("bottom")).getDialog();
        assertEquals("您还未开通资金托管账户",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // OK on the dialog starts the open-account page for a result, and the test waits for that
        // start.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(main).peekNextStartedActivityForResult() != null;
            }
        });
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals("开通资金托管", started.intent.getStringExtra("title"));
        // The WebActivity is built from the same intent main started, and its last loaded URL is
        // then passed to openPage.
        WebActivity web = Robolectric.buildActivity(WebActivity.class, started.intent).setup().get();
        ShadowWebView page = shadowOf((WebView) web.findViewById(R.id.webView));
        openPage(page.getLastLoadedUrl());
        // Back on the web page finishes it with a result code, which is handed to main together
        // with the original intent.
        web.onBackPressed();
        shadowOf(main).receiveResult(started.intent, shadowOf(web).getResultCode(), null);
        // The open-account flag changes asynchronously after that result, so the test waits for it
        // before the last tap.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return App.getInstance().getUserInfo().isOpenAccount();
            }
        });
        // With both conditions met, the same button now starts InvestNowActivity.
        invest.performClick();
        assertEquals(InvestNowActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
