/*
 * Confirm handler for the open-account dialog when the guard is built around a fragment. It closes
 * the dialog, then requests the YiBao open-account operation. The web callback uses the reply to
 * open the page from the guard's fragment.
 */
package com.jalnotro.zundai.account;

import android.content.DialogInterface;

import com.jalnotro.zundai.account.bean.YiBaoOperateResp;
import com.jalnotro.zundai.config.ApiRequests;

class FragmentOpenAccountDialogListener implements DialogInterface.OnClickListener {
    final OpenAccountGuard owner;

    FragmentOpenAccountDialogListener(OpenAccountGuard owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        ApiRequests.fetchYiBaoOpenAccount(new FragmentOpenAccountWebCallback(this, YiBaoOperateResp.class,
                owner.fragment.getActivity()));
    }
}
