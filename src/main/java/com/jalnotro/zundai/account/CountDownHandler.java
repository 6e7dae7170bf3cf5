/*
 * Handler bound to the creating thread's looper that turns countdown messages into the state of
 * the fragment's get-code button.
 */
package com.jalnotro.zundai.account;

import android.os.Handler;
import android.os.Message;

import com.jalnotro.zundai.R;

class CountDownHandler extends Handler {
    final RetrieveTradePswFragment fragment;

    CountDownHandler(RetrieveTradePswFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // Only what == 1 is a countdown tick, and arg1 holds the seconds left. For example,
            // arg1 = 42 gives a disabled button reading "42s后重发".
            case 1:
                int time = msg.arg1;
                // A count of zero or below re-enables the button and restores its normal label.
                if (time > 0) {
                    fragment.codeButton.setEnabled(false);
                    fragment.codeButton.setText(time + "s后重发");
                } else {
                    fragment.codeButton.setEnabled(true);
                    fragment.codeButton.setText(fragment.getString(R.string.get_dynamic_code));
                }
                break;
            default:
                break;
        }
    }
}
