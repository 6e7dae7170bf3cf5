/*
 * Shows one delegate's details passed in by the caller. onCreate sets the layout and an up arrow
 * on the toolbar, then initViews binds four text views and fills them from the "name",
 * "actual_name", "id" and "phone" string extras.
 */
package com.jalnotro.zundai.account;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.jalnotro.zundai.R;
import com.jalnotro.zundai.base.BaseActivity;

/**
 * 代理人信息
 */
public class MoneyDelegateDetailActivity extends BaseActivity {


    TextView nameView;
    TextView actualNameView;
    TextView idView;
    TextView phoneView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_delegate_detail);
        initToolbar();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initViews();

    }

    private void initViews() {
        nameView = (TextView) findViewById(R.id.tv_name);
        actualNameView  = (TextView) findViewById(R.id.tv_actual_name);
        idView  = (TextView) findViewById(R.id.tv_id);
        phoneView  = (TextView) findViewById(R.id.tv_phone);
        // A missing extra comes back null, and setText(null) shows an empty field rather than
        // failing.
        Intent intent = getIntent();
        if (intent != null) {
            nameView.setText(intent.getStringExtra("name"));
            actualNameView.setText(intent.getStringExtra("actual_name"));
            idView.setText(intent.getStringExtra("id"));
            phoneView.setText(intent.getStringExtra("phone"));
        } else {
            // With no launching intent nothing is filled and the screen is left at once through
            // the normal back handling.
            onBackPressed();
        }
    }




}
