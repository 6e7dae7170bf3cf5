/*
 * Opens the open-account web page for a fragment host. The returned go URL and a localized title
 * are put into a WebActivity intent, which is started from the fragment with request code 1.
 */
package com.jalnotro.zundai.account;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.jalnotro.zundai.R;
import com.jalnotro.zundai.account.bean.YiBaoOperateResp;
import com.jalnotro.zundai.config.ContextListener;
import com.jalnotro.zundai.invest.WebActivity;

class FragmentOpenAccountWebCallback extends ContextListener<YiBaoOperateResp> {
    final FragmentOpenAccountDialogListener listener;

    FragmentOpenAccountWebCallback(FragmentOpenAccountDialogListener listener, Class clazz, Context context) {
        super(clazz, context);
        this.listener = listener;
    }

    @Override
    public void onSuccess(YiBaoOperateResp resp) {
        Log.d("dev", resp.getGoUrl());
        Intent intent = new Intent(listener.owner.fragment.getActivity(), WebActivity.class);
        intent.putExtra("url", resp.getGoUrl());
        intent.putExtra("title", listener.owner.fragment.getString(R.string.money_delegate_to_open));
        // The page is started from the fragment, not from its activity. Request code 1 is the
        // value OpenAccountGuard.handleActivityResult checks for before it reloads user info on
        // RESULT_OK.
        listener.owner.fragment.startActivityForResult(intent, 1);
    }
}
