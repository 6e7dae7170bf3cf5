/*
 * Opens the open-account web page for an activity host. The returned go URL and a localized title
 * are put into a WebActivity intent, which is started from the activity with request code 1.
 */
package com.jalnotro.zundai.account;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.jalnotro.zundai.R;
import com.jalnotro.zundai.account.bean.YiBaoOperateResp;
import com.jalnotro.zundai.config.ContextListener;
import com.jalnotro.zundai.invest.WebActivity;

class OpenAccountWebCallback extends ContextListener<YiBaoOperateResp> {
    final OpenAccountDialogListener listener;

    OpenAccountWebCallback(OpenAccountDialogListener outer, Class clazz, Context context) {
        super(clazz, context);
        listener = outer;
    }

    @Override
    public void onSuccess(YiBaoOperateResp resp) {
        Log.d("dev", resp.getGoUrl());
        Intent intent = new Intent(listener.owner.activity, WebActivity.class);
        intent.putExtra("url", resp.getGoUrl());
        intent.putExtra("title", listener.owner.activity.getString(R.string.money_delegate_to_open));
        // Request code 1 is the value OpenAccountGuard.handleActivityResult checks for, so a
        // successful return from the page triggers a user info reload.
        listener.owner.activity.startActivityForResult(intent, 1);
    }
}
