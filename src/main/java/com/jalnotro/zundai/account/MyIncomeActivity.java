/*
 * Shows a paged list of account records, filtered by one of four tabs. selectFilter records the
 * chosen tab, asks ApiRequests.fetchIncome for page 1 as a single load, and recolours the tabs and
 * title. loadIncomes with isSingle false fetches a later page through IncomePagedCallback and
 * shows no dialog. showIncomes replaces the rows for a single load, appends them for a paged load,
 * and moves the footer state of the LoadableListView. getPageCount derives the next page number
 * from the adapter's row count.
 */
package com.jalnotro.zundai.account;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jalnotro.zundai.R;
import com.jalnotro.zundai.account.bean.IncomeBean;
import com.jalnotro.zundai.account.bean.IncomeResp;
import com.jalnotro.zundai.base.BaseActivity;
import com.jalnotro.zundai.config.ApiRequests;
import com.jalnotro.zundai.view.LoadableListView;

import java.util.ArrayList;

public class MyIncomeActivity extends BaseActivity implements View.OnClickListener {

    final int FIRST_PAGE = 1;
    /**
     * Rows requested per page; a reply shorter than this is treated as the last page in
     * showIncomes.
     */
    final int PAGE_SIZE = 10;

    LoadableListView listView;
    IncomeAdapter adapter;

    TextView incomeTab;
    TextView rechargeTab;
    TextView withdrawTab;
    TextView allTab;

    /**
     * The same list object is handed to IncomeAdapter, so it is cleared and refilled in place and
     * never reassigned.
     */
    ArrayList<IncomeBean> incomes = new ArrayList<>();

    // -1未选择，1全部，2我的收益，3充值，4提现
    int currentFilter = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_income);
        initViews();
        initToolbar();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        selectFilter(IncomeBean.FILTER_MY_INCOME);
    }

    private void selectFilter(int filter) {
        // Tapping the tab that is already selected does nothing and causes no reload.
        if (currentFilter != filter) {
            currentFilter = filter;
            loadIncomes(FIRST_PAGE, filter, true);
            highlightTab(filter);
        }
    }

    void showIncomes(boolean isSingleLoad,
                             ArrayList<IncomeBean> incomes) {
        // For a paged load, a null or empty reply leaves the rows and the footer as they were.
        if (!isSingleLoad) { // 循环获取
            if (incomes != null && incomes.size() != 0) {
                this.incomes.addAll(incomes);
                adapter.notifyDataSetChanged();
                listView.changeFootViewByState(0);
            }
        } else { // 单页获取
            if (incomes != null && incomes.size() != 0) {
                this.incomes.clear();
                this.incomes.addAll(incomes);
                adapter.notifyDataSetChanged();
                listView.changeFootViewByState(0);
            } else {
                // A single load with no rows empties the list, so the view registered through
                // setEmptyView takes over.
                this.incomes.clear();
                adapter.notifyDataSetChanged();
            }
        }
        // Fewer than PAGE_SIZE rows marks the end. A reply of 7 rows sets footer state 3, while a
        // full reply of 10 leaves it at 0. A null reply skips this step.
        if (incomes != null && incomes.size() < PAGE_SIZE) {
            listView.changeFootViewByState(3);
        }
    }

    private void highlightTab(int tabSelection) {
        incomeTab.setTextColor(Color.BLACK);
        allTab.setTextColor(Color.BLACK);
        withdrawTab.setTextColor(Color.BLACK);
        rechargeTab.setTextColor(Color.BLACK);
        // A value outside the four filters leaves every tab black and the title unchanged.
        switch (tabSelection) {
            case IncomeBean.FILTER_All:
                allTab.setTextColor(getResources()
                        .getColor(R.color.txt_clickable));
                setTitleText(getString(R.string.income_all));
                break;
            case IncomeBean.FILTER_MY_INCOME:
                incomeTab.setTextColor(getResources().getColor(
                        R.color.txt_clickable));
                setTitleText(getString(R.string.income_my));
                break;
            case IncomeBean.FILTER_RECHARGE:
                rechargeTab.setTextColor(getResources().getColor(
                        R.color.txt_clickable));
                setTitleText(getString(R.string.income_recharge));
                break;
            case IncomeBean.FILTER_WITHDRAW:
                withdrawTab.setTextColor(getResources().getColor(
                        R.color.txt_clickable));
                setTitleText(getString(R.string.income_withdraw));
                break;
        }
    }

    private void setTitleText(String title) {
        // The current title stays when there is no title view or the new text is empty.
        if (titleView != null && !TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
    }

    private void initViews() {
        allTab = (TextView) findViewById(R.id.tab_filter_all);
        incomeTab = (TextView) findViewById(R.id.tab_filter_my_income);
        rechargeTab = (TextView) findViewById(R.id.tab_filter_recharge);
        withdrawTab = (TextView) findViewById(R.id.tab_filter_withdraw);
        allTab.setOnClickListener(this);
        incomeTab.setOnClickListener(this);
        rechargeTab.setOnClickListener(this);
        withdrawTab.setOnClickListener(this);
        listView = (LoadableListView) findViewById(R.id.list_income);
        this.adapter = new IncomeAdapter(this, this, incomes);
        listView.setAdapter(adapter);
        listView.disableRefreshAction(true);
        listView.setFootViewListener(new IncomeFootViewListener(this));
        listView.setEmptyView(findViewById(android.R.id.empty));
        listView.setOnItemClickListener(new IncomeItemClickListener(this));
    }

    public void loadIncomes(int currentPage, int filterType, boolean isSingle) {
        // Single loads use IncomeListCallback and show a waiting dialog; paged loads use
        // IncomePagedCallback without one.
        if (isSingle) {
            ApiRequests.fetchIncome(currentPage, PAGE_SIZE,
                    filterType, new IncomeListCallback(this, IncomeResp.class, this, isSingle));
            showWaitingDialog();
        } else {
            ApiRequests.fetchIncome(currentPage, PAGE_SIZE,
                    filterType, new IncomePagedCallback(this, IncomeResp.class, this, isSingle));
        }
    }

    /**
     * Counts the pages that are full or partly filled, then adds one. With 23 rows: 23/10 = 2, the
     * remainder 3 makes it 3, so 4 is returned. With 20 rows the result is 3, and with 0 rows it
     * is 1.
     */
    public int getPageCount() {
        int base = (adapter.getCount()) / PAGE_SIZE;
        if (adapter.getCount() % PAGE_SIZE > 0) {
            base = base + 1;
        }
        return base + 1;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tab_filter_all:

                selectFilter(IncomeBean.FILTER_All);

                break;
            case R.id.tab_filter_my_income:

                selectFilter(IncomeBean.FILTER_MY_INCOME);

                break;
            case R.id.tab_filter_recharge:

                selectFilter(IncomeBean.FILTER_RECHARGE);
                break;
            case R.id.tab_filter_withdraw:

                selectFilter(IncomeBean.FILTER_WITHDRAW);
                break;
        }
    }

}
