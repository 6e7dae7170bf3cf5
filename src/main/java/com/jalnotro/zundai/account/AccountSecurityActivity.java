/*
 * Shows the account's security state (real-name check, phone binding, login password, account
 * opening and an overall level) as icons and hint texts, and opens the screens that change each
 * item. In onCreate, initViews binds the views, a cached status list from App fills the screen at
 * once, and a request is still sent through loadSecurityList. Results that count as changes set
 * two flags: resultChanged makes the next onResume reload once, and needRefresh makes back return
 * RESULT_OK to the caller. The verifyGuard decides whether the money-delegate row may open, and it
 * is also passed every activity result.
 */
package com.jalnotro.zundai.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnotro.zundai.R;
import com.jalnotro.zundai.account.bean.AccountSecurityList;
import com.jalnotro.zundai.account.bean.UserInfo;
import com.jalnotro.zundai.base.App;
import com.jalnotro.zundai.base.BaseActivity;
import com.jalnotro.zundai.config.ApiRequests;
import com.jalnotro.zundai.util.SpannableUtil;

public class AccountSecurityActivity extends BaseActivity implements View.OnClickListener{

    ImageView nameStatusIcon;
    ImageView mobileStatusIcon;
    ImageView loginPswStatusIcon;
    /**
     * refreshStatus uses this icon for the account-opening flag, together with
     * moneyDelegateHintText.
     */
    ImageView tradePswStatusIcon;
    TextView nameHintText;
    TextView mobileHintText;
    TextView loginPswHintText;
    TextView moneyDelegateHintText;
    TextView securityLevelText;

    /**
     * Stays null until the App cache or a load sets it; the start methods return early while it is
     * null, and refreshStatus and buildSecurityLevelText expect it to be set.
     */
    AccountSecurityList securityList;

    /**
     * Created in initViews with this activity; it gates the money-delegate tap in onClick and
     * receives every result in onActivityResult.
     */
    private OpenAccountGuard verifyGuard;

    /**
     * Compared with getSafeLevel(); these are constant strings with literal values, so they can be
     * used as switch case labels in buildSecurityLevelText.
     */
    private final String LEVEL_LOW = "1";
    private final String LEVEL_MIDDLE = "2";
    private final String LEVEL_HIGH = "3";

    /**
     * Must run after setContentView and before refreshStatus, because it binds every view that
     * refreshStatus writes to and registers this activity as the click listener for the six rows.
     */
    private void initViews() {
        findViewById(R.id.ll_name_certification).setOnClickListener(this);
        findViewById(R.id.ll_mobile_bind).setOnClickListener(this);
        findViewById(R.id.ll_login_psw).setOnClickListener(this);
        findViewById(R.id.ll_money_delegate).setOnClickListener(this);
        findViewById(R.id.ll_trade_psw).setOnClickListener(this);
        findViewById(R.id.ll_trade_psw_forget).setOnClickListener(this);
        securityLevelText = (TextView) findViewById(R.id.tv_security_level);
        nameStatusIcon = (ImageView) findViewById(R.id.iv_name_ceritification_status);
        mobileStatusIcon = (ImageView) findViewById(R.id.iv_mobile_bind_status);
        loginPswStatusIcon = (ImageView) findViewById(R.id.iv_login_psw_status);
        tradePswStatusIcon = (ImageView) findViewById(R.id.iv_trad_psw_status);

        nameHintText = (TextView) findViewById(R.id.hint_name_certification);
        mobileHintText = (TextView) findViewById(R.id.hint_mobile_bind);
        loginPswHintText = (TextView) findViewById(R.id.hint_login_psw);
        moneyDelegateHintText = (TextView) findViewById(R.id.hint_money_delegate);

        verifyGuard = new OpenAccountGuard(this);
    }

    /**
     * These two codes, plus 1, are the request codes that onActivityResult counts as changes.
     */
    private final int REQUEST_CODE_SET_TRADE_PSW = 2;
    private final int REQUEST_CODE_NAME_CERT = 3;

    /**
     * For an already verified user the current name and ID number are passed along so the next
     * screen can display them; otherwise it opens with no extras. Nothing opens before the status
     * list has been set by the cache or a load.
     */
    private void startNameCertification() {
        if (securityList == null) {
            return;
        }
        Intent intent = new Intent(this, NameCertificationActivity.class);
        if (securityList.isNameVerify()) {
            intent.putExtra("name", securityList.getRealName());
            intent.putExtra("number", securityList.getIdentifyCode());
        }
        startActivityForResult(intent, REQUEST_CODE_NAME_CERT);
    }

    private void startMobileBind() {
        startActivity(new Intent(this, OldMobileCertificationActivity.class));
    }

    private void startLoginPswChange() {
        startActivity(new Intent(this, ChangeLoginPswActivity.class));
    }

    /**
     * Sets the trade password when none is set yet, otherwise changes it; nothing opens before the
     * status list has been set.
     */
    private void startTradePsw() {
        if (securityList == null) {
            return;
        }
        if (!securityList.isSetCashPwd()) {
            startActivityForResult(new Intent(this, SetTradePswActivity.class), REQUEST_CODE_SET_TRADE_PSW);
        } else {
            startActivity(new Intent(this, ChangeTradePswActivity.class));
        }
    }

    /**
     * Reads both the cached user info and securityList; nothing opens before securityList has been
     * set by the cache or a load.
     */
    private void startMoneyDelegate() {
        if (securityList == null) {
            return;
        }
        UserInfo userInfo = App.getInstance().getUserInfo();
        Intent openIntent = new Intent(this, MoneyDelegateDetailActivity.class);
        openIntent.putExtra("name", userInfo.getUserName());
        openIntent.putExtra("actual_name", securityList.getRealName());
        openIntent.putExtra("id", securityList.getIdentifyCode());
        openIntent.putExtra("phone", userInfo.getMobileNum());
        startActivity(openIntent);
    }

    /**
     * For each of the four flags it sets either the blue tick icon and a "done" hint or the red
     * failure icon and a prompt, then rebuilds the level text; onCreate calls it right after
     * taking the cached list.
     */
    final void refreshStatus() {
        if (securityList.isNameVerify()) {
            nameStatusIcon.setImageResource(R.drawable.ic_select_blue);
            nameHintText.setText(R.string.hint_have_set_name);
        } else {
            nameStatusIcon.setImageResource(R.drawable.ic_fail_red);
            nameHintText.setText("点击进行实名认证");
        }

        if (securityList.isPhoneVerify()) {
            mobileStatusIcon.setImageResource(R.drawable.ic_select_blue);
            mobileHintText.setText(R.string.hint_have_set);
        } else {
            mobileStatusIcon.setImageResource(R.drawable.ic_fail_red);
            mobileHintText.setText("点击进行手机认证");
        }

        if (securityList.isSetLoginPsd()) {
            loginPswStatusIcon.setImageResource(R.drawable.ic_select_blue);
            loginPswHintText.setText(R.string.hint_have_set);
        } else {
            loginPswStatusIcon.setImageResource(R.drawable.ic_fail_red);
            loginPswHintText.setText("点击设置登录密码");
        }

        if (securityList.isOpenAccount()) {
            tradePswStatusIcon.setImageResource(R.drawable.ic_select_blue);
            moneyDelegateHintText.setText("已开通");
        } else {
            tradePswStatusIcon.setImageResource(R.drawable.ic_fail_red);
            moneyDelegateHintText.setText("未开通");
        }

        securityLevelText.setText(buildSecurityLevelText());
    }

    /**
     * Levels "1" and "2" share the normal/low template and level "3" uses the high one; e.g. level
     * "3" formats security_tips_high with "高", and the result is enlarged at that character and
     * coloured blue with colorizeKeywords.
     */
    private SpannableStringBuilder buildSecurityLevelText() {
        // unknown levels keep the raw level text and highlight "低"
        String securityLevelText = "低";
        String content = securityList.getSafeLevel();
        switch (content) {
            case LEVEL_LOW:
                securityLevelText = "低";
                content = String.format(getString(R.string.security_tips_normal_low), securityLevelText);
                break;
            case LEVEL_MIDDLE:
                securityLevelText = "中";
                content = String.format(getString(R.string.security_tips_normal_low), securityLevelText);
                break;
            case LEVEL_HIGH:
                securityLevelText = "高";
                content = String.format(getString(R.string.security_tips_high), securityLevelText);
                break;
        }
        // Only the first occurrence of the level character is enlarged, so a template must not
        // contain that character before its placeholder.
        SpannableStringBuilder style = SpannableUtil.enlargeRange(content, content.indexOf(securityLevelText),
                content.indexOf(securityLevelText) + securityLevelText.length());
        return SpannableUtil.colorizeKeywords(
                style, getResources().getColor(R.color.txt_blue), securityLevelText);
    }

    /**
     * The response goes to AccountSecurityActivityCallback, which is given this activity; the
     * waiting dialog is shown only after the request call returns.
     */
    public void loadSecurityList() {
        ApiRequests.fetchAccountSecurity(new AccountSecurityActivityCallback(this, AccountSecurityList.class, this));
        showWaitingDialog();
    }

    // reload on next resume
    boolean resultChanged = false;
    // report a change to the caller when leaving
    boolean needRefresh = false;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1, REQUEST_CODE_SET_TRADE_PSW and the name certification code count as
        // changes; plain startActivity launches never set these flags.
        if (resultCode == Activity.RESULT_OK && (1 == requestCode
                || requestCode == REQUEST_CODE_SET_TRADE_PSW || requestCode == REQUEST_CODE_NAME_CERT)) {
            resultChanged = true;
            needRefresh = true;
        }
        // Every result, whether or not it set the flags, also goes to the guard.
        verifyGuard.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // After any counted change the caller gets RESULT_OK; without one the default back
        // handling runs.
        if (needRefresh) {
            setResult(Activity.RESULT_OK);
            this.finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_name_certification:
                startNameCertification();
                break;
            case R.id.ll_mobile_bind:
                startMobileBind();
                break;
            case R.id.ll_login_psw:
                startLoginPswChange();
                break;
            case R.id.ll_trade_psw:
                startTradePsw();
                break;
            case R.id.ll_trade_psw_forget:
                startActivity(new Intent(this, TradePswForgetActivity.class));
                break;
            case R.id.ll_money_delegate:
                // When checkOpenAccount returns false, nothing opens here.
                if (verifyGuard.checkOpenAccount()) {
                    startMoneyDelegate();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_security);
        initToolbar();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        initViews();

        // The cache only gives a first display; the load below runs in every case.
        if (null != App.getInstance().getSecurityList()) {
            securityList = App.getInstance().getSecurityList();
            refreshStatus();
        }


        loadSecurityList();
    }

    @Override
    protected void onResume() {
        // Reloads once after a counted result and clears only resultChanged, so needRefresh still
        // applies when the user goes back.
        if (resultChanged) {
            loadSecurityList();
            resultChanged = false;
        }
        super.onResume();
    }
}
