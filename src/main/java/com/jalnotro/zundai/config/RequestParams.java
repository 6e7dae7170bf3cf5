/*
 * Builds the JSON request bodies, one static factory per request shape, each starting from a fresh
 * JSONObject. Most factories pass the body through withSignature, which adds an app id, the
 * current time in milliseconds and a digest computed from that time alone. Because of this, the
 * sign does not depend on the other fields, and signing before or after the other puts yields the
 * same values. A few builders add no signature at all. A JSONException is printed and the body
 * built so far is still returned, so no factory returns null.
 */
package com.jalnotro.zundai.config;

import android.text.TextUtils;

import com.jalnotro.zundai.login.bean.LoginInfo;
import com.jalnotro.zundai.util.Encryptor;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestParams {

    /**
     * The digest input is "android&", then the timestamp, then "&", then the fixed secret text.
     * For timestamp 1234 that is "android&1234&" followed by the secret, handed to
     * Encryptor.digest. withSignature sends this same timestamp beside the result, so the pair
     * stays consistent.
     */
    private static String createSign(long timestamp) {
        String sign = timestamp + "&YOUR_SIGN_SECRET";
        sign = Encryptor.digest("android&" + sign);
        return sign;
    }

    /**
     * Signed version-check body with mobileType "0" and the integer version code as given.
     */
    public static JSONObject versionParams(int currentVersion) {
        JSONObject body = new JSONObject();
        try {
            body = withSignature(body);
            body.put("mobileType", "0");
            body.put("currentVersion", currentVersion);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body;
    }

    public static JSONObject loginParams(LoginInfo loginInfo) {
        JSONObject body = new JSONObject();
        try {
            body = withSignature(body);
            // loginInfo must be non-null. A password flagged as encrypted goes in unchanged,
            // otherwise it is passed through Encryptor.encrypt here, so an already encrypted
            // password without the flag would be encrypted twice.
            body.put("userName", loginInfo.getName());
            if (loginInfo.isEncrypted()) {
                body.put("password", loginInfo.getPsw());
            } else {
                body.put("password", Encryptor.encrypt(loginInfo.getPsw()));
            }
            body.put("deviceType","2");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body;
    }

    /**
     * Unsigned. The userToken key is added only for a non-empty token, so a null or "" token
     * yields an empty object.
     */
    public static JSONObject optionalTokenParams(String optionalToken) {
        JSONObject body = new JSONObject();
        try {
            if (!TextUtils.isEmpty(optionalToken)) {
                body.put("userToken", optionalToken);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body;
    }

    /**
     * The type is fixed at 1, and count and pageNum are sent exactly as given with no range check,
     * so page numbering follows whatever the caller passes.
     */
    public static JSONObject pagedListParams(String token, int pageSize, int page) {
        JSONObject body = new JSONObject();
        try {
            body.put("userToken", token);
            body.put("count", pageSize);
            body.put("pageNum", page);
            body.put("type",1);
            body = withSignature(body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body;
    }


    /**
     * The parameter order here is pageNum before pageSize, the reverse of pagedListParams and
     * investListParams, so swapped int arguments compile without complaint.
     */
    public static JSONObject filteredPageParams(String token, int pageNum, int pageSize, int filter) {
        JSONObject body = new JSONObject();
        try {
            body.put("userToken", token);
            body.put("pageNum", pageNum);
            body.put("count", pageSize);
            body.put("filter", filter);
            body = withSignature(body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body;
    }


    /**
     * investStatus is sent as the given string, not as a number.
     */
    public static JSONObject investListParams(String token, int pageSize, int pageNum, String type) {
        JSONObject body = new JSONObject();
        try {
            body.put("userToken", token);
            body.put("count", pageSize);
            body.put("pageNum", pageNum);
            body.put("investStatus", type);
            body = withSignature(body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body;
    }

    /**
     * Signed body for an SMS code request, with type passed through as a string.
     */
    public static JSONObject smsParams(String mobile, String type) {
        JSONObject body = new JSONObject();
        try {
            body = withSignature(body);
            body.put("mobile", mobile);
            body.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body;
    }

    /**
     * Both passwords go in as given, with no Encryptor call and no check that they match.
     */
    public static JSONObject resetLoginPswParams(String phone, String psw, String repeatPsw) {
        JSONObject body = new JSONObject();
        try {
            body = withSignature(body);
            body.put("mobile", phone);
            body.put("password", psw);
            body.put("confirmPassword", repeatPsw);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body;
    }

    /**
     * The token is optional here: when it is empty, the userToken key is left out rather than sent
     * as an empty string.
     */
    public static JSONObject feedbackParams(String userToken, String msg, String contact, int currentVersion) {
        JSONObject body = new JSONObject();
        try {
            body = withSignature(body);
            body.put("mobileType", "0");
            body.put("currentVersion", currentVersion);
            body.put("msg", msg);
            body.put("contact", contact);
            if (!TextUtils.isEmpty(userToken)) {
                body.put("userToken", userToken);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body;
    }

    /**
     * The phone number goes under mobileNums, not mobile as in resetLoginPswParams, so the two
     * reset bodies are not interchangeable.
     */
    public static JSONObject resetTradePswParams(String userToken, String mobile, String psw, String repeatPsw) {
        JSONObject body = new JSONObject();
        try {
            body.put("userToken", userToken);
            body = withSignature(body);
            body.put("mobileNums", mobile);
            body.put("password", psw);
            body.put("confirmPassword", repeatPsw);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body;
    }

    /**
     * intention is always 0 in this body.
     */
    public static JSONObject signUpParams(String nick, String psw, String confirmPsw, String mobile, String verifyCode) {
        JSONObject body = new JSONObject();
        try {
            body.put("nickName", nick);
            body.put("password", psw);
            body.put("confirmPassword", confirmPsw);
            body.put("mobile", mobile);
            body.put("verifyCode", verifyCode);
            body.put("intention",0);
            body = withSignature(body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body;
    }

    /**
     * The branch name is sent under openAccountBank and the card number under card.
     */
    public static JSONObject bindBankCardParams(String token, String bankId, String provinceId, String cityId, String bankBranchName, String cardNum) {
        JSONObject body = new JSONObject();
        try {
            body.put("userToken", token);
            body.put("bankId", bankId);
            body.put("provinceId", provinceId);
            body.put("cityId", cityId);
            body.put("openAccountBank", bankBranchName);
            body.put("card", cardNum);
            body = withSignature(body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body;
    }

    /**
     * Mutates and returns the same object it receives, so reassigning body to the result is
     * harmless. Any appId, timestamp or sign the caller put earlier is overwritten.
     */
    private static JSONObject withSignature(JSONObject body) {
        long timestamp = System.currentTimeMillis();
        try {
            body.put("appId", "android");
            body.put("timestamp", timestamp);
            body.put("sign", createSign(timestamp));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body;
    }


    /**
     * Unsigned, token only. org.json's put removes the key for a null value, so a null token gives
     * an empty object.
     */
    public static JSONObject tokenBody(String token) {
        JSONObject body = new JSONObject();
        try {
            body.put("userToken", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body;
    }

    /**
     * Signed body pairing a phone number with the typed code.
     */
    public static JSONObject verifyCodeParams(String mobile, String verifyCode) {
        JSONObject body = new JSONObject();
        try {
            body = withSignature(body);
            body.put("mobile", mobile);
            body.put("verifyCode", verifyCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body;
    }

    /**
     * Uses mobileNums like resetTradePswParams, and the verifyCODE argument goes under the
     * verifyCode key.
     */
    public static JSONObject verifyTradePswCodeParams(String userToken, String mobile, String verifyCODE) {
        JSONObject body = new JSONObject();
        try {
            body.put("userToken", userToken);
            body = withSignature(body);
            body.put("mobileNums", mobile);
            body.put("verifyCode", verifyCODE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body;
    }


    /**
     * Old and new number travel together with a single code.
     */
    public static JSONObject changeMobileParams(String userToken, String oldMoible, String newMobile, String verifyCODE) {
        JSONObject body = new JSONObject();
        try {
            body.put("userToken", userToken);
            body.put("oldMobile", oldMoible);
            body.put("newMobile", newMobile);
            body.put("verifyCode", verifyCODE);
            body = withSignature(body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body;
    }

    /**
     * Produces the same keys as userTokenParams, tokenSignedParams, tokenOnlyParams,
     * sessionSignedParams and logoutParams: the token plus the three signature fields.
     */
    public static JSONObject signedTokenParams(String userToken) {
        JSONObject body = new JSONObject();
        try {
            body.put("userToken", userToken);
            body = withSignature(body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body;
    }

    /**
     * Unsigned; carries only the token and investId.
     */
    public static JSONObject investDetailParams(String investId, String userToken) {
        JSONObject body = new JSONObject();
        try {
            body.put("userToken", userToken);
            body.put("investId", investId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body;
    }

    /**
     * Unsigned. actionType "0" here versus "1" in recordPageParams is the field that sets the two
     * bodies apart, and count and sortType are strings rather than numbers.
     */
    public static JSONObject recordListParams(String userToken, String count, String sortType) {
        JSONObject body = new JSONObject();
        try {
            if (!TextUtils.isEmpty(userToken)) {
                body.put("userToken", userToken);
            }
            body.put("actionType", "0");
            body.put("count", count);
            body.put("sortType", sortType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body;
    }

    /**
     * Same keys and signing as updatePasswordParams.
     */
    public static JSONObject changePasswordParams(String userToken, String oldPsw, String newPsw, String verifyPsw) {
        JSONObject body = new JSONObject();
        try {
            body.put("userToken", userToken);
            body.put("oldPassword", oldPsw);
            body.put("password", newPsw);
            body.put("confirmPassword", verifyPsw);
            body = withSignature(body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body;
    }

    public static JSONObject userTokenParams(String userToken) {
        JSONObject body = new JSONObject();
        try {
            body.put("userToken", userToken);
            body = withSignature(body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body;
    }

    /**
     * No token. The investment id goes under id, unlike investMoneyParams which uses investId, and
     * the amount under money as a string.
     */
    public static JSONObject investAmountParams(String investId, String amount) {
        JSONObject body = new JSONObject();
        try {
            body.put("id", investId);
            body.put("money", amount);
            body = withSignature(body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body;
    }

    /**
     * count and pageNum are strings here, whereas pagedListParams sends ints.
     */
    public static JSONObject recordPageParams(String userToken, String pageSize, String pageNum) {
        JSONObject body = new JSONObject();
        try {
            if (!TextUtils.isEmpty(userToken)) {
                body.put("userToken", userToken);
            }
            body.put("actionType", "1");
            body.put("count", pageSize);
            body.put("pageNum", pageNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body;
    }

    public static JSONObject updatePasswordParams(String userToken, String oldPsw, String newPsw, String verifyPsw) {
        JSONObject body = new JSONObject();
        try {
            body.put("userToken", userToken);
            body.put("oldPassword", oldPsw);
            body.put("password", newPsw);
            body.put("confirmPassword", verifyPsw);
            body = withSignature(body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body;
    }

    /**
     * Token body with type fixed at 2, against 1 in pagedListParams.
     */
    public static JSONObject typedTokenParams(String userToken) {
        JSONObject body = new JSONObject();
        try {
            body.put("userToken", userToken);
            body.put("type", 2);
            body = withSignature(body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body;
    }

    /**
     * The amount stays a string, so its formatting is exactly what the caller supplied.
     */
    public static JSONObject cashAmountParams(String amount, String userToken) {
        JSONObject body = new JSONObject();
        try {
            body.put("cash", amount);
            body.put("userToken", userToken);
            body = withSignature(body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body;
    }

    /**
     * Unsigned; carries the token, investId and money as given.
     */
    public static JSONObject investMoneyParams(String investId,String money,String userToken) {
        JSONObject body = new JSONObject();
        try {
            body.put("userToken", userToken);
            body.put("investId", investId);
            body.put("money", money);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body;
    }

    public static JSONObject tokenSignedParams(String userToken) {
        JSONObject body = new JSONObject();
        try {
            body.put("userToken", userToken);
            body = withSignature(body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body;
    }

    /**
     * The message id goes under the plain key id.
     */
    public static JSONObject messageIdParams(String userToken, String msgId) {
        JSONObject body = new JSONObject();
        try {
            body.put("userToken", userToken);
            body.put("id",msgId);
            body = withSignature(body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body;
    }

    /**
     * Same as changeMobileParams without newMobile.
     */
    public static JSONObject oldMobileVerifyParams(String userToken, String oldMoible, String verifyCODE) {
        JSONObject body = new JSONObject();
        try {
            body.put("userToken", userToken);
            body.put("oldMobile", oldMoible);
            body.put("verifyCode", verifyCODE);
            body = withSignature(body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body;
    }

    public static JSONObject tokenOnlyParams(String userToken) {
        JSONObject body = new JSONObject();
        try {
            body.put("userToken", userToken);
            body=withSignature(body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body;
    }

    /**
     * Signed token body with the chosen provinceId as a string.
     */
    public static JSONObject provinceParams(String userToken, String provinceId) {
        JSONObject body = new JSONObject();
        try {
            body.put("userToken", userToken);
            body.put("provinceId", provinceId);
            body = withSignature(body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body;
    }

    /**
     * Both copies of the new password go in as given, with no encryption or match check.
     */
    public static JSONObject setTradePswParams(String userToken, String psw, String cPsw) {
        JSONObject body = new JSONObject();
        try {
            body.put("userToken", userToken);
            body.put("password", psw);
            body.put("confirmPassword", cPsw);
            body = withSignature(body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body;
    }

    public static JSONObject sessionSignedParams(String userToken) {
        JSONObject body = new JSONObject();
        try {
            body.put("userToken", userToken);
            body = withSignature(body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body;
    }

    /**
     * Same keys as cashAmountParams; only the insertion order differs.
     */
    public static JSONObject withdrawCashParams(String userToken, String cash) {
        JSONObject body = new JSONObject();
        try {
            body.put("userToken", userToken);
            body.put("cash", cash);
            body = withSignature(body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body;
    }

    /*实名认证参数*/
    public static JSONObject realNameParams(String userToken, String name, String IdNum) {
        JSONObject body = new JSONObject();
        try {
            body.put("userToken", userToken);
            body.put("realName", name);
            body.put("identifyCode", IdNum);
            body = withSignature(body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body;
    }

    /**
     * Signed token body, identical in content to signedTokenParams.
     */
    public static JSONObject logoutParams(String userToken) {
        JSONObject body = new JSONObject();
        try {
            body.put("userToken", userToken);
            body = withSignature(body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body;
    }

}
