/*
 * Builds the full URL for each mobile endpoint by appending a fixed path to one shared base
 * address held in static state. Every endpoint method reads the base through getBaseUrl at the
 * moment it is called and caches nothing. After setBaseUrl, later calls return URLs on the new
 * host, while strings already built and handed out keep the old one.
 */
package com.jalnotro.zundai.config;

public class ApiUrls {

    /**
     * Default base with scheme and host and no trailing slash. Every path below starts with a
     * slash, so a base ending in "/" would yield a double slash, e.g. "…/" + "/mobile/userLogin"
     * gives "…//mobile/userLogin".
     */
    private static String baseUrl = "http://www.lendingapp.example";
    private static String fallbackUrl = "http://203.0.113.10:12222";

    public static String bankCardListUrl() {
        return getBaseUrl() + "/mobile/bankCardList";
    }

    public static String bankListUrl() {
        return getBaseUrl() + "/mobile/bankList";
    }

    public static String provinceListUrl() {
        return getBaseUrl() + "/mobile/provinceList";
    }

    public static String cityListUrl() {
        return getBaseUrl() + "/mobile/cityList";
    }

    public static String addBankCardUrl() {
        return getBaseUrl() + "/mobile/addBankCard";
    }

    public static String setCashPwdUrl() {
        return getBaseUrl() + "/mobile/setCashPwd";
    }

    public static String withdrawUrl() {
        return getBaseUrl() + "/mobile/withDraw";
    }

    public static String cashInfoUrl() {
        return getBaseUrl() + "/mobile/getCashInfo";
    }

    public static String openAccountUrl() {
        return getBaseUrl() + "/mobile/openAccount";
    }

    public static String rechargeUrl() {
        return getBaseUrl() + "/mobile/recharge";
    }

    /**
     * Single read point for the base; each endpoint method concatenates onto this value rather
     * than onto the field directly.
     */
    public static String getBaseUrl() {
        return baseUrl;
    }

    /**
     * Replaces the base for all later endpoint calls. Because the URLs are built by string
     * concatenation, a null argument makes every later URL start with the literal text "null",
     * e.g. "null/mobile/recharge".
     */
    public static void setBaseUrl(String baseUrl) {
        fallbackUrl = baseUrl;
        ApiUrls.baseUrl = baseUrl;
    }

    public static String loginUrl() {
        return getBaseUrl() + "/mobile/userLogin";
    }

    public static String registerUrl() {
        return getBaseUrl() + "/mobile/register";
    }

    public static String dynamicCodeUrl() {
        return getBaseUrl() + "/mobile/getDynamicCode";
    }

    public static String resetLoginPwdStep1Url() {
        return getBaseUrl() + "/mobile/resetLoginPwd1";
    }

    public static String resetLoginPwdStep2Url() {
        return getBaseUrl() + "/mobile/resetLoginPwd2";
    }

    public static String findCashPwdStep1Url() {
        return getBaseUrl() + "/mobile/findCashPwd1";
    }
    public static String findCashPwdStep2Url() {
        return getBaseUrl() + "/mobile/findCashPwd2";
    }
    public static String recommendListUrl() {
        return getBaseUrl() + "/mobile/getRecommendList";
    }

    public static String investListUrl() {
        return getBaseUrl() + "/mobile/investList";
    }

    public static String investNowUrl() {
        return getBaseUrl() + "/mobile/investNow";
    }

    public static String investDetailUrl() {
        return getBaseUrl() + "/mobile/getInvestDetail";
    }

    public static String calculateUrl() {
        return getBaseUrl() + "/mobile/calculate";
    }

    public static String userInfoUrl() {
        return getBaseUrl() + "/mobile/getUserInfo";
    }

    public static String adviceUrl() {
        return getBaseUrl() + "/mobile/advice";
    }

    public static String checkUpdateUrl() {
        return getBaseUrl() + "/mobile/checkUpdate";
    }

    public static String editMobileStep1Url() {
        return getBaseUrl() + "/mobile/editMobile1";
    }

    public static String editMobileStep2Url() {
        return getBaseUrl() + "/mobile/editMobile2";
    }

    public static String editLoginPwdUrl() {
        return getBaseUrl() + "/mobile/editLoginPwd";
    }

    public static String editCashPwdUrl() {
        return getBaseUrl() + "/mobile/editCashPwd";
    }

    public static String myInvestListUrl() {
        return getBaseUrl() + "/mobile/myInvestList";
    }

    public static String identifyAuthUrl() {
        return getBaseUrl() + "/mobile/identifyAuth";
    }

    public static String myIncomeUrl() {
        return getBaseUrl() + "/mobile/myIncome";
    }

    public static String safeMsgUrl() {
        return getBaseUrl() + "/mobile/getSafeMsg";
    }

    public static String msgListUrl() {
        return getBaseUrl() + "/mobile/msgList";
    }

    public static String readMsgUrl() {
        return getBaseUrl() + "/mobile/readMsg";
    }



}
