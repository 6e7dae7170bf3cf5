/*
 * Shows recommended investments as pages of a ViewPager with a circle indicator. onAttach builds
 * the local repository, requires the activity to be a ResultCallback and registers a receiver for
 * RECOMMEND_CHANGE_ACTION. onCreateView builds the pager and reports the title. Each onResume
 * requests the list from the server, and RecommendListCallback swaps in a new adapter. A broadcast
 * instead reloads the list from the local repository through RecommendLoadTask.
 */
package com.jalnotro.zundai.recommend;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnotro.zundai.R;
import com.jalnotro.zundai.account.OpenAccountGuard;
import com.jalnotro.zundai.db.RecommendInvestAdapter;
import com.jalnotro.zundai.db.RecommendInvestStore;
import com.jalnotro.zundai.base.BaseActivity;
import com.jalnotro.zundai.config.ApiRequests;
import com.jalnotro.zundai.invest.ResultCallback;
import com.jalnotro.zundai.invest.bean.InvestInfo;
import com.jalnotro.zundai.invest.bean.RecommendInvestListResp;
import com.jalnotro.zundai.view.CirclePageIndicator;

import java.util.ArrayList;

public class RecommendFragment extends Fragment {

    /**
     * The same string is used by the IntentFilter in onAttach and by the action check in
     * RecommendChangeReceiver.
     */
    public static String RECOMMEND_CHANGE_ACTION = "recommend_change";

    private String logTag = RecommendFragment.class.getSimpleName();

    /**
     * Set in onAttach and cleared in onDetach, so setTitle does nothing once the fragment is
     * detached.
     */
    private ResultCallback listener;

    /**
     * Package-private so the list callback and the load task can set a new adapter on it.
     */
    ViewPager viewPager;
    private CirclePageIndicator indicator;

    RecommendPagerAdapter adapter;
    /**
     * Never assigned in this class, so the first adapter gets null and shows no pages until a load
     * replaces it.
     */
    private ArrayList<InvestInfo> investList;

    RecommendInvestAdapter investRepository; // 存储库

    /**
     * Created in initViews, so onActivityResult and InvestNowClickHandler depend on onCreateView
     * having run first.
     */
    OpenAccountGuard accountHelper;

    public RecommendFragment() {
        super();
        Log.d(logTag, "RecommendFragment RecommendFragment()");
    }

    private BroadcastReceiver changeReceiver;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        investRepository = new RecommendInvestAdapter(new RecommendInvestStore(getActivity()));

        try{
            listener = (ResultCallback) activity;
        } catch(ClassCastException e){
            // Rethrown with a message naming the activity, so attaching to an activity that does
            // not implement ResultCallback fails right away.
            throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
        }

        changeReceiver = new RecommendChangeReceiver(this);
        // Registered in onAttach and unregistered in onDestroy; these two calls must stay paired.
        getActivity().registerReceiver(changeReceiver, new IntentFilter(RECOMMEND_CHANGE_ACTION));

        Log.d(logTag, "RecommendFragment onAttach()");
    }

    public void setTitle(String title){
        if(listener != null){
            // The title is passed with result code 0.
            listener.onResult(0, title);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.d(logTag, "RecommendFragment onCreate()");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_recommend, container, false);

        initViews(view);

        Log.d(logTag, "RecommendFragment onCreateView()");
        return view;
    }

    private void initViews(View view) {
        accountHelper = new OpenAccountGuard(this);

        viewPager = (ViewPager) view.findViewById(R.id.vp);
        indicator = (CirclePageIndicator) view.findViewById(R.id.vp_indicator);

        // investList is null here, and the adapter's getCount treats null as zero pages.
        adapter = new RecommendPagerAdapter(getActivity(), investList);
        adapter.setInvestListener(new InvestNowClickHandler(this));

        viewPager.setAdapter(adapter);
        indicator.setViewPager(viewPager);

        setTitle(getString(R.string.recommend));
    }



    @Override
    public void onResume() {
        super.onResume();

        // Every resume issues a new server request and shows a waiting dialog.
        loadRecommendList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every activity result is passed on to accountHelper.
        accountHelper.handleActivityResult(requestCode, resultCode, data);
    }

    /**
     * 加载推荐投资列表
     */
    private void loadRecommendList() {
        // The request is issued before the waiting dialog is shown, and the hosting activity must
        // be a BaseActivity for the cast to succeed.
        ApiRequests.fetchRecommendList(new RecommendListCallback(this, RecommendInvestListResp.class, getActivity()));

        ((BaseActivity) getActivity()).showWaitingDialog();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;

        Log.d(logTag, "RecommendFragment onDetach()");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(logTag, "RecommendFragment onDestroy()");

        getActivity().unregisterReceiver(changeReceiver);
    }

}
