/*
 * Maps string result codes returned by the server to user-facing Chinese messages, with one static
 * factory per operation (SMS sending, login, registration, password and phone changes, investing,
 * bank cards and so on). Each factory fills a fresh HashMap and hands it to the private
 * constructor, so every call yields an independent instance and callers cannot supply their own
 * table. Callers pick the factory that matches the request they made, then pass the response code
 * to getMessage. A code is only meaningful within one table: "1" means something different in
 * loginMessages than in registerMessages.
 */
package com.jalnotro.zundai.config;

import android.text.TextUtils;

import java.util.HashMap;

public class ErrorMessages {
    /**
     * Lookup table from code string to message text; it is set once by the constructor and never
     * changed afterwards, since no method writes to it.
     */
    private HashMap<String, String> messages;

    /**
     * Private, so instances come only from the static factories below, each of which passes in a
     * map it has just built.
     */
    private ErrorMessages(HashMap<String, String> messages) {
        this.messages = messages;
    }

    /**
     * Looks the code up and returns the stored text, or "错误码 " followed by the raw code when the
     * table has no entry or an empty one. For example, loginMessages().getMessage("4") returns the
     * stored text for 4, while getMessage("9") on the same table returns "错误码 9". A null code also
     * misses in the HashMap and becomes "错误码 null".
     */
    public String getMessage(String code) {
        // The map is read twice, but with no writers after construction both reads return the same
        // value.
        return !TextUtils.isEmpty(messages.get(code)) ? messages.get(code) : "错误码 " + code;
    }

    /**
     * Numbering jumps from 7 to 102, so codes 8 to 101 fall through to the generic message.
     */
    public static ErrorMessages smsSendMessages() {
        HashMap<String, String> codes = new HashMap<>();
        codes.put("1", "当天发送短信过于频繁");
        codes.put("2", "最近发送短信过于频繁");
        codes.put("3", "手机号码格式错误");
        codes.put("4", "短信类型错误");
        codes.put("5", "手机号码已注册");
        codes.put("6", "异常请求");
        codes.put("7", "手机号码未注册");
        codes.put("102", "短信发送失败");

        return new ErrorMessages(codes);
    }

    public static ErrorMessages loginMessages() {
        HashMap<String, String> codes = new HashMap<>();
        codes.put("1", "手机号/用户名为空");
        codes.put("2", "密码为空");
        codes.put("3", "密码由6-12字符或数字组成");
        codes.put("4", "用户名或密码错误");
        codes.put("5", "服务器异常");
        codes.put("6", "异常请求");
        return new ErrorMessages(codes);
    }


    /**
     * Registration codes run from 1 to 16 but 10 is absent, so a server reply of "10" shows the
     * generic code text rather than a message.
     */
    public static ErrorMessages registerMessages() {
        HashMap<String, String> codes = new HashMap<>();
        codes.put("1", "用户名不能为空'");
        codes.put("2", "用户名必须以字母开头，且是6-20位字母、数字或下划线");
        codes.put("3", "用户已经存在");
        codes.put("4", "密码不能为空");
        codes.put("5", "重复密码不能为空");
        codes.put("6", "异常请求");
        codes.put("7", "两次密码不一致");
        codes.put("8", "手机号码不能为空");
        codes.put("9", "请填写正确的手机号");
        codes.put("11", "无效的注册意向");
        codes.put("12", "注册意向不能为空");
        codes.put("13", "验证码不能为空");
        codes.put("14", "手机验证码有误");
        codes.put("15", "会员中心注册失败");
        codes.put("16", "手机号码已经存在");

        return new ErrorMessages(codes);
    }


    /**
     * Code 5 is not mapped here and therefore falls back to the generic text.
     */
    public static ErrorMessages phoneVerifyMessages() {
        HashMap<String, String> codes = new HashMap<>();
        codes.put("1", "手机号不能为空");
        codes.put("2", "手机号码格式错误");
        codes.put("3", "验证码不能为空");
        codes.put("4", "验证码有误");
        codes.put("6", "该手机未注册");
        codes.put("7", "异常请求");

        return new ErrorMessages(codes);
    }

    public static ErrorMessages memberPhoneMessages() {
        HashMap<String, String> codes = new HashMap<>();
        codes.put("1", "手机号不能为空");
        codes.put("2", "手机号码格式错误");
        codes.put("3", "会员手机号码有误");
        codes.put("4", "会员不存在");
        codes.put("5", "手机验证码有误");
        codes.put("6", "异常请求");

        return new ErrorMessages(codes);
    }

    public static ErrorMessages changePhoneMessages() {
        HashMap<String, String> codes = new HashMap<>();
        codes.put("1", "原手机号码不能为空");
        codes.put("2", "原手机格式有误");
        codes.put("3", "会员手机号码有误");
        codes.put("4", "会员不存在");
        codes.put("5", "手机验证码有误");
        codes.put("6", "异常请求");
        codes.put("7", "手机验证码不能为空");
        codes.put("8", "原手机和新手机一样");
        codes.put("9", "新手机号码不能为空");
        codes.put("10", "会员未登陆");
        codes.put("11", "新手机号码格式有误");
        codes.put("12", "新手机已被绑定过");
        codes.put("13", "非法请求");
        codes.put("14", "修改手机号码失败");

        return new ErrorMessages(codes);
    }

    /**
     * Withdrawal codes start at 2 and are sparse; 1, 3 and 8 to 10 are unmapped and reach
     * getMessage's fallback.
     */
    public static ErrorMessages withdrawMessages() {
        HashMap<String, String> codes = new HashMap<>();
        codes.put("2", "未开通资金账户");
        codes.put("4", "会员不存在");
        codes.put("5", "提现金额格式错误");
        codes.put("6", "异常请求");
        codes.put("7", "可提现资金不足");
        codes.put("11", "会员未绑定银行卡");
        codes.put("12", "银行卡在认证中");
        return new ErrorMessages(codes);
    }

    /**
     * Codes 2, 4 and 6 carry the same texts as in withdrawMessages; only these four codes are
     * mapped.
     */
    public static ErrorMessages rechargeMessages() {
        HashMap<String, String> codes = new HashMap<>();
        codes.put("2", "未开通资金账户");
        codes.put("4", "会员不存在");
        codes.put("5", "充值金额格式错误");
        codes.put("6", "异常请求");
        return new ErrorMessages(codes);
    }

    public static ErrorMessages changePasswordMessages() {
        HashMap<String, String> codes = new HashMap<>();
        codes.put("1", "手机号不能为空");
        codes.put("2", "手机号码格式错误");
        codes.put("3", "密码不一致");
        codes.put("4", "密码由6-12位字母或数字组成");
        codes.put("5", "修改密码失败");
        codes.put("6", "异常请求");
        codes.put("7", "非法请求");
        codes.put("8", "手机号码不存在");
        return new ErrorMessages(codes);
    }


    /**
     * Codes 1 to 12 are all mapped, so getMessage only falls back for codes outside that range.
     */
    public static ErrorMessages changeTradePasswordMessages() {
        HashMap<String, String> codes = new HashMap<>();
        codes.put("1", "原交易密码不能为空!");
        codes.put("2", "原交易密码由6-12位字符组成");
        codes.put("3", "原密码和新密码一样");
        codes.put("4", "会员不存在");
        codes.put("5", "新交易密码不能为空!");
        codes.put("6", "异常请求");
        codes.put("7", "新交易密码由6-12位字母和数字混合组成");
        codes.put("8", "确认密码不能为空!");
        codes.put("9", "新密码和确认密码不一致!");
        codes.put("10", "会员未登陆!");
        codes.put("11", "原交易密码错误");
        codes.put("12", "修改密码失败!");
        return new ErrorMessages(codes);
    }

    public static ErrorMessages resetPasswordMessages() {
        HashMap<String, String> codes = new HashMap<>();
        codes.put("1", "手机号码不能为空!");
        codes.put("2", "手机号码格式错误");
        codes.put("3", "密码不一致!!");
        codes.put("4", "由6-12位字母和数字混合组成");
        codes.put("5", "修改密码失败");
        codes.put("6", "手机号码与会员手机不一致");
        codes.put("7", "非法请求");
        codes.put("8", "手机号码不存在");
        codes.put("11", "会员不存在");
        return new ErrorMessages(codes);
    }

    public static ErrorMessages tradePasswordMessages() {
        HashMap<String, String> codes = new HashMap<>();
        codes.put("1", "交易密码不能为空!");
        codes.put("2", "由6-12位字母和数字混合");
        codes.put("3", "确认密码不能为空");
        codes.put("4", "会员不存在");
        codes.put("5", "密码不一致!");
        codes.put("6", "异常请求");
        codes.put("7", "会员已存在交易密码");
        codes.put("8", "手机号码不存在");
        codes.put("12", "修改密码失败");
        return new ErrorMessages(codes);
    }

    public static ErrorMessages realNameMessages() {
        HashMap<String, String> codes = new HashMap<>();
        codes.put("1", "身份证号不能为空");
        codes.put("2", "身份证号格式错误");
        codes.put("3", "真实姓名不能为空");
        codes.put("4", "会员不存在");
        codes.put("5", "密码不一致!");
        codes.put("6", "异常请求");
        codes.put("7", "真实姓名必须为2-15个字符");
        codes.put("8", "身份证号已经存在,请换一个重试");
        codes.put("9", "会员已经实名认证");
        return new ErrorMessages(codes);
    }

    public static ErrorMessages changeLoginPasswordMessages() {
        HashMap<String, String> codes = new HashMap<>();
        codes.put("1", "原登录密码不能为空!");
        codes.put("2", "原登录密码由6-12位字符组成");
        codes.put("3", "原密码和新密码一样");
        codes.put("4", "会员不存在");
        codes.put("5", "新登录密码不能为空!");
        codes.put("6", "异常请求");
        codes.put("7", "新登录密码由6-12位字符组成");
        codes.put("8", "确认密码不能为空!");
        codes.put("9", "新密码和确认密码不一致!");
        codes.put("10", "会员未登陆");
        codes.put("11", "原密码不对");
        codes.put("12", "修改密码失败");
        return new ErrorMessages(codes);
    }

    /**
     * Codes 1 to 10 are all mapped; code 6 covers an amount that is not a positive multiple of 50.
     */
    public static ErrorMessages investMessages() {
        HashMap<String, String> codes = new HashMap<>();
        codes.put("1", "交易密码未设置");
        codes.put("2", "交易密码错误");
        codes.put("3", "动态码错误");
        codes.put("4", "用户余额不足");
        codes.put("5", "可投资金额不足");
        codes.put("6", "金额必须大于0且为50的整数倍");
        codes.put("7", "不能投自己的标");
        codes.put("8", "标已过期");
        codes.put("9", "内部错误");
        codes.put("10", "非法请求");
        return new ErrorMessages(codes);
    }

    public static ErrorMessages bankCardMessages() {
        HashMap<String, String> codes = new HashMap<>();
        codes.put("1", "银行不能为空");
        codes.put("2", "省不能为空");
        codes.put("3", "市不能为空");
        codes.put("4", "会员不存在");
        codes.put("5", "开户行不能为空'");
        codes.put("6", "异常请求");
        codes.put("7", "卡号由12-21位字母或数字组成");
        codes.put("8", "卡号已经存在");
        codes.put("9", "会员未做实名认证");
        codes.put("10", "会员未登陆");
        return new ErrorMessages(codes);
    }

    /**
     * Only codes 6 and 11 are mapped; any other code gets the generic text.
     */
    public static ErrorMessages operationMessages() {
        HashMap<String, String> codes = new HashMap<>();
        codes.put("6", "异常请求");
        codes.put("11", "操作失败");
        return new ErrorMessages(codes);
    }

    /**
     * Code 1 maps to the amount-format message asking for a multiple of 50, and code 10 to the
     * not-logged-in message.
     */
    public static ErrorMessages amountMessages() {
        HashMap<String, String> codes = new HashMap<>();
        codes.put("1", "金额格式错误,请输入50的倍数");
        codes.put("10", "会员未登陆");
        return new ErrorMessages(codes);
    }

    public static ErrorMessages accountOpenMessages() {
        HashMap<String, String> codes = new HashMap<>();
        codes.put("2", "已开通资金账户");
        codes.put("3", "实名认证信息有误");
        codes.put("4", "会员不存在");
        codes.put("6", "异常请求");
        return new ErrorMessages(codes);
    }

    /**
     * Holds the same texts as withdrawMessages for codes 2, 4, 6, 11 and 12, without the
     * amount-related codes 5 and 7.
     */
    public static ErrorMessages bankCardBindMessages() {
        HashMap<String, String> codes = new HashMap<>();
        codes.put("2", "未开通资金账户");
        codes.put("4", "会员不存在");
        codes.put("6", "异常请求");
        codes.put("11", "会员未绑定银行卡");
        codes.put("12", "银行卡在认证中");
        return new ErrorMessages(codes);
    }


    /**
     * Has no entries, so getMessage on this instance always returns "错误码 " plus the code.
     */
    public static ErrorMessages emptyMessages() {
        HashMap<String, String> codes = new HashMap<>();
        return new ErrorMessages(codes);
    }
}
