/*
 * WebActivity loads the server's page and takes the page's bridge calls: the pay page pays,
 * then leads to the invest list or the account tab; then the back and bridge rules of the pages
 * that return to their caller (open account, recharge, withdraw).
 */
package com.jalnotro.zundai.invest;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.jalnotro.zundai.R;
import com.jalnotro.zundai.account.bean.YiBaoOperateResp;
import com.jalnotro.zundai.base.App;
import com.jalnotro.zundai.config.ApiRequests;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WebActivityTest extends InvestorTestCase {

    /**
     * Checks that the flags are exactly CLEAR_TOP and that the tab number is given. A missing
     * "toFragment" reads as 0 and fails any tab check.
     */
    static void assertMainTab(Activity from, int tab) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, next.getFlags());
        assertEquals(tab, next.getIntExtra("toFragment", 0));
    }

    @Test
    public void payPageAndItsBridge() throws Exception {
        investor(true, true, "1000");
        Intent intent = InvestNowActivityTest.payPage("100");
        // The pay intent from payPage, with its url and title extras, builds the web screen.
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals("支付", ((TextView) web.findViewById(R.id.toolbar_title)).getText().toString());
        ShadowWebView page = shadowOf(web.webView);
        assertEquals(intent.getStringExtra("url"), page.getLastLoadedUrl());
        // ShadowWebView only records the URL, so the page is opened as a browser would. With the
        // investor's info reloaded, 1000 minus the 100 invested gives 900.00.
        openPage(page.getLastLoadedUrl());
        loadInfo();
        assertEquals("900.00", App.getInstance().getUserInfo().getBalance());

        // The page's script reaches the app through the interface named "Android". Calling its
        // methods directly stands in for the script.
        JsBridge bridge = (JsBridge) page.getJavascriptInterface("Android");
        bridge.onToInvestList();
        assertMainTab(web, 2);
        bridge.onBackMyAccount();
        assertMainTab(web, 3);
        // Back on the pay page leads to the invest list (tab 2), the same as onToInvestList.
        web.onBackPressed();
        assertMainTab(web, 2);
    }

    @Test
    public void returningPagesGiveResultOk() throws Exception {
        // No money is given to investor; the recharge of 500 is fetched here so its page can be
        // opened in WebActivity.
        investor(true, true, null);
        Reply<YiBaoOperateResp> reply = new Reply<YiBaoOperateResp>(YiBaoOperateResp.class);
        ApiRequests.fetchYiBaoRecharge("500", reply);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class);
        intent.putExtra("url", await(reply).getGoUrl());
        intent.putExtra("title", "充值");
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        openPage(intent.getStringExtra("url"));
        ((JsBridge) shadowOf(web.webView).getJavascriptInterface("Android")).onGoHistory();
        assertEquals(Activity.RESULT_OK, shadowOf(web).getResultCode());
        assertTrue(web.isFinishing());

        // Only the title changes, to withdraw. Back pressed without loading the page still returns
        // RESULT_OK and finishes.
        intent.putExtra("title", "提现");
        web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        web.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(web).getResultCode());
        assertTrue(web.isFinishing());
    }
}
