/*
 * Shows one MessageInfo passed as the serializable "info" extra. The body goes into the content
 * view after two leading spaces, and the title goes into the toolbar title view.
 */
package com.jalnotro.zundai.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.jalnotro.zundai.R;
import com.jalnotro.zundai.account.bean.MessageInfo;
import com.jalnotro.zundai.base.BaseActivity;


public class TextActivity extends BaseActivity {

    MessageInfo message;

    private void showMessage() {
        TextView content = (TextView) findViewById(R.id.content);
        content.setText("  " + message.getContent());
        if (titleView != null) {
            titleView.setText(message.getTitle());
        }
    }

    private void readMessage() {
        Intent intent = getIntent();
        message = (MessageInfo) intent.getSerializableExtra("info");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        initToolbar();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Must come before showMessage, which dereferences message.
        readMessage();
        showMessage();
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        if (titleView != null && !TextUtils.isEmpty(title)) {
            titleView.setText(message.getTitle());
        }
    }
}
