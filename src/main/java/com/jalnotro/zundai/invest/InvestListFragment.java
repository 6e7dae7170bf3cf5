/*
 * Shows an investment list with pull-to-refresh. Pulling either SwipeRefreshLayout (the list's own
 * or the empty view's) calls loadInvestList, whose callback calls onRefreshComplete to replace the
 * adapter contents. The list footer calls loadMore to append the next page. Footer states 0, 2 and
 * 3 are derived from item counts against a fixed page size of 10. onAttach requires a
 * ResultCallback host, and onCreate must build the adapter and guard before onCreateView wires the
 * views to them.
 */
package com.jalnotro.zundai.invest;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnotro.zundai.R;
import com.jalnotro.zundai.account.OpenAccountGuard;
import com.jalnotro.zundai.base.BaseActivity;
import com.jalnotro.zundai.config.ApiRequests;
import com.jalnotro.zundai.invest.bean.InvestInfo;
import com.jalnotro.zundai.invest.bean.RecommendInvestListResp;
import com.jalnotro.zundai.view.LoadableListView;

import java.util.ArrayList;

public class InvestListFragment extends Fragment implements View.OnClickListener {
    /**
     * Checked by InvestItemActionListener before opening the invest screen; every activity result
     * is forwarded to it.
     */
    OpenAccountGuard openAccountGuard;
    /**
     * Package-visible so the click listener and InvestListMoreCallback can read items and set
     * footer states.
     */
    LoadableListView listView;
    private final String statusAll = "0";
    private final String statusInvesting = "1";
    private final String statusFinished = "2";
    /**
     * Kept as a string for the API calls; Integer.valueOf turns it into 10 wherever counts are
     * compared.
     */
    private final String pageSize = "10";
    /**
     * Never changed here, so every first-page request sends statusAll.
     */
    private String statusFilter = statusAll;
    /**
     * Backing list handed to the adapter in onCreate.
     */
    private ArrayList<InvestInfo> investList;
    private int tabIndex = 3;
    private InvestListAdapter adapter;
    private SwipeRefreshLayout refreshLayout;
    private SwipeRefreshLayout emptyRefreshLayout;


    private ResultCallback listener;

    public InvestListFragment() {
    }

    /**
     * The list's spinner is set first, so loadInvestList hands over refreshLayout unless the empty
     * view's spinner is already running.
     */
    final void startRefresh() {
        refreshLayout.setRefreshing(true);
        loadInvestList();
    }

    private void setupRefreshLayout(SwipeRefreshLayout refreshLayout) {
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.primary_color),
                getResources().getColor(R.color.primary_color));
        refreshLayout.setOnRefreshListener(new InvestListRefreshListener(this));
    }

    /**
     * Replaces all items, stops both spinners and resets the footer to state 0. A page shorter
     * than pageSize, e.g. 7 items against 10, switches the footer to state 3. A null list skips
     * that check and leaves state 0.
     */
    void onRefreshComplete(ArrayList<InvestInfo> investInfoList) {
        Log.i("ren", "onRefreshComplete");
        adapter.replaceAll(investInfoList);
        refreshLayout.setRefreshing(false);
        emptyRefreshLayout.setRefreshing(false);
        listView.changeFootViewByState(0);
        if (investInfoList != null && investInfoList.size() < Integer.valueOf(pageSize)) {
            listView.changeFootViewByState(3);
        }
    }

    /**
     * Always requests the first page with the current status filter; the refresh layout that was
     * pulled, the empty view's one while it is spinning, is handed to the callback.
     */
    final void loadInvestList() {
        ApiRequests.fetchInvestList(
                statusFilter,
                pageSize,
                new InvestListLoadCallback(this, RecommendInvestListResp.class, getActivity(),
                        emptyRefreshLayout.isRefreshing() ? emptyRefreshLayout : refreshLayout));

    }

    final void appendInvestList(ArrayList<InvestInfo> infoList) {
        adapter.appendAll(infoList);
    }

    /**
     * The page argument comes from adapter.calcPageCount over the items already held;
     * InvestListMoreCallback appends the result.
     */
    final void loadMore() {
        ApiRequests.fetchInvestPage(
                pageSize,
                adapter.calcPageCount(pageSize),
                new InvestListMoreCallback(this, RecommendInvestListResp.class, getActivity()));
    }

    @Override
    public void onClick(View v) {

    }

    public void setTitleText(String title) {
        if (listener != null) {
            // Sends the title to the host with code 1; skipped when no host is attached.
            listener.onResult(1, title);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
        // Adapter and guard are created once per fragment instance, so a re-created view in
        // onCreateView reuses the same adapter and its items.
        investList = new ArrayList<>();
        adapter = new InvestListAdapter(getActivity(), investList);
        openAccountGuard = new OpenAccountGuard(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        View rootView = inflater.inflate(R.layout.fragment_invest, container, false);

        listView = (LoadableListView) rootView.findViewById(R.id.list_invest);
        listView.setAdapter(adapter);

        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swiperefresh);
        emptyRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(android.R.id.empty);
        // Relies on listener having been set in onAttach, which runs before onCreateView.
        setTitleText(getString(R.string.invest_list));
        // 设置刷新控件刷新动画的颜色值
        setupRefreshLayout(emptyRefreshLayout);
        // Both layouts get the same colors and listener, so a pull on either reloads the first
        // page.
        setupRefreshLayout(refreshLayout);

        listView.setOnItemClickListener(new InvestItemClickListener(this));

        adapter.setListener(new InvestItemActionListener(this));
        listView.setFootViewListener(new InvestListFootListener(this));
        listView.disableRefreshAction(true);

        // 判断是否有数据
        if (adapter.getCount() == 0) {
            // With no items, the footer goes to state 2 and the first load is posted 200 ms later
            // on this thread's Handler.
            listView.changeFootViewByState(2);
            new Handler().postDelayed(new InvestListAutoRefreshTask(this), 200);
        } else {
            // With kept items, a count that is not a multiple of the page size means the last page
            // was short: 25 with size 10 gives state 3, and 20 gives state 0.
            if (adapter.getCount() % Integer.valueOf(pageSize) != 0) {
                listView.changeFootViewByState(3);
            } else {
                listView.changeFootViewByState(0);
            }
        }

        // The list shows emptyRefreshLayout while the adapter is empty, so a pull there also
        // triggers a refresh.
        listView.setEmptyView(emptyRefreshLayout);
        return rootView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host that does not implement ResultCallback fails here with a rethrown
            // ClassCastException.
            listener = (ResultCallback) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        openAccountGuard.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the host reference makes setTitleText a no-op after detach.
        listener = null;
    }

}
