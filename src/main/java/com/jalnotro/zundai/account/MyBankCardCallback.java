/*
 * Handles the bank-card lookup for MyBankCardActivity. A returned card is shown; failure code "11"
 * shows the no-card state; any other failure is reported by the base class and the screen is left.
 */
package com.jalnotro.zundai.account;

import android.content.Context;

import com.jalnotro.zundai.account.bean.BankCard;
import com.jalnotro.zundai.base.BaseResp;
import com.jalnotro.zundai.config.LoadingListener;

class MyBankCardCallback extends LoadingListener<BankCard> {
    final MyBankCardActivity activity;

    MyBankCardCallback(MyBankCardActivity activity, Class clazz, Context context) {
        super(clazz, context);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        super.onFinish();
        activity.onBackPressed();
    }

    @Override
    public void onSuccess(BankCard json) {
        activity.showCard(json);
    }

    @Override
    public void onFailure(BaseResp baseResp) {
        // "11" is the only failure code treated as an empty result; it calls showCard(null)
        // instead of closing the screen.
        if (baseResp.getCode().equals("11")) {
            activity.showCard(null);
        } else {
            super.onFailure(baseResp);
            activity.onBackPressed();
        }
    }
}
