/*
 * One method per server call: each builds its body with a RequestParams builder (with the token
 * from App where the call needs one) and queues a POST to its ApiUrls address on App's request
 * queue, with the callback as both listener and error listener.
 */
package com.jalnotro.zundai.config;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.jalnotro.zundai.base.App;
import com.jalnotro.zundai.login.bean.LoginInfo;
import com.jalnotro.zundai.util.AppVersionUtil;

import org.json.JSONObject;

public class ApiRequests {

    /**
     * The token is read from App each time a request is built, so a call made after a login or
     * token refresh sends the new value; the request carries whatever value App held when it was
     * queued.
     */
    private static String token() {
        return App.getInstance().getToken();
    }

    /**
     * Volley runs the request in the background and calls back on the main thread: a JSON reply
     * goes to cb.onResponse, which BaseListener routes by code, and a transport or HTTP error goes
     * to cb.onErrorResponse. Nothing is returned, so callers learn the result only through cb.
     */
    private static void post(String url, JSONObject body, BaseListener<?> cb) {
        App.getInstance().getRequestQueue().add(new JsonObjectRequest(Request.Method.POST, url, body, cb, cb));
    }

    /**
     * This call and the next four (register, sending a code and both reset-password steps) send no
     * token, since they run before the user has one.
     */
    public static void loginWithInfo(LoginInfo info, BaseListener<?> cb) {
        post(ApiUrls.loginUrl(), RequestParams.loginParams(info), cb);
    }

    /**
     * Arguments are passed on in the same order as the builder's parameters, so keep the two lists
     * aligned when adding a field.
     */
    public static void register(String name, String psw, String pswConfirm, String phone, String code,
                                BaseListener<?> cb) {
        post(ApiUrls.registerUrl(), RequestParams.signUpParams(name, psw, pswConfirm, phone, code), cb);
    }

    public static void sendDynamicCode(String mobile, String smsType, BaseListener<?> cb) {
        post(ApiUrls.dynamicCodeUrl(), RequestParams.smsParams(mobile, smsType), cb);
    }

    /**
     * This is the first of the two login-password reset steps and resetLoginPsw is the second; the
     * only thing the two requests share is the phone the caller passes to both.
     */
    public static void verifyResetCode(String phone, String code, BaseListener<?> cb) {
        post(ApiUrls.resetLoginPwdStep1Url(), RequestParams.verifyCodeParams(phone, code), cb);
    }

    public static void resetLoginPsw(String phone, String psw, String confirm, BaseListener<?> cb) {
        post(ApiUrls.resetLoginPwdStep2Url(), RequestParams.resetLoginPswParams(phone, psw, confirm), cb);
    }

    /**
     * Unlike the login-password reset, both steps of the trade-password reset send the token as
     * well as the phone.
     */
    public static void verifyTradePswCode(String phone, String code, BaseListener<?> cb) {
        post(ApiUrls.findCashPwdStep1Url(), RequestParams.verifyTradePswCodeParams(token(), phone, code), cb);
    }

    public static void resetTradePsw(String mobile, String psw, String confirm, BaseListener<?> cb) {
        post(ApiUrls.findCashPwdStep2Url(), RequestParams.resetTradePswParams(token(), mobile, psw, confirm), cb);
    }

    public static void setTradePsw(String psw, String confirm, BaseListener<?> cb) {
        post(ApiUrls.setCashPwdUrl(), RequestParams.setTradePswParams(token(), psw, confirm), cb);
    }

    /**
     * changeTradePsw and changeLoginPsw take the same three strings but use different builders and
     * addresses, so calling one for the other changes the other password.
     */
    public static void changeTradePsw(String oldPsw, String newPsw, String confirm, BaseListener<?> cb) {
        post(ApiUrls.editCashPwdUrl(), RequestParams.updatePasswordParams(token(), oldPsw, newPsw, confirm), cb);
    }

    public static void changeLoginPsw(String oldPsw, String newPsw, String confirm, BaseListener<?> cb) {
        post(ApiUrls.editLoginPwdUrl(), RequestParams.changePasswordParams(token(), oldPsw, newPsw, confirm), cb);
    }

    /**
     * Step one of the mobile change sends the old mobile with its code; changeMobile, step two,
     * sends the old mobile, the new mobile and a code.
     */
    public static void verifyOldMobile(String oldMobile, String code, BaseListener<?> cb) {
        post(ApiUrls.editMobileStep1Url(), RequestParams.oldMobileVerifyParams(token(), oldMobile, code), cb);
    }

    public static void changeMobile(String oldMobile, String newMobile, String code, BaseListener<?> cb) {
        post(ApiUrls.editMobileStep2Url(), RequestParams.changeMobileParams(token(), oldMobile, newMobile, code), cb);
    }

    public static void certifyRealName(String realName, String idNumber, BaseListener<?> cb) {
        post(ApiUrls.identifyAuthUrl(), RequestParams.realNameParams(token(), realName, idNumber), cb);
    }

    /**
     * Token-only calls each keep their own builder: fetchUserInfo and fetchWithdrawRule share
     * signedTokenParams, and fetchAccountSecurity and fetchYiBaoOpenAccount share userTokenParams.
     */
    public static void fetchUserInfo(BaseListener<?> cb) {
        post(ApiUrls.userInfoUrl(), RequestParams.signedTokenParams(token()), cb);
    }

    public static void fetchAccountSecurity(BaseListener<?> cb) {
        post(ApiUrls.safeMsgUrl(), RequestParams.userTokenParams(token()), cb);
    }

    public static void fetchBankCard(BaseListener<?> cb) {
        post(ApiUrls.bankCardListUrl(), RequestParams.tokenSignedParams(token()), cb);
    }

    public static void fetchBankList(BaseListener<?> cb) {
        post(ApiUrls.bankListUrl(), RequestParams.tokenOnlyParams(token()), cb);
    }

    public static void fetchAreaList(BaseListener<?> cb) {
        post(ApiUrls.provinceListUrl(), RequestParams.sessionSignedParams(token()), cb);
    }

    public static void fetchCityList(String provinceId, BaseListener<?> cb) {
        post(ApiUrls.cityListUrl(), RequestParams.provinceParams(token(), provinceId), cb);
    }

    public static void addBankCard(String bankId, String provinceId, String cityId, String branch,
                                   String cardNo, BaseListener<?> cb) {
        post(ApiUrls.addBankCardUrl(),
                RequestParams.bindBankCardParams(token(), bankId, provinceId, cityId, branch, cardNo), cb);
    }

    public static void fetchWithdrawRule(BaseListener<?> cb) {
        post(ApiUrls.cashInfoUrl(), RequestParams.signedTokenParams(token()), cb);
    }

    /**
     * Withdraw, recharge and open-account replies are parsed as YiBaoOperateResp, whose goUrl is
     * the page that finishes the operation.
     */
    public static void fetchYiBaoWithdraw(String money, BaseListener<?> cb) {
        post(ApiUrls.withdrawUrl(), RequestParams.withdrawCashParams(token(), money), cb);
    }

    /**
     * cashAmountParams takes the amount before the token, which is the reverse of
     * withdrawCashParams, so keep this order when editing.
     */
    public static void fetchYiBaoRecharge(String money, BaseListener<?> cb) {
        post(ApiUrls.rechargeUrl(), RequestParams.cashAmountParams(money, token()), cb);
    }

    public static void fetchYiBaoOpenAccount(BaseListener<?> cb) {
        post(ApiUrls.openAccountUrl(), RequestParams.userTokenParams(token()), cb);
    }

    public static void fetchRecommendList(BaseListener<?> cb) {
        post(ApiUrls.recommendListUrl(), RequestParams.optionalTokenParams(token()), cb);
    }

    /**
     * fetchInvestList uses the same address as fetchInvestPage but sends a sort type where
     * fetchInvestPage sends a page number. The method takes sortType first, but the builder takes
     * count first.
     */
    public static void fetchInvestList(String sortType, String count, BaseListener<?> cb) {
        post(ApiUrls.investListUrl(), RequestParams.recordListParams(token(), count, sortType), cb);
    }

    public static void fetchInvestPage(String count, String pageNum, BaseListener<?> cb) {
        post(ApiUrls.investListUrl(), RequestParams.recordPageParams(token(), count, pageNum), cb);
    }

    /**
     * investDetailParams and investMoneyParams take the id before the token. calculateProfit sends
     * no token, while investNow does.
     */
    public static void fetchInvestDetail(String investId, BaseListener<?> cb) {
        post(ApiUrls.investDetailUrl(), RequestParams.investDetailParams(investId, token()), cb);
    }

    public static void calculateProfit(String investId, String money, BaseListener<?> cb) {
        post(ApiUrls.calculateUrl(), RequestParams.investAmountParams(investId, money), cb);
    }

    public static void investNow(String investId, String money, BaseListener<?> cb) {
        post(ApiUrls.investNowUrl(), RequestParams.investMoneyParams(investId, money, token()), cb);
    }

    /**
     * The paged calls order their ints differently. fetchMyInvests and fetchMessageList take count
     * and then pageNum, but fetchIncome takes pageNum and then count. Each passes them on in its
     * own order.
     */
    public static void fetchMyInvests(int count, int pageNum, String investStatus, BaseListener<?> cb) {
        post(ApiUrls.myInvestListUrl(), RequestParams.investListParams(token(), count, pageNum, investStatus), cb);
    }

    public static void fetchIncome(int pageNum, int count, int filter, BaseListener<?> cb) {
        post(ApiUrls.myIncomeUrl(), RequestParams.filteredPageParams(token(), pageNum, count, filter), cb);
    }

    public static void fetchMessageList(int count, int pageNum, BaseListener<?> cb) {
        post(ApiUrls.msgListUrl(), RequestParams.pagedListParams(token(), count, pageNum), cb);
    }

    /**
     * This uses the same address as fetchMessageList; the only difference is the body, which comes
     * from typedTokenParams and carries just the token instead of count and page.
     */
    public static void fetchUnreadMessageCount(BaseListener<?> cb) {
        post(ApiUrls.msgListUrl(), RequestParams.typedTokenParams(token()), cb);
    }

    public static void readMessage(String msgId, BaseListener<?> cb) {
        post(ApiUrls.readMsgUrl(), RequestParams.messageIdParams(token(), msgId), cb);
    }

    /**
     * The Context is needed only to read the installed version code through AppVersionUtil; this
     * call sends no token.
     */
    public static void checkUpdate(Context context, BaseListener<?> cb) {
        post(ApiUrls.checkUpdateUrl(), RequestParams.versionParams(AppVersionUtil.getVersionCode(context)), cb);
    }

    /**
     * Feedback sends the token, the message, the contact and the app's version code.
     */
    public static void submitFeedback(Context context, String msg, String contact, BaseListener<?> cb) {
        post(ApiUrls.adviceUrl(),
                RequestParams.feedbackParams(token(), msg, contact, AppVersionUtil.getVersionCode(context)), cb);
    }
}
