/*
 * Base of the invest tests: makes a fresh user through the app's own ApiRequests (register
 * with the SMS code, real name, the open-account and recharge pages opened as the browser would),
 * keeps its token in App as LoginCallback does and loads its info as MainActivity does.
 */
package com.jalnotro.zundai.invest;

import com.jalnotro.zundai.ServerTestCase;
import com.jalnotro.zundai.account.bean.YiBaoOperateResp;
import com.jalnotro.zundai.base.App;
import com.jalnotro.zundai.config.ApiRequests;

import org.junit.Before;

public abstract class InvestorTestCase extends ServerTestCase {

    @Before
    public void loggedOut() {
        App.getInstance().setUserInfo(null);
        App.getInstance().setSecurityList(null);
    }

    /**
     * A logged-in user, name-certified and with an opened account as asked, recharged when money
     * is given.
     */
    protected static void investor(boolean certified, boolean opened, String money) throws Exception {
        String digits = String.format("%010d", System.nanoTime() / 1000 % 10000000000L);
        String mobile = "1" + digits;
        register("u" + digits, "abc123", mobile);
        if (certified) {
            certify(String.format("1101%014d", System.nanoTime() / 1000 % 100000000000000L));
        }
        if (opened) {
            Reply<YiBaoOperateResp> page = new Reply<YiBaoOperateResp>(YiBaoOperateResp.class);
            ApiRequests.fetchYiBaoOpenAccount(page);
            openPage(await(page).getGoUrl());
        }
        if (money != null) {
            Reply<YiBaoOperateResp> page = new Reply<YiBaoOperateResp>(YiBaoOperateResp.class);
            ApiRequests.fetchYiBaoRecharge(money, page);
            openPage(await(page).getGoUrl());
        }
        loadInfo();
    }
}
