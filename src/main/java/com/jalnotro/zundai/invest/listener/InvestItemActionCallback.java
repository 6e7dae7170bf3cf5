/*
 * Lets a click on an investment list item report both its view and its InvestInfo to one handler.
 */
package com.jalnotro.zundai.invest.listener;

import android.view.View;

import com.jalnotro.zundai.invest.bean.InvestInfo;

public interface InvestItemActionCallback {

    public void onItemClick(View itemView, InvestInfo info);

}
