/*
 * Stand-in for the app's lending backend (the /mobile/* JSON API and the pay, recharge, withdraw
 * and open-account pages it hands out), for tests and the start example. Everything is kept in
 * memory and lost at exit; only the catalogue (products, banks, provinces and cities, the latest
 * app version) comes from the data file catalogue.json beside this class. Runs reach it through
 * the JVM's proxy setting: tests set http.proxyHost/http.proxyPort to 127.0.0.1 and getPort(), so
 * every http:// request the app makes lands here; it answers by the path's end, whatever host the
 * app named, and builds the URLs it hands out from the request's Host header. SMS codes are not
 * sent anywhere: each is printed to System.out and kept for lastSmsCode (the phone's inbox).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

public class LendingServer implements HttpHandler {

    private static final String MOBILE = "^1\\d{10}$";
    private static final String LOGIN_PSW = "^[A-Za-z0-9]{6,12}$";
    private static final String ANY_PSW = "^.{6,12}$";
    private static final String TRADE_PSW = "^(?=.*[A-Za-z])(?=.*\\d)[A-Za-z0-9]{6,12}$";
    /** Calls whose error table is phoneVerifyMessages or resetPasswordMessages: "7" = bad request there. */
    private static final Set<String> SIGN_SEVEN = new HashSet<String>(Arrays.asList(
            "resetLoginPwd1", "findCashPwd1", "findCashPwd2"));
    private static final Set<String> NEED_TOKEN = new HashSet<String>(Arrays.asList(
            "getUserInfo", "getSafeMsg", "bankCardList", "addBankCard", "setCashPwd", "editCashPwd",
            "editLoginPwd", "editMobile1", "editMobile2", "identifyAuth", "findCashPwd1", "findCashPwd2",
            "getCashInfo", "withDraw", "recharge", "openAccount", "investNow", "myInvestList",
            "myIncome", "msgList", "readMsg"));
    private static final List<String> SMS_TYPES = Arrays.asList(
            "zd_zcyzm", "zd_czmm", "zd_zhtxmm", "zd_xgsj", "zd_xgsjx");
    /** A 1x1 PNG, served for every bank logo. */
    private static final byte[] LOGO = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");

    private HttpServer http;
    private final Random random = new Random();
    private final List<JsonObject> products = new ArrayList<JsonObject>();
    private final JsonArray banks;
    private final JsonArray provinces;
    private final JsonObject update;
    private final List<User> users = new ArrayList<User>();
    private final Map<String, User> sessions = new HashMap<String, User>();
    private final Map<String, String> codes = new HashMap<String, String>();
    private final Map<String, String> inbox = new HashMap<String, String>();
    private final Set<String> resetVerified = new HashSet<String>();
    private final Map<String, Op> ops = new HashMap<String, Op>();
    private final Map<String, String> lastSort = new HashMap<String, String>();
    private final List<String> feedback = new ArrayList<String>();
    private int nextId = 1;
    private String base;

    static class User {
        String name, mobile, psw, tradePsw, realName, idCode, token;
        int openAccount;
        BigDecimal balance = BigDecimal.ZERO;
        JsonObject bank;
        String card, branch, provinceId, cityId;
        boolean tradeResetVerified, oldMobileVerified;
        final List<JsonObject> incomes = new ArrayList<JsonObject>();
        final List<Invest> invests = new ArrayList<Invest>();
        final List<JsonObject> messages = new ArrayList<JsonObject>();
    }

    static class Invest {
        JsonObject product;
        BigDecimal money, expectProfit;
        String startDate, endDate;
    }

    /** A money operation waiting for its page to be opened. */
    static class Op {
        String kind, result;
        User user;
        BigDecimal money;
        JsonObject product;
    }

    public LendingServer() {
        InputStream in = LendingServer.class.getResourceAsStream("catalogue.json");
        JsonObject data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement p : data.getAsJsonArray("products")) {
            products.add(p.getAsJsonObject());
        }
        banks = data.getAsJsonArray("banks");
        provinces = data.getAsJsonArray("provinces");
        update = data.getAsJsonObject("update");
    }

    public void start() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this);
        http.start();
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** The last code sent to this mobile for this SMS type (e.g. "zd_zcyzm"), or null. */
    public synchronized String lastSmsCode(String mobile, String type) {
        return inbox.get(mobile + "|" + type);
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String[] seg = ex.getRequestURI().getPath().split("/");
        String name = seg.length > 0 ? seg[seg.length - 1] : "";
        String dir = seg.length > 1 ? seg[seg.length - 2] : "";
        byte[] body = null;
        String type = "text/html; charset=utf-8";
        synchronized (this) {
            base = "http://" + ex.getRequestHeaders().getFirst("Host");
            if ("mobile".equals(dir)) {
                JsonObject reply;
                try {
                    String text = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
                    JsonElement q = JsonParser.parseString(text.isEmpty() ? "{}" : text);
                    reply = api(name, q.isJsonObject() ? q.getAsJsonObject() : new JsonObject());
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    reply = err("6");
                }
                if (reply != null) {
                    body = reply.toString().getBytes(StandardCharsets.UTF_8);
                    type = "application/json; charset=utf-8";
                }
            } else if ("page".equals(dir) && ops.containsKey(name)) {
                body = pageHtml(ops.get(name)).getBytes(StandardCharsets.UTF_8);
            } else if ("logo".equals(dir) && isLogo(ex.getRequestURI().getPath())) {
                body = LOGO;
                type = "image/png";
            } else if ("apk".equals(dir) && update.get("downloadUrl").getAsString().endsWith("/" + name)) {
                body = "PK\u0003\u0004 stand-in apk".getBytes(StandardCharsets.ISO_8859_1);
                type = "application/vnd.android.package-archive";
            }
        }
        int status = body == null ? 404 : 200;
        if (body == null) {
            body = "not found".getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    private JsonObject api(String name, JsonObject q) {
        if (q.has("sign") && !md5("android&" + str(q, "timestamp") + "&YOUR_SIGN_SECRET").equals(str(q, "sign"))) {
            return err(SIGN_SEVEN.contains(name) ? "7" : "6");
        }
        User u = sessions.get(str(q, "userToken"));
        if (u == null && NEED_TOKEN.contains(name)) {
            return err("10");
        }
        if ("userLogin".equals(name)) return login(q);
        if ("register".equals(name)) return register(q);
        if ("getDynamicCode".equals(name)) return sendSms(q);
        if ("resetLoginPwd1".equals(name)) return resetStep1(q);
        if ("resetLoginPwd2".equals(name)) return resetStep2(q);
        if ("findCashPwd1".equals(name)) return findCashStep1(u, q);
        if ("findCashPwd2".equals(name)) return findCashStep2(u, q);
        if ("setCashPwd".equals(name)) return setCashPwd(u, q);
        if ("editCashPwd".equals(name)) return editCashPwd(u, q);
        if ("editLoginPwd".equals(name)) return editLoginPwd(u, q);
        if ("editMobile1".equals(name)) return editMobile1(u, q);
        if ("editMobile2".equals(name)) return editMobile2(u, q);
        if ("identifyAuth".equals(name)) return identifyAuth(u, q);
        if ("getUserInfo".equals(name)) return ok("userInfo", userInfo(u));
        if ("getSafeMsg".equals(name)) return safeMsg(u);
        if ("bankCardList".equals(name)) return bankCard(u);
        if ("bankList".equals(name)) return list(logoUrls(banks));
        if ("provinceList".equals(name)) return list(areas(provinces));
        if ("cityList".equals(name)) return list(cities(str(q, "provinceId")));
        if ("addBankCard".equals(name)) return addBankCard(u, q);
        if ("getCashInfo".equals(name)) return cashInfo(u);
        if ("withDraw".equals(name)) return withdraw(u, q);
        if ("recharge".equals(name)) return recharge(u, q);
        if ("openAccount".equals(name)) return openAccount(u);
        if ("getRecommendList".equals(name)) return recommend();
        if ("investList".equals(name)) return investList(q);
        if ("getInvestDetail".equals(name)) return investDetail(q);
        if ("calculate".equals(name)) return calculate(q);
        if ("investNow".equals(name)) return investNow(u, q);
        if ("myInvestList".equals(name)) return myInvests(u, q);
        if ("myIncome".equals(name)) return myIncome(u, q);
        if ("msgList".equals(name)) return messages(u, q);
        if ("readMsg".equals(name)) return readMessage(u, q);
        if ("checkUpdate".equals(name)) return checkUpdate(q);
        if ("advice".equals(name)) return advice(q);
        return null;
    }

    // ---- users and passwords ----

    private JsonObject login(JsonObject q) {
        String name = str(q, "userName");
        String psw = str(q, "password");
        if (name.isEmpty()) return err("1");
        if (psw.isEmpty()) return err("2");
        User u = byName(name);
        if (u == null) u = byMobile(name);
        if (u == null || !u.psw.equals(psw)) return err("4");
        return ok("userToken", newSession(u));
    }

    private JsonObject register(JsonObject q) {
        String name = str(q, "nickName"), psw = str(q, "password"), confirm = str(q, "confirmPassword");
        String mobile = str(q, "mobile"), code = str(q, "verifyCode"), intention = str(q, "intention");
        if (name.isEmpty()) return err("1");
        if (!name.matches("^[A-Za-z]\\w{5,19}$")) return err("2");
        if (byName(name) != null) return err("3");
        if (psw.isEmpty()) return err("4");
        if (confirm.isEmpty()) return err("5");
        if (!psw.equals(confirm)) return err("7");
        if (mobile.isEmpty()) return err("8");
        if (!mobile.matches(MOBILE)) return err("9");
        if (!"0".equals(intention) && !"1".equals(intention)) return err(intention.isEmpty() ? "12" : "11");
        if (code.isEmpty()) return err("13");
        if (!code.equals(codes.get(mobile + "|zd_zcyzm"))) return err("14");
        if (byMobile(mobile) != null) return err("16");
        codes.remove(mobile + "|zd_zcyzm");
        User u = new User();
        u.name = name;
        u.mobile = mobile;
        u.psw = encrypt(psw);
        users.add(u);
        message(u, "注册成功", "欢迎您注册成为会员，请完成实名认证并开通资金托管账户后投资。");
        return ok("userToken", newSession(u));
    }

    private JsonObject sendSms(JsonObject q) {
        String mobile = str(q, "mobile"), type = str(q, "type");
        if (!mobile.matches(MOBILE)) return err("3");
        if (!SMS_TYPES.contains(type)) return err("4");
        boolean fresh = "zd_zcyzm".equals(type) || "zd_xgsjx".equals(type);
        if (fresh && byMobile(mobile) != null) return err("5");
        if (!fresh && byMobile(mobile) == null) return err("7");
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile + "|" + type, code);
        inbox.put(mobile + "|" + type, code);
        System.out.println("[LendingServer] SMS " + type + " to " + mobile + ": " + code);
        return ok();
    }

    private JsonObject resetStep1(JsonObject q) {
        String mobile = str(q, "mobile"), code = str(q, "verifyCode");
        if (mobile.isEmpty()) return err("1");
        if (!mobile.matches(MOBILE)) return err("2");
        if (code.isEmpty()) return err("3");
        if (byMobile(mobile) == null) return err("6");
        if (!code.equals(codes.get(mobile + "|zd_czmm"))) return err("4");
        codes.remove(mobile + "|zd_czmm");
        resetVerified.add(mobile);
        return ok();
    }

    private JsonObject resetStep2(JsonObject q) {
        String mobile = str(q, "mobile"), psw = str(q, "password");
        if (mobile.isEmpty()) return err("1");
        if (!mobile.matches(MOBILE)) return err("2");
        if (!psw.equals(str(q, "confirmPassword"))) return err("3");
        if (!psw.matches(LOGIN_PSW)) return err("4");
        User u = byMobile(mobile);
        if (u == null) return err("8");
        if (!resetVerified.remove(mobile)) return err("7");
        u.psw = encrypt(psw);
        return ok();
    }

    private JsonObject findCashStep1(User u, JsonObject q) {
        String mobile = str(q, "mobileNums"), code = str(q, "verifyCode");
        if (mobile.isEmpty()) return err("1");
        if (!mobile.matches(MOBILE)) return err("2");
        if (code.isEmpty()) return err("3");
        if (!mobile.equals(u.mobile)) return err("6");
        if (!code.equals(codes.get(mobile + "|zd_zhtxmm"))) return err("4");
        codes.remove(mobile + "|zd_zhtxmm");
        u.tradeResetVerified = true;
        return ok();
    }

    private JsonObject findCashStep2(User u, JsonObject q) {
        String mobile = str(q, "mobileNums"), psw = str(q, "password");
        if (mobile.isEmpty()) return err("1");
        if (!mobile.matches(MOBILE)) return err("2");
        if (!psw.equals(str(q, "confirmPassword"))) return err("3");
        if (!psw.matches(TRADE_PSW)) return err("4");
        if (byMobile(mobile) == null) return err("8");
        if (!mobile.equals(u.mobile)) return err("6");
        if (!u.tradeResetVerified) return err("7");
        u.tradeResetVerified = false;
        u.tradePsw = psw;
        return ok();
    }

    private JsonObject setCashPwd(User u, JsonObject q) {
        String psw = str(q, "password"), confirm = str(q, "confirmPassword");
        if (psw.isEmpty()) return err("1");
        if (!psw.matches(TRADE_PSW)) return err("2");
        if (confirm.isEmpty()) return err("3");
        if (!psw.equals(confirm)) return err("5");
        if (u.tradePsw != null) return err("7");
        u.tradePsw = psw;
        return ok();
    }

    private JsonObject editCashPwd(User u, JsonObject q) {
        String old = str(q, "oldPassword"), psw = str(q, "password"), confirm = str(q, "confirmPassword");
        if (old.isEmpty()) return err("1");
        if (!old.matches(ANY_PSW)) return err("2");
        if (old.equals(psw)) return err("3");
        if (psw.isEmpty()) return err("5");
        if (!psw.matches(TRADE_PSW)) return err("7");
        if (confirm.isEmpty()) return err("8");
        if (!psw.equals(confirm)) return err("9");
        if (!old.equals(u.tradePsw)) return err("11");
        u.tradePsw = psw;
        return ok();
    }

    private JsonObject editLoginPwd(User u, JsonObject q) {
        String old = str(q, "oldPassword"), psw = str(q, "password"), confirm = str(q, "confirmPassword");
        if (old.isEmpty()) return err("1");
        if (!old.matches(ANY_PSW)) return err("2");
        if (old.equals(psw)) return err("3");
        if (psw.isEmpty()) return err("5");
        if (!psw.matches(ANY_PSW)) return err("7");
        if (confirm.isEmpty()) return err("8");
        if (!psw.equals(confirm)) return err("9");
        if (!encrypt(old).equals(u.psw)) return err("11");
        u.psw = encrypt(psw);
        return ok();
    }

    private JsonObject editMobile1(User u, JsonObject q) {
        String mobile = str(q, "oldMobile"), code = str(q, "verifyCode");
        if (mobile.isEmpty()) return err("1");
        if (!mobile.matches(MOBILE)) return err("2");
        if (!mobile.equals(u.mobile)) return err("3");
        if (code.isEmpty() || !code.equals(codes.get(mobile + "|zd_xgsj"))) return err("5");
        codes.remove(mobile + "|zd_xgsj");
        u.oldMobileVerified = true;
        return ok();
    }

    private JsonObject editMobile2(User u, JsonObject q) {
        String old = str(q, "oldMobile"), mobile = str(q, "newMobile"), code = str(q, "verifyCode");
        if (old.isEmpty()) return err("1");
        if (!old.matches(MOBILE)) return err("2");
        if (!old.equals(u.mobile)) return err("3");
        if (!u.oldMobileVerified) return err("13");
        if (mobile.isEmpty()) return err("9");
        if (!mobile.matches(MOBILE)) return err("11");
        if (mobile.equals(old)) return err("8");
        if (byMobile(mobile) != null) return err("12");
        if (code.isEmpty()) return err("7");
        if (!code.equals(codes.get(mobile + "|zd_xgsjx"))) return err("5");
        codes.remove(mobile + "|zd_xgsjx");
        u.oldMobileVerified = false;
        u.mobile = mobile;
        return ok();
    }

    private JsonObject identifyAuth(User u, JsonObject q) {
        String name = str(q, "realName"), id = str(q, "identifyCode");
        if (id.isEmpty()) return err("1");
        if (!id.matches("^(\\d{15}|\\d{17}[\\dXx])$")) return err("2");
        if (name.isEmpty()) return err("3");
        if (name.length() < 2 || name.length() > 15) return err("7");
        for (User other : users) {
            if (other != u && id.equalsIgnoreCase(other.idCode)) return err("8");
        }
        if (u.realName != null) return err("9");
        u.realName = name;
        u.idCode = id;
        return ok();
    }

    private String newSession(User u) {
        sessions.remove(u.token);
        u.token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(u.token, u);
        return u.token;
    }

    // ---- account ----

    private JsonObject userInfo(User u) {
        BigDecimal invested = BigDecimal.ZERO, expect = BigDecimal.ZERO, total = BigDecimal.ZERO;
        for (Invest i : u.invests) {
            invested = invested.add(i.money);
            if (status(i.product) == 7) {
                total = total.add(i.expectProfit);
            } else {
                expect = expect.add(i.expectProfit);
            }
        }
        return obj("balance", money(u.balance), "bankCardNum", u.card == null ? "0" : "1",
                "expectProfit", money(expect), "investMoney", money(invested),
                "investTimes", String.valueOf(u.invests.size()), "isOpenAccount", u.openAccount,
                "mobileNum", u.mobile, "securityLevel", level(u), "totalProfit", money(total),
                "userName", u.name);
    }

    private JsonObject safeMsg(User u) {
        return ok("isNameVerify", u.realName != null ? 1 : 0, "isPhoneVerify", 1, "isSetLoginPsw", 1,
                "isSetCashPsw", u.tradePsw != null ? 1 : 0, "isOpenAccount", u.openAccount,
                "realName", u.realName, "identifyCode", u.idCode, "safeLevel", level(u));
    }

    private String level(User u) {
        return String.valueOf(1 + (u.realName != null ? 1 : 0) + (u.tradePsw != null ? 1 : 0));
    }

    private JsonObject bankCard(User u) {
        if (u.card == null) return err("11");
        return ok("bankName", u.bank.get("bankName").getAsString(),
                "bankSrc", base + u.bank.get("bankImgUrl").getAsString(),
                "cardNo", u.card, "cardStatus", "VERIFIED");
    }

    private JsonObject addBankCard(User u, JsonObject q) {
        JsonObject bank = find(banks, str(q, "bankId"));
        String card = str(q, "card");
        if (bank == null) return err("1");
        if (str(q, "provinceId").isEmpty()) return err("2");
        if (str(q, "cityId").isEmpty()) return err("3");
        if (str(q, "openAccountBank").isEmpty()) return err("5");
        if (!card.matches("^[A-Za-z0-9]{12,21}$")) return err("7");
        for (User other : users) {
            if (card.equals(other.card)) return err("8");
        }
        if (u.realName == null) return err("9");
        u.bank = bank;
        u.card = card;
        u.branch = str(q, "openAccountBank");
        u.provinceId = str(q, "provinceId");
        u.cityId = str(q, "cityId");
        return ok();
    }

    private JsonArray logoUrls(JsonArray list) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list) {
            JsonObject b = e.getAsJsonObject().deepCopy();
            b.addProperty("bankImgUrl", base + b.get("bankImgUrl").getAsString());
            out.add(b);
        }
        return out;
    }

    private boolean isLogo(String path) {
        for (JsonElement e : banks) {
            if (path.endsWith(e.getAsJsonObject().get("bankImgUrl").getAsString())) return true;
        }
        return false;
    }

    private JsonArray areas(JsonArray list) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list) {
            JsonObject a = e.getAsJsonObject();
            out.add(obj("id", a.get("id").getAsString(), "name", a.get("name").getAsString()));
        }
        return out;
    }

    private JsonArray cities(String provinceId) {
        JsonObject p = find(provinces, provinceId);
        return p == null ? new JsonArray() : areas(p.getAsJsonArray("cities"));
    }

    // ---- money: each call hands out a page; opening the page does the work ----

    private JsonObject cashInfo(User u) {
        return ok("balance", money(u.balance), "canWithdrawCash", money(u.balance),
                "availableAmount", money(u.balance), "freezeAmount", "0.00");
    }

    private JsonObject withdraw(User u, JsonObject q) {
        BigDecimal cash = amount(str(q, "cash"));
        if (u.openAccount != 2) return err("2");
        if (u.card == null) return err("11");
        if (cash == null || cash.signum() <= 0) return err("5");
        if (cash.compareTo(u.balance) > 0) return err("7");
        return ok("goUrl", newOp("withdraw", u, cash, null));
    }

    private JsonObject recharge(User u, JsonObject q) {
        BigDecimal cash = amount(str(q, "cash"));
        if (u.openAccount != 2) return err("2");
        if (cash == null || cash.signum() <= 0) return err("5");
        return ok("goUrl", newOp("recharge", u, cash, null));
    }

    private JsonObject openAccount(User u) {
        if (u.openAccount == 2) return err("2");
        if (u.realName == null) return err("3");
        u.openAccount = 1;
        return ok("goUrl", newOp("open", u, null, null));
    }

    private JsonObject investNow(User u, JsonObject q) {
        JsonObject p = product(str(q, "investId"));
        BigDecimal m = amount(str(q, "money"));
        if (p == null || status(p) != 3) return err("8");
        if (!fiftyMultiple(m)) return err("6");
        if (m.compareTo(u.balance) > 0) return err("4");
        if (m.compareTo(remain(p)) > 0) return err("5");
        return ok("epayUrl", newOp("invest", u, m, p), "money", money(m), "expectProfit", money(profit(p, m)));
    }

    private String newOp(String kind, User u, BigDecimal m, JsonObject p) {
        Op op = new Op();
        op.kind = kind;
        op.user = u;
        op.money = m;
        op.product = p;
        String id = kind + (nextId++);
        ops.put(id, op);
        return base + "/page/" + id;
    }

    /** Opening a page completes its operation once; later visits show the same result. */
    private String pageHtml(Op op) {
        User u = op.user;
        String title = "open".equals(op.kind) ? "开通托管账户" : "recharge".equals(op.kind) ? "充值"
                : "withdraw".equals(op.kind) ? "提现" : "支付";
        if (op.result == null && "open".equals(op.kind)) {
            u.openAccount = 2;
            message(u, "开户成功", "您的资金托管账户已开通。");
            op.result = "资金托管账户开通成功";
        } else if (op.result == null && "recharge".equals(op.kind)) {
            u.balance = u.balance.add(op.money);
            income(u, "充值", op.money, "账户充值");
            message(u, "充值成功", "您已成功充值 " + money(op.money) + " 元。");
            op.result = "充值成功：" + money(op.money) + " 元";
        } else if (op.result == null && "withdraw".equals(op.kind)) {
            if (op.money.compareTo(u.balance) > 0) {
                op.result = "提现失败：可提现资金不足";
            } else {
                u.balance = u.balance.subtract(op.money);
                income(u, "提现", op.money.negate(), "账户提现");
                message(u, "提现成功", "您已成功提现 " + money(op.money) + " 元。");
                op.result = "提现成功：" + money(op.money) + " 元";
            }
        } else if (op.result == null) {
            op.result = pay(op);
        }
        String buttons = "invest".equals(op.kind)
                ? "<button onclick=\"Android.onBackMyAccount()\">我的账户</button>"
                + "<button onclick=\"Android.onToInvestList()\">继续投资</button>"
                : "<button onclick=\"Android.onGoHistory()\">返回</button>";
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>"
                + "<h3>" + title + "</h3><p id=\"result\">" + op.result + "</p>" + buttons + "</body></html>";
    }

    private String pay(Op op) {
        User u = op.user;
        JsonObject p = op.product;
        if (status(p) != 3 || op.money.compareTo(remain(p)) > 0) return "支付失败：可投资金额不足";
        if (op.money.compareTo(u.balance) > 0) return "支付失败：用户余额不足";
        u.balance = u.balance.subtract(op.money);
        BigDecimal left = remain(p).subtract(op.money);
        p.addProperty("remainMoney", left.stripTrailingZeros().toPlainString());
        if (left.signum() == 0) p.addProperty("status", 4);
        p.addProperty("updateTime", now("yyyy-MM-dd HH:mm"));
        Invest i = new Invest();
        i.product = p;
        i.money = op.money;
        i.expectProfit = profit(p, op.money);
        Calendar c = Calendar.getInstance();
        i.startDate = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
        c.add(Calendar.MONTH, Integer.parseInt(p.get("duration").getAsString()));
        i.endDate = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
        u.invests.add(0, i);
        income(u, "投资", op.money.negate(), p.get("title").getAsString());
        message(u, "投资成功", "您已成功投资 " + p.get("title").getAsString() + " " + money(op.money) + " 元。");
        return "支付成功：" + money(op.money) + " 元";
    }

    private void income(User u, String type, BigDecimal m, String msg) {
        u.incomes.add(0, obj("date", now("yyyy-MM-dd HH:mm"), "money", money(m), "msg", msg, "type", type));
    }

    private JsonObject myIncome(User u, JsonObject q) {
        String filter = str(q, "filter");
        String type = "2".equals(filter) ? "收益" : "3".equals(filter) ? "充值" : "4".equals(filter) ? "提现" : null;
        JsonArray out = new JsonArray();
        for (JsonObject i : u.incomes) {
            if (type == null || type.equals(i.get("type").getAsString())) out.add(i);
        }
        return list(pageOf(out, q));
    }

    // ---- products ----

    private JsonObject recommend() {
        JsonArray out = new JsonArray();
        for (JsonObject p : products) {
            if (status(p) == 3) out.add(info(p));
        }
        return list(out);
    }

    /** sortType "0" all, "1" open to bid, "2" the rest; a next page (no sortType) keeps the caller's last one. */
    private JsonObject investList(JsonObject q) {
        String caller = str(q, "userToken");
        if (q.has("sortType")) lastSort.put(caller, str(q, "sortType"));
        String sort = lastSort.containsKey(caller) ? lastSort.get(caller) : "0";
        JsonArray out = new JsonArray();
        for (JsonObject p : products) {
            boolean open = status(p) == 3;
            if ("0".equals(sort) || open == "1".equals(sort)) out.add(info(p));
        }
        return list(pageOf(out, q));
    }

    private JsonObject investDetail(JsonObject q) {
        JsonObject p = product(str(q, "investId"));
        if (p == null) return err("1");
        JsonArray baseInfo = new JsonArray();
        baseInfo.add(kv("项目名称", p.get("title").getAsString()));
        baseInfo.add(kv("借款金额", p.get("borrowMoney").getAsString() + " 元"));
        baseInfo.add(kv("年化收益", p.get("profitRate").getAsString() + "%"));
        baseInfo.add(kv("借款期限", p.get("duration").getAsString() + " 个月"));
        baseInfo.add(kv("剩余金额", p.get("remainMoney").getAsString() + " 元"));
        baseInfo.add(kv("发布时间", p.get("createTime").getAsString()));
        JsonArray pledge = new JsonArray();
        if (p.has("pledge")) {
            for (Map.Entry<String, JsonElement> e : p.getAsJsonObject("pledge").entrySet()) {
                pledge.add(kv(e.getKey(), e.getValue().getAsString()));
            }
        }
        JsonArray loans = new JsonArray();
        for (User u : users) {
            int n = 0;
            for (Invest i : u.invests) {
                if (i.product == p) {
                    loans.add(kv(u.name.charAt(0) + "***" + " #" + (++n) + " " + i.startDate, money(i.money) + " 元"));
                }
            }
        }
        return ok("baseInfo", baseInfo, "pledgeCashdataRecords", pledge, "loanRecords", loans);
    }

    private JsonObject calculate(JsonObject q) {
        JsonObject p = product(str(q, "id"));
        BigDecimal m = amount(str(q, "money"));
        if (p == null || !fiftyMultiple(m)) return err("1");
        return ok("expectProfit", money(profit(p, m)));
    }

    private JsonObject myInvests(User u, JsonObject q) {
        String want = str(q, "investStatus");
        JsonArray out = new JsonArray();
        for (Invest i : u.invests) {
            String s = String.valueOf(status(i.product));
            if (!want.contains(s)) continue;
            BigDecimal had = "7".equals(s) ? i.expectProfit : BigDecimal.ZERO;
            out.add(obj("money", money(i.money), "expectProfit", money(i.expectProfit),
                    "havedProfit", money(had), "leftProfit", money(i.expectProfit.subtract(had)),
                    "startDate", i.startDate, "endDate", i.endDate, "investInfo", info(i.product), "status", s));
        }
        return list(pageOf(out, q));
    }

    private JsonObject info(JsonObject p) {
        JsonObject i = p.deepCopy();
        i.remove("pledge");
        return i;
    }

    private JsonObject product(String id) {
        for (JsonObject p : products) {
            if (p.get("id").getAsString().equals(id)) return p;
        }
        return null;
    }

    private int status(JsonObject p) {
        return p.get("status").getAsInt();
    }

    private BigDecimal remain(JsonObject p) {
        return new BigDecimal(p.get("remainMoney").getAsString());
    }

    /** money x yearly rate (a percentage) x months / 12 */
    private BigDecimal profit(JsonObject p, BigDecimal m) {
        return m.multiply(new BigDecimal(p.get("profitRate").getAsString()))
                .multiply(new BigDecimal(p.get("duration").getAsString()))
                .divide(new BigDecimal(1200), 2, RoundingMode.HALF_UP);
    }

    private boolean fiftyMultiple(BigDecimal m) {
        return m != null && m.signum() > 0 && m.remainder(new BigDecimal(50)).signum() == 0;
    }

    // ---- messages, update, feedback ----

    private void message(User u, String title, String content) {
        u.messages.add(0, obj("id", String.valueOf(nextId++), "title", title, "content", content,
                "time", now("yyyy-MM-dd HH:mm"), "status", "1"));
    }

    private int unread(User u) {
        int n = 0;
        for (JsonObject m : u.messages) {
            if (!"2".equals(m.get("status").getAsString())) n++;
        }
        return n;
    }

    private JsonObject messages(User u, JsonObject q) {
        if ("2".equals(str(q, "type"))) return ok("notReadNums", unread(u));
        JsonArray all = new JsonArray();
        for (JsonObject m : u.messages) all.add(m);
        JsonObject reply = list(pageOf(all, q));
        reply.addProperty("notReadNums", unread(u));
        return reply;
    }

    private JsonObject readMessage(User u, JsonObject q) {
        for (JsonObject m : u.messages) {
            if (m.get("id").getAsString().equals(str(q, "id"))) m.addProperty("status", "2");
        }
        return ok("notReadNums", unread(u));
    }

    private JsonObject checkUpdate(JsonObject q) {
        int latest = update.get("newVersion").getAsInt();
        String current = str(q, "currentVersion");
        return ok("haveNewVersion", !current.isEmpty() && Integer.parseInt(current) < latest,
                "newVersion", latest, "force", update.get("force").getAsBoolean(),
                "updateInfo", update.get("updateInfo").getAsString(),
                "downloadUrl", base + update.get("downloadUrl").getAsString());
    }

    private JsonObject advice(JsonObject q) {
        if (str(q, "msg").isEmpty()) return err("1");
        feedback.add(str(q, "msg") + " / " + str(q, "contact"));
        return ok();
    }

    // ---- helpers ----

    private User byName(String name) {
        for (User u : users) {
            if (u.name.equals(name)) return u;
        }
        return null;
    }

    private User byMobile(String mobile) {
        for (User u : users) {
            if (u.mobile.equals(mobile)) return u;
        }
        return null;
    }

    private JsonObject find(JsonArray list, String id) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    /** One page of a list; count and pageNum (1-based) default to everything and page 1. */
    private JsonArray pageOf(JsonArray all, JsonObject q) {
        int count = str(q, "count").isEmpty() ? all.size() : Integer.parseInt(str(q, "count"));
        int num = str(q, "pageNum").isEmpty() ? 1 : Integer.parseInt(str(q, "pageNum"));
        JsonArray out = new JsonArray();
        for (int i = (num - 1) * count; i >= 0 && i < all.size() && i < num * count; i++) {
            out.add(all.get(i));
        }
        return out;
    }

    private static String str(JsonObject q, String key) {
        JsonElement e = q.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static BigDecimal amount(String s) {
        try {
            return new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String money(BigDecimal m) {
        return m.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    private static JsonObject kv(String key, String value) {
        return obj("key", key, "value", value);
    }

    private static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            String k = (String) pairs[i];
            Object v = pairs[i + 1];
            if (v instanceof JsonElement) {
                o.add(k, (JsonElement) v);
            } else if (v instanceof Number) {
                o.addProperty(k, (Number) v);
            } else if (v instanceof Boolean) {
                o.addProperty(k, (Boolean) v);
            } else if (v != null) {
                o.addProperty(k, v.toString());
            }
        }
        return o;
    }

    private static JsonObject ok(Object... pairs) {
        JsonObject o = obj(pairs);
        o.addProperty("code", "0");
        o.addProperty("msg", "");
        return o;
    }

    private static JsonObject list(JsonArray items) {
        return ok("list", items);
    }

    private static JsonObject err(String code) {
        return obj("code", code, "msg", "");
    }

    /** The app's Encryptor.encrypt, computed here: md5hex("psw&" + md5hex(password)). */
    static String encrypt(String password) {
        return md5("psw&" + md5(password));
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
