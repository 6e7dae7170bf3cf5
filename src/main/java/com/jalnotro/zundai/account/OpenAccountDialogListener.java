/*
 * Confirm handler for the open-account dialog when the guard is built around an activity. It
 * closes the dialog, then requests the YiBao open-account operation. The web callback uses the
 * reply to open the page from the guard's activity.
 */
package com.jalnotro.zundai.account;

import android.content.DialogInterface;

import com.jalnotro.zundai.account.bean.YiBaoOperateResp;
import com.jalnotro.zundai.config.ApiRequests;

class OpenAccountDialogListener implements DialogInterface.OnClickListener {
    final OpenAccountGuard owner;

    OpenAccountDialogListener(OpenAccountGuard outer) {
        this.owner = outer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        ApiRequests.fetchYiBaoOpenAccount(new OpenAccountWebCallback(this, YiBaoOperateResp.class,
                owner.activity));
    }
}
