/*
 * Holds the logo, bank name and card number views of one bank card row. They are looked up by id
 * once at inflation, so binding does not search the view tree again. The fields are
 * package-private so BankCardAdapter can set them directly.
 */
package com.jalnotro.zundai.account.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jalnotro.zundai.R;

public class BankCardViewHolder extends RecyclerView.ViewHolder {

    SimpleDraweeView bankImage;
    TextView bankName;
    TextView cardNo;

    public BankCardViewHolder(View view){
        super(view);
        bankImage = (SimpleDraweeView) view.findViewById(R.id.iv_bank);
        bankName = (TextView) view.findViewById(R.id.tv_bank_name);
        cardNo = (TextView)view.findViewById(R.id.tv_card_no);
    }
}
