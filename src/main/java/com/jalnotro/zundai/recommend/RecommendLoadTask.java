/*
 * Loads every stored recommended investment and shows them in the fragment's pager. doInBackground
 * calls repository.queryAll() on AsyncTask's worker thread. onPostExecute runs on the UI thread
 * and replaces the fragment's adapter with a new RecommendPagerAdapter wired to
 * InvestNowClickHandler.
 */
package com.jalnotro.zundai.recommend;

import android.content.Context;
import android.os.AsyncTask;

import com.jalnotro.zundai.db.RecommendInvestAdapter;
import com.jalnotro.zundai.invest.bean.InvestInfo;

import java.util.ArrayList;

class RecommendLoadTask extends AsyncTask<Void, Void, ArrayList<InvestInfo>> {

    final RecommendFragment fragment;

    private Context context;
    private RecommendInvestAdapter repository;

    public RecommendLoadTask(RecommendFragment fragment, Context context, RecommendInvestAdapter repository) {
        super();

        this.fragment = fragment;
        this.context = context;
        this.repository = repository;
    }

    @Override
    protected ArrayList<InvestInfo> doInBackground(Void... params) {
        return this.fetchInvestList();
    }

    @Override
    protected void onPostExecute(ArrayList<InvestInfo> investInfos) {
        this.showInvestList(investInfos);
    }

    protected ArrayList<InvestInfo> fetchInvestList() {
        return repository.queryAll();
    }

    /**
     * A null result is accepted, because the adapter's getCount treats null as zero pages.
     */
    protected void showInvestList(ArrayList<InvestInfo> investInfos) {
        fragment.adapter = new RecommendPagerAdapter(context, investInfos);
        fragment.adapter.setInvestListener(new InvestNowClickHandler(fragment));

        fragment.viewPager.setAdapter(fragment.adapter);
    }

}
