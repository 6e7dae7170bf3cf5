/*
 * Sends the more tab's feedback text and contact; an empty text only gets a toast.
 */
package com.jalnotro.zundai.more;

import android.text.TextUtils;
import android.view.View;

import com.jalnotro.zundai.R;
import com.jalnotro.zundai.base.BaseActivity;
import com.jalnotro.zundai.base.BaseResp;
import com.jalnotro.zundai.config.ApiRequests;
import com.jalnotro.zundai.util.DialogUtil;

class FeedbackClickListener implements View.OnClickListener {

    final MoreFragment fragment;

    FeedbackClickListener(MoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Trimming makes a text of only spaces count as empty, so it is never sent.
        String msg = fragment.feedbackEdit.getText().toString().trim();
        // The contact is optional: an empty contact is still sent with a non-empty message.
        String contact = fragment.contactEdit.getText().toString().trim();
        if (TextUtils.isEmpty(msg)) {
            DialogUtil.showToast(fragment.getActivity(), fragment.getString(R.string.hint_feedback));
            // Returning here also skips the waiting dialog, which is shown only once a request has
            // gone out.
            return;
        }
        // The request is queued before the dialog is shown. The host activity must be a
        // BaseActivity, or the cast below throws ClassCastException.
        ApiRequests.submitFeedback(fragment.getActivity(), msg, contact,
                new FeedbackCallback(fragment, BaseResp.class, fragment.getActivity()));
        ((BaseActivity) fragment.getActivity()).showWaitingDialog();
    }
}
