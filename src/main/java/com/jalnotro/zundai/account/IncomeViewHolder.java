/*
 * Caches one income row's three TextViews on the row view's tag.
 */
package com.jalnotro.zundai.account;

import android.widget.TextView;

final class IncomeViewHolder {

        TextView dateText;
        TextView projectText;
        TextView moneyText;

}
