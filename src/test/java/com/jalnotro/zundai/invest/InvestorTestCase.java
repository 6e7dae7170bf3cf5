/*
 * Base of the invest tests (J11-J18): makes a fresh user through the app's own ApiRequests (register
 * with the SMS code, real name, the open-account and recharge pages opened as the browser would),
 * keeps its token in App as LoginCallback does and loads its info as MainActivity does.
 */
package com.jalnotro.zundai.invest;

import com.jalnotro.zundai.ServerTestCase;
import com.jalnotro.zundai.account.bean.AccountSecurityList;
import com.jalnotro.zundai.account.bean.UserInfoResp;
import com.jalnotro.zundai.account.bean.YiBaoOperateResp;
import com.jalnotro.zundai.base.App;
import com.jalnotro.zundai.base.BaseResp;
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
            certify();
        }
        if (opened) {
            Reply<YiBaoOperateResp> page = new Reply<YiBaoOperateResp>(YiBaoOperateResp.class);
            ApiRequests.fetchYiBaoBalance(page);
            openPage(await(page).getGoUrl());
        }
        if (money != null) {
            Reply<YiBaoOperateResp> page = new Reply<YiBaoOperateResp>(YiBaoOperateResp.class);
            ApiRequests.fetchYiBaoStatus(money, page);
            openPage(await(page).getGoUrl());
        }
        loadInfo();
    }

    /**
     * Certifies the logged-in user's real name, as the real-name screen does.
     */
    protected static void certify() throws Exception {
        Reply<BaseResp> done = new Reply<BaseResp>(BaseResp.class);
        ApiRequests.fetchPairDetail("张三", String.format("1101%014d", System.nanoTime() / 1000 % 100000000000000L), done);
        await(done);
    }

    /**
     * Fetches the user info and security list into App, as MainActivity does at start.
     */
    protected static void loadInfo() throws Exception {
        Reply<UserInfoResp> info = new Reply<UserInfoResp>(UserInfoResp.class);
        ApiRequests.fetchUserInfo(info);
        App.getInstance().setUserInfo(await(info).getUserInfo());
        Reply<AccountSecurityList> safe = new Reply<AccountSecurityList>(AccountSecurityList.class);
        ApiRequests.fetchAccountSecurity(safe);
        App.getInstance().setSecurityList(await(safe));
    }
}
