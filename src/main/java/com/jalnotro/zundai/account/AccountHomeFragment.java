/*
 * Shows the account summary from the UserInfo cached in App: balance, invested sum, profits,
 * investment count, card count and security level. Taps lead to the recharge, withdraw, income,
 * investment, bank card and security screens. refreshAccountInfo reloads the data from the server
 * through callbacks that receive the swipe layout. A screen opened for result sets needsRefresh on
 * RESULT_OK. The next onResume then refreshes once and clears both that flag and App's logged-in
 * flag. The host activity must implement ResultCallback; onCreateView reports the page title
 * through it.
 */
package com.jalnotro.zundai.account;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnotro.zundai.R;
import com.jalnotro.zundai.account.bean.AccountSecurityList;
import com.jalnotro.zundai.account.bean.UserInfo;
import com.jalnotro.zundai.account.bean.UserInfoResp;
import com.jalnotro.zundai.base.App;
import com.jalnotro.zundai.config.ApiRequests;
import com.jalnotro.zundai.invest.MainActivity;
import com.jalnotro.zundai.invest.ResultCallback;
import com.jalnotro.zundai.util.NumberFormats;
import com.jalnotro.zundai.util.PrefsStore;
import com.jalnotro.zundai.util.SpannableUtil;

public class AccountHomeFragment extends Fragment implements View.OnClickListener {

    /**
     * The host activity, set in onAttach and cleared in onDetach; forwardToListener does nothing
     * while it is null.
     */
    private ResultCallback listener;
    /**
     * Given to AccountRefreshCallback and set spinning by startRefresh; onPause and onDetach
     * stop it.
     */
    SwipeRefreshLayout refreshLayout;
    private TextView remainText;
    private TextView inUseText;
    private TextView totalIncomeText;
    private TextView expectIncomeText;
    private TextView myInvestText;
    private TextView bankCardText;
    private TextView securityText;

    private Button withdrawButton;
    private Button rechargeButton;
    private View incomeView;
    private View myInvestView;
    private LinearLayout cardLayout;
    private LinearLayout securityLayout;
    private Button logoutButton;

    /**
     * Built in onCreate; its checkOpenAccount check gates both recharge and withdraw.
     */
    private OpenAccountGuard openAccountGuard;

    /**
     * Request codes for startActivityForResult. onActivityResult treats all four the same way: any
     * of them returning RESULT_OK marks the page for a refresh.
     */
    private static final int bankCardRequest = 1;
    private static final int withdrawRequest = 2;
    private static final int rechargeRequest = 3;
    private static final int securityRequest = 4;


    /**
     * Writes to the bound TextViews, so bindViews must have run first.
     */
    final void showAccountInfo() {
        UserInfo info = App.getInstance().getUserInfo();
        if (info == null) {
            // user info not loaded yet, try again shortly
            // The Handler is bound to the calling thread's looper, so the retry runs on that same
            // thread after 200 milliseconds.
            new Handler().postDelayed(new AccountRefreshRunnable(this), 200);
            return;
        }

        // The balance uses a fixed color literal, while the other three spans use
        // R.color.btn_yellow.
        SpannableStringBuilder remain = SpannableUtil.buildColoredText(getActivity(), R.string.account_remain, 0xffff0000,
            info.getBalance());
        SpannableStringBuilder myInvest = SpannableUtil.buildColoredText(getActivity(), R.string.account_my_invest,
            getResources().getColor(R.color.btn_yellow), info.getInvestTimes());
        SpannableStringBuilder bankCard = SpannableUtil.buildColoredText(getActivity(), R.string.account_my_bankcard,
            getResources().getColor(R.color.btn_yellow), info.getBankCardNum());

        String level = "低";
        // Maps the server codes "1", "2" and "3" to low, medium and high; any other string keeps
        // the default "低". A null level throws NullPointerException at the switch.
        switch (info.getSecurityLevel()) {
            case "1":
                level = "低";
                break;
            case "2":
                level = "中";
                break;
            case "3":
                level = "高";
                break;
        }
        SpannableStringBuilder security = SpannableUtil.buildColoredText(getActivity(), R.string.account_safe,
            getResources().getColor(R.color.btn_yellow), level);

        remainText.setText(remain);
        // Each amount goes through formatTwoDecimals, and the currency suffix is appended after
        // formatting.
        inUseText.setText(NumberFormats.formatTwoDecimals(info.getInvestMoney()) + " 元");
        totalIncomeText.setText(NumberFormats.formatTwoDecimals(info.getTotalProfit()) + " 元");
        expectIncomeText.setText(NumberFormats.formatTwoDecimals(info.getExpectProfit()) + " 元");

        myInvestText.setText(myInvest);
        bankCardText.setText(bankCard);
        securityText.setText(security);
    }

    /**
     * Withdrawal needs an opened account and at least one bound card. It assumes user info is
     * loaded and that getBankCardNum parses as an integer: "0" shows the bind dialog, and "2"
     * opens RechargeWithDrawActivity.
     */
    private void onWithdrawClick() {
        UserInfo info = App.getInstance().getUserInfo();
        if (openAccountGuard.checkOpenAccount()) {
            if (Integer.valueOf(info.getBankCardNum()) > 0) {
                startActivityForResult(new Intent(getActivity(), RechargeWithDrawActivity.class), withdrawRequest);
            } else {
                showBindCardDialog();
            }
        }
    }

    /**
     * Recharge only needs the open-account check, not a bound card.
     */
    private void onRechargeClick() {
        if (openAccountGuard.checkOpenAccount()) {
            startActivityForResult(new Intent(getActivity(), RechargeActivity.class), rechargeRequest);
        }
    }

    /**
     * Opened without a request code, so coming back from the income or investment screens never
     * triggers a refresh.
     */
    private void openMyIncome() {
        startActivity(new Intent(getActivity(), MyIncomeActivity.class));
    }

    private void openMyInvest() {
        startActivity(new Intent(getActivity(), MyInvestActivity.class));
    }

    final void openMyBankCard() {
        startActivityForResult(new Intent(getActivity(), MyBankCardActivity.class), bankCardRequest);
    }

    private void openAccountSecurity() {
        startActivityForResult(new Intent(getActivity(), AccountSecurityActivity.class), securityRequest);
    }

    /**
     * Empties the saved login, the token and the cached user and security data. It then goes to
     * MainActivity with CLEAR_TOP, which closes the activities stacked above it in the task.
     */
    private void logout() {
        PrefsStore.saveLoginInfo(getActivity(), "", "");
        App.getInstance().setToken("");
        App.getInstance().setUserInfo(null);
        App.getInstance().setSecurityList(null);
        Intent intent = new Intent(getActivity(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }


    private void showBindCardDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("提醒");
        builder.setMessage("你还没有绑定银行卡，请先绑定银行卡。");
        // The dialog's only action; AccountDialogConfirmListener receives this fragment so it can act on
        // it.
        builder.setPositiveButton("去绑定银行卡", new AccountDialogConfirmListener(this));
        builder.create().show();
    }


    /**
     * Starts two independent server requests and waits for neither: user info through
     * AccountRefreshCallback, and security info through loadSecurityInfo.
     */
    final void refreshAccountInfo() {
        ApiRequests.fetchUserInfo(new AccountRefreshCallback(this, UserInfoResp.class, getActivity(), refreshLayout));
        loadSecurityInfo();
    }

    /**
     * Starts the spinner before issuing the requests; onResume uses this for its one-off refresh.
     */
    final void startRefresh() {
        refreshLayout.setRefreshing(true);
        refreshAccountInfo();
    }

    /**
     * Every clickable view routes to this fragment's onClick, which dispatches on view id. A pull
     * gesture goes through AccountRefreshListener.
     */
    private void bindViews(View rootView) {
        withdrawButton = (Button) rootView.findViewById(R.id.btn_withdraw);
        rechargeButton = (Button) rootView.findViewById(R.id.btn_recharge);
        incomeView = rootView.findViewById(R.id.rl_income);
        myInvestView = rootView.findViewById(R.id.ll_myInvest);
        cardLayout = (LinearLayout) rootView.findViewById(R.id.ll_my_card);
        securityLayout = (LinearLayout) rootView.findViewById(R.id.ll_account_security);
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeRefreshLayout);
        remainText = (TextView) rootView.findViewById(R.id.tv_account_remain);
        inUseText = (TextView) rootView.findViewById(R.id.tv_in_use_money);
        totalIncomeText = (TextView) rootView.findViewById(R.id.tv_account_total_income);
        expectIncomeText = (TextView) rootView.findViewById(R.id.tv_expect_income);
        myInvestText = (TextView) rootView.findViewById(R.id.tv_myInvest);
        bankCardText = (TextView) rootView.findViewById(R.id.tv_my_bank_card);
        securityText = (TextView) rootView.findViewById(R.id.tv_account_security);
        logoutButton = (Button) rootView.findViewById(R.id.logout);

        withdrawButton.setOnClickListener(this);
        rechargeButton.setOnClickListener(this);
        incomeView.setOnClickListener(this);
        myInvestView.setOnClickListener(this);
        cardLayout.setOnClickListener(this);
        securityLayout.setOnClickListener(this);
        logoutButton.setOnClickListener(this);

        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.primary_color),
                getResources().getColor(R.color.primary_color));
        refreshLayout.setOnRefreshListener(new AccountRefreshListener(this));
    }

    public void loadSecurityInfo() {
        ApiRequests.fetchAccountSecurity(new AccountSecurityCallback(this, AccountSecurityList.class, getActivity()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

        }

        // Created before any view exists, so it is ready before any click handler can run.
        openAccountGuard = new OpenAccountGuard(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reports index 3 and the title to the host before inflating; this relies on onAttach
        // having already set listener.
        forwardToListener(3, getString(R.string.my_account));
        View rootView = inflater.inflate(R.layout.fragment_account, container, false);
        bindViews(rootView);
        // Draws right away from cached data; onResume may later refresh from the server.
        showAccountInfo();
        return rootView;
    }

    public void forwardToListener(int which, String msg) {
        if (listener != null) {
            listener.onResult(which, msg);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            listener = (ResultCallback) activity;
        } catch (ClassCastException e) {
            // Rethrown with the activity in the message, so attaching to a host without
            // ResultCallback fails immediately.
            throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
        // The null check covers a detach that happens when no view was ever created.
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        Log.d("dev", "AccountFragment onDetach");
    }

    /**
     * Set by onActivityResult, then read and cleared by onResume.
     */
    private boolean needsRefresh;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Log.d("dev", "accountFragment onActivityResult " + requestCode);
        // Cancelled screens and unknown request codes leave the flag unset, so nothing is fetched
        // again.
        if (resultCode == Activity.RESULT_OK && (requestCode == rechargeRequest || requestCode == withdrawRequest
            || requestCode == bankCardRequest || requestCode == securityRequest )) {
            needsRefresh = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Null before onCreateView has run; the spinner is stopped so it does not stay visible
        // when the page is left mid-refresh.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
            refreshLayout.destroyDrawingCache();
            refreshLayout.clearAnimation();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_withdraw:
                onWithdrawClick();
                break;
            case R.id.btn_recharge:
                onRechargeClick();
                break;
            case R.id.ll_my_card:
                openMyBankCard();
                break;
            case R.id.rl_income:
                openMyIncome();
                break;
            case R.id.ll_account_security:
                openAccountSecurity();
                break;
            case R.id.ll_myInvest:
                openMyInvest();
                break;
            case R.id.logout:
                logout();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The framework delivers onActivityResult before onResume, so needsRefresh is already set
        // here. Clearing both flags means a later resume with no change skips the fetch.
        if (needsRefresh || App.getInstance().isLoggedIn()) {
            startRefresh();
            needsRefresh = false;
            App.getInstance().setLoggedIn(false);
        }
    }
}
