/*
 * Shows the user's bank card, or an entry for adding one. onCreate binds the views with both areas
 * hidden, then loadCard asks the server through ApiRequests.fetchBankCard with a
 * MyBankCardCallback and shows a waiting dialog. showCard then reveals either the card row or the
 * add view. When a screen started for result returns RESULT_OK with request code 1, a
 * MyBankCardRefreshTask is posted to run 500 ms later and cardAdded is set. After that, back
 * navigation finishes with RESULT_OK.
 */
package com.jalnotro.zundai.account;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jalnotro.zundai.R;
import com.jalnotro.zundai.account.bean.BankCard;
import com.jalnotro.zundai.base.BaseActivity;
import com.jalnotro.zundai.config.ApiRequests;

public class MyBankCardActivity extends BaseActivity {

    /**
     * Request code compared in onActivityResult; only a return carrying 1 triggers the delayed
     * refresh.
     */
    final int requestCode = 1;

    View addView;
    private RelativeLayout bankLayout;
    private SimpleDraweeView bankIcon;
    private TextView bankNameView;
    private TextView cardNoView;
    private TextView statusView;

    /**
     * Once true, onBackPressed finishes with RESULT_OK instead of taking the default back path.
     */
    private boolean cardAdded;

    public MyBankCardActivity() {
        cardAdded = false;
    }

    void showCard(BankCard card) {
        // A null card, or one with an empty card number, counts as no card. The card row is hidden
        // with INVISIBLE, so it keeps its space, and the add view is shown.
        if (card == null || TextUtils.isEmpty(card.getCardNo())
                ) {
            bankLayout.setVisibility(View.INVISIBLE);
            addView.setVisibility(View.VISIBLE);
        } else {
            bankLayout.setVisibility(View.VISIBLE);
            addView.setVisibility(View.INVISIBLE);
            bankIcon.setImageURI(Uri.parse(card.getBankSrc()));
            cardNoView.setText(card.getCardNo());
            bankNameView.setText(card.getBankName());
            // Only VERIFIED and VERIFYING set a status text; any other status leaves whatever
            // statusView already showed.
            if(card.getCardStatus().equals(BankCard.VERIFIED)) {
                statusView.setText(getString(R.string.bankcard_authed));
            }else if(card.getCardStatus().equals(BankCard.VERIFYING)){
                statusView.setText(getString(R.string.bankcard_authing));
            }

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bank_card);
        initToolbar();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initViews();
        loadCard();
    }

    private void loadCard() {
        ApiRequests.fetchBankCard(new MyBankCardCallback(this, BankCard.class, this));
        showWaitingDialog();
    }

    /**
     * Package-visible way to run loadCard again from outside the activity, including a new waiting
     * dialog.
     */
    final void reload() {
        loadCard();
    }

    private void initViews() {
        addView = findViewById(R.id.ll_add);
        addView.setOnClickListener(new AddBankCardClickListener(this));
        bankLayout = (RelativeLayout) findViewById(R.id.rl_bank);
        bankIcon = (SimpleDraweeView) findViewById(R.id.iv_bank);
        bankNameView = (TextView) findViewById(R.id.tv_bank_name);
        cardNoView = (TextView) findViewById(R.id.tv_card_no);
        statusView = (TextView) findViewById(R.id.tv_bank_status);
        // Both areas start hidden, so neither the card row nor the add view appears before the
        // fetch answers.
        bankLayout.setVisibility(View.INVISIBLE);
        addView.setVisibility(View.INVISIBLE);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The parameter shadows the field, so this.requestCode is the constant 1 and requestCode
        // is the incoming value.
        if (resultCode == RESULT_OK && requestCode == this.requestCode) {
            //页面返回
            new Handler().postDelayed(new MyBankCardRefreshTask(this), 500);
            cardAdded = true;
        }
    }


    @Override
    public void onBackPressed() {
        if (cardAdded) {
            setResult(RESULT_OK);
            finish();
        }else {
            super.onBackPressed();
        }
    }

}
