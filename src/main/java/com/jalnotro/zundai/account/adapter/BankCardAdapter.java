/*
 * Shows bank cards in a RecyclerView. Each row is inflated from item_simple_bank_card into a
 * BankCardViewHolder, and binding fills the logo, bank name and card number from the card at that
 * position. The adapter keeps the list reference it was given, so the caller's later changes to
 * that list show once the adapter is notified.
 */
package com.jalnotro.zundai.account.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnotro.zundai.R;
import com.jalnotro.zundai.account.bean.BankCardInfo;

import java.util.ArrayList;

public class BankCardAdapter extends RecyclerView.Adapter<BankCardViewHolder>{

    private Context context;
    private ArrayList<BankCardInfo> cards;

    public BankCardAdapter(Context context, ArrayList<BankCardInfo> cards) {
        this.context = context;
        this.cards = cards;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before any cards arrive.
        return cards == null ? 0 : cards.size();
    }

    @Override
    public BankCardViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return  inflateViewHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(BankCardViewHolder bankViewHolder, int i) {
        bindCard(bankViewHolder, i);
    }

    public void bindCard(BankCardViewHolder bankViewHolder, int i) {
        BankCardInfo cardInfo = cards.get(i);
        // The logo URL is parsed and set directly on the drawee view, with no resize request,
        // unlike BankListAdapter.
        bankViewHolder.bankImage.setImageURI(Uri.parse(cardInfo.getBankImgUrl()));
        bankViewHolder.bankName.setText(cardInfo.getBankName());
        bankViewHolder.cardNo.setText(cardInfo.getCard());
    }

    public BankCardViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself. The parent is still
        // passed so the row keeps the layout params from its layout file.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_simple_bank_card, parent, false);
        return new BankCardViewHolder(view);
    }
}
