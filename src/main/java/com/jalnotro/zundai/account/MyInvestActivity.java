/*
 * Shows the user's investments in a LoadableListView under a WechatTab strip. onCreate binds the
 * views, selects tab position 1 and fetches page 1 of STATUS_PAYING records behind a waiting
 * dialog. loadInvests always asks for 10 rows and passes the isSingle flag to InvestListCallback.
 * openDetail starts InvestDetailActivity with the chosen record as the "info" extra.
 */
package com.jalnotro.zundai.account;

import android.content.Intent;
import android.os.Bundle;

import com.jalnotro.zundai.R;
import com.jalnotro.zundai.account.adapter.MyInvestAdapter;
import com.jalnotro.zundai.base.BaseActivity;
import com.jalnotro.zundai.config.ApiRequests;
import com.jalnotro.zundai.invest.InvestDetailActivity;
import com.jalnotro.zundai.invest.bean.InvestInfo;
import com.jalnotro.zundai.invest.bean.MyInvestListResp;
import com.jalnotro.zundai.invest.bean.MyInvestedInfo;
import com.jalnotro.zundai.view.LoadableListView;
import com.jalnotro.zundai.view.WechatTab;

import java.util.ArrayList;

public class MyInvestActivity extends BaseActivity {

    WechatTab tabs;

    LoadableListView listView;
    MyInvestAdapter investAdapter;

    /**
     * Shared with MyInvestAdapter, which renders whatever this list holds.
     */
    ArrayList<MyInvestedInfo> invests = new ArrayList<>();

    /**
     * Starts at STATUS_PAYING, the same status the first fetch in onCreate uses.
     */
    String statusFilter = MyInvestedInfo.STATUS_PAYING;

    int currentPage = 1;

    void openDetail(InvestInfo info) {
        Intent intent = new Intent(this, InvestDetailActivity.class);
        intent.putExtra("info", info);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_invest);
        initToolbar();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initViews();
        // The first fetch passes isSingle false, and the waiting dialog is shown right after the
        // request is queued.
        loadInvests(1, MyInvestedInfo.STATUS_PAYING, false);
        showWaitingDialog();
    }

    private void initViews() {
        tabs = (WechatTab) findViewById(R.id.tabs);
        listView = (LoadableListView) findViewById(R.id.list_invest);
        investAdapter = new MyInvestAdapter(this, invests);
        // MyInvestCallback receives this activity, so adapter events can reach openDetail and the
        // other package-visible members.
        investAdapter.setListener(new MyInvestCallback(this));
        listView.setAdapter(investAdapter);
        listView.disableRefreshAction(true);
        listView.setEmptyView(findViewById(android.R.id.empty));
        tabs.setSelectedPosition(1);
        tabs.setPageChangedListener(new InvestPageChangeListener(this));
        listView.setFootViewListener(new InvestFootViewListener(this));

    }

    /**
     * Called when a status tab is picked, right after its first page is asked for.
     */
    void onFilterChanged() {
        showWaitingDialog();
    }

    public void loadInvests(int page, String status, boolean isSingle) {
        // The arguments are page size then page number, the reverse of the order fetchIncome uses
        // elsewhere.
        ApiRequests.fetchMyInvests(10, page, status,
                new InvestListCallback(this, MyInvestListResp.class, this, isSingle));
    }

}
