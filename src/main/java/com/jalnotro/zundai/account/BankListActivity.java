/*
 * Shows the banks in a RecyclerView and returns the one the user taps. initRecyclerView sets up
 * the adapter, the divider, the touch listener and the animator, then requests the bank list with
 * BankListCallback behind a waiting dialog. BankItemClickListener is given this activity, and
 * selectBank sends back the chosen BankInfo with RESULT_OK.
 */
package com.jalnotro.zundai.account;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.jalnotro.zundai.R;
import com.jalnotro.zundai.account.adapter.BankListAdapter;
import com.jalnotro.zundai.account.list.DividerDecoration;
import com.jalnotro.zundai.account.list.RecyclerItemTouchListener;
import com.jalnotro.zundai.account.bean.BankInfo;
import com.jalnotro.zundai.account.bean.BankListResp;
import com.jalnotro.zundai.base.BaseActivity;
import com.jalnotro.zundai.config.ApiRequests;

import java.util.ArrayList;

public class BankListActivity extends BaseActivity {

    RecyclerView.Adapter bankAdapter;
    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;

	/**
	 * Given to the adapter and indexed by selectBank, so a tap position is read against this list.
	 */
	ArrayList<BankInfo> bankList = new ArrayList<>();

    /**
     * The position must be a valid index into bankList; the BankInfo goes back under "info", the
     * key AddBankCardActivity reads for request 1.
     */
    void selectBank(int position) {
        Intent intent = new Intent();
        intent.putExtra("info", bankList.get(position));
        setResult(Activity.RESULT_OK, intent);
        this.finish();
    }

	/**
	 * Must run after setContentView; the fetch comes last, after every part of the list is in
	 * place.
	 */
	private void initRecyclerView() {
		recyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
		recyclerView.setHasFixedSize(true);
		layoutManager = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(layoutManager);
		bankAdapter = new BankListAdapter(bankList);
        Drawable divider = getResources().getDrawable(R.drawable.divider_line_long);
		recyclerView.addItemDecoration(new DividerDecoration(divider, true, true));
		recyclerView.setAdapter(bankAdapter);
		RecyclerItemTouchListener itemTouchListener = new RecyclerItemTouchListener(this, new BankItemClickListener(this));
		recyclerView.addOnItemTouchListener(itemTouchListener);
		recyclerView.setItemAnimator(new DefaultItemAnimator());

        ApiRequests.fetchBankList(new BankListCallback(this, BankListResp.class, this));
        showWaitingDialog();
	}

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_list);

        initToolbar();
    	getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		initRecyclerView();
    }


}
