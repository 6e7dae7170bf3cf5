/*
 * Object that WebActivity exposes to its page under the name "Android", so page scripts can call
 * these methods. Two of them mark the app as logged in and return to MainActivity with CLEAR_TOP
 * and a toFragment extra of 3 or 2. onGoHistory chooses by the screen's title: it either finishes
 * with RESULT_OK or returns to MainActivity with toFragment 3. It reads WebActivity.title, which
 * must be non-null when the page calls it.
 */
package com.jalnotro.zundai.invest;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.jalnotro.zundai.R;
import com.jalnotro.zundai.base.App;

public class JsBridge {

    /**
     * Used only to build the intents; the activities are started through activity.
     */
    Context context;

    /**
     * Without this annotation, page scripts could not call the method on API 17 and later.
     */
    @JavascriptInterface
    public void onBackMyAccount() {
        App.getInstance().setLoggedIn(true);
        Log.d("jsbridge","onclick1");
        Intent intent = new Intent(context,MainActivity.class);
        // CLEAR_TOP closes the activities above an existing MainActivity instead of stacking a new
        // one over them.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("toFragment",3);
        activity.startActivity(intent);
    }

    @JavascriptInterface
    public void onToInvestList() {
        App.getInstance().setLoggedIn(true);
        Log.d("jsbridge","onclick2");
        Intent intent = new Intent(context,MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("toFragment",2);
        activity.startActivity(intent);
    }

    @JavascriptInterface
    public void onGoHistory() {
        // These four titles end the screen with RESULT_OK, the same rule WebActivity.onBackPressed
        // applies.
        if (activity.title.equals(activity.getString(R.string.money_delegate_to_open)) || activity.title.equals(activity.getString(R.string.account_withdraw)) || activity.title.equals(activity.getString(R.string.account_recharge)) || activity.title.equals(activity.getString(R.string.add_bank_card))) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }else{
            Intent intent = new Intent(context,MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("toFragment",3);
            activity.startActivity(intent);
        }
    }

    final WebActivity activity;

    JsBridge(WebActivity activity,Context context) {
        this.activity = activity;
        this.context = context;
    }
}
