/*
 * Thanks the user once the feedback is stored and empties the feedback field.
 */
package com.jalnotro.zundai.more;

import android.content.Context;

import com.jalnotro.zundai.R;
import com.jalnotro.zundai.base.BaseResp;
import com.jalnotro.zundai.config.LoadingListener;
import com.jalnotro.zundai.util.DialogUtil;

class FeedbackCallback extends LoadingListener<BaseResp> {

    final MoreFragment fragment;

    FeedbackCallback(MoreFragment fragment, Class<BaseResp> clazz, Context context) {
        super(clazz, context);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(BaseResp resp) {
        // Emptying the field means a second tap on send hits FeedbackClickListener's empty check
        // and only toasts, instead of sending the same text again.
        fragment.feedbackEdit.setText("");
        // The context here is the one the constructor got, the fragment's activity as
        // FeedbackClickListener passes it.
        DialogUtil.showToast(getContext(), getContext().getString(R.string.feedback_done));
    }
}
