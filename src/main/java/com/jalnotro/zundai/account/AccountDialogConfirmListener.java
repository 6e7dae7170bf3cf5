/*
 * Dialog click handler that ignores which button was pressed and always forwards the press to the
 * account home fragment's openMyBankCard.
 */
package com.jalnotro.zundai.account;

import android.content.DialogInterface;

class AccountDialogConfirmListener implements DialogInterface.OnClickListener {
    final AccountHomeFragment fragment;

    AccountDialogConfirmListener(AccountHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.openMyBankCard();
    }
}
