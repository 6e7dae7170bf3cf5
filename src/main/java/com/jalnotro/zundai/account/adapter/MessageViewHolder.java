/*
 * Caches the three text views of one message row. MessageAdapter stores an instance as the row's
 * tag.
 */
package com.jalnotro.zundai.account.adapter;

import android.widget.TextView;

class MessageViewHolder {
    TextView fromView;
    TextView dateView;
    TextView contentView;
}
