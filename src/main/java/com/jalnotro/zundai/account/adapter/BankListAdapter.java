/*
 * Shows the selectable banks in a RecyclerView. Rows are inflated from item_bank_list. Binding
 * builds a Fresco image request for each bank's logo, sized to the logo view, and sets the bank's
 * name. The list passed in must not be null, because the item count is read from it without a
 * check.
 */
package com.jalnotro.zundai.account.adapter;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.jalnotro.zundai.R;
import com.jalnotro.zundai.account.bean.BankInfo;

import java.util.ArrayList;

public class BankListAdapter extends RecyclerView.Adapter<BankViewHolder> {

    private ArrayList<BankInfo> bankList;

    public BankListAdapter(ArrayList<BankInfo> bankList) {
        this.bankList = bankList;
    }

    @Override
    public int getItemCount() {
        // There is no null check here, unlike BankCardAdapter, so a null list would throw when the
        // RecyclerView asks for the count.
        return bankList.size();
    }

    @Override
    public BankViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return  inflateViewHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(BankViewHolder bankViewHolder, int i) {
        bindBank(bankViewHolder, i);
    }

    /**
     * The logo is requested at the view's layout width and height, so iv_bank needs fixed sizes in
     * item_bank_list. MATCH_PARENT and WRAP_CONTENT are negative values and would not describe a
     * size.
     */
    public void bindBank(BankViewHolder holder, int i) {

        // decode the logo at the size of its view
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(bankList.get(i).getBankImgUrl()))
                .setResizeOptions(new ResizeOptions(holder.bankImage.getLayoutParams().width, holder.bankImage.getLayoutParams().height))
                .build();
        // Passing the old controller lets Fresco reuse it when a recycled row is bound to a
        // different bank.
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(holder.bankImage.getController())
                .setAutoPlayAnimations(true)
                .build();
        // Setting the controller starts the load. Animated logos play without further calls
        // because of setAutoPlayAnimations(true).
        holder.bankImage.setController(controller);

        holder.bankName.setText(bankList.get(i).getBankName());

    }

    public BankViewHolder inflateViewHolder(ViewGroup parent, int viewType) {

        // The row is inflated against the parent without attaching it, so the RecyclerView can add
        // it while the layout params still apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bank_list, parent, false);

        return new BankViewHolder(view);

    }
}
