/*
 * Lists bank cards that the caller passes as a serializable "list" extra. onCreate reads that list
 * first, so BankCardAdapter is built on it. It then gives the RecyclerView a vertical layout, a
 * divider, the default animator and a touch listener that sends item taps to
 * BankCardChooseClickListener.
 */
package com.jalnotro.zundai.account;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.jalnotro.zundai.R;
import com.jalnotro.zundai.account.adapter.BankCardAdapter;
import com.jalnotro.zundai.account.list.DividerDecoration;
import com.jalnotro.zundai.account.list.RecyclerItemTouchListener;
import com.jalnotro.zundai.account.bean.BankCardInfo;
import com.jalnotro.zundai.base.BaseActivity;

import java.util.ArrayList;

public class MyBankcardChooseActivity extends BaseActivity {


    RecyclerView cardList;
    BankCardAdapter cardAdapter;
    /**
     * Replaced in loadCards by the extra's list; if the "list" extra is absent,
     * getSerializableExtra yields null and this becomes null.
     */
    ArrayList<BankCardInfo> cards = new ArrayList<>();

    private void loadCards() {
        Intent intent = getIntent();
        cards = (ArrayList<BankCardInfo>) intent.getSerializableExtra("list");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bankcard_choose);
        initToolbar();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Must run before the adapter is created, because the adapter is given whatever list cards
        // refers to at that moment.
        loadCards();
        cardList = (RecyclerView) findViewById(R.id.list_card);
        cardAdapter = new BankCardAdapter(this, cards);
        cardList.setAdapter(cardAdapter);
        cardList.setLayoutManager(new LinearLayoutManager(this));
        cardList.addItemDecoration(new DividerDecoration(getResources().getDrawable(R.drawable.divider_rectangle), true, true));
        cardList.setItemAnimator(new DefaultItemAnimator());
        cardList.addOnItemTouchListener(new RecyclerItemTouchListener(this, new BankCardChooseClickListener(this)));
    }
}
