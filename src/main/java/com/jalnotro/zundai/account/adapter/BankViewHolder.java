/*
 * Caches one bank row's name text and logo view, found by id once when the row is inflated. The
 * fields are public so BankListAdapter can bind them directly.
 */
package com.jalnotro.zundai.account.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jalnotro.zundai.R;

public class BankViewHolder extends RecyclerView.ViewHolder {

    public TextView bankName;
    public SimpleDraweeView bankImage;

    public BankViewHolder(View view) {
        super(view);
        bankName = (TextView) view.findViewById(R.id.tv_bank);
        bankImage = (SimpleDraweeView) view.findViewById(R.id.iv_bank);
    }
}
