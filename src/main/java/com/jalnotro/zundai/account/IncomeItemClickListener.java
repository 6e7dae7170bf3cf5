/*
 * Opens IncomeDetailDialog, tagged "detail", for the tapped row of MyIncomeActivity's list.
 */
package com.jalnotro.zundai.account;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.jalnotro.zundai.account.bean.IncomeBean;

class IncomeItemClickListener implements AdapterView.OnItemClickListener {

    final MyIncomeActivity activity;

    IncomeItemClickListener(MyIncomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Log.d("dev", "" + activity.adapter.getCount());
        IncomeBean info = null;
        Log.d("dev", "size = " + activity.incomes.size() + " position = " + position);
        // Row position p is read from incomes[p - 1]; for example, position 3 shows the third
        // income. The entry is copied into a new IncomeBean before the dialog gets it, and a null
        // entry shows nothing.
        if (activity.incomes != null && position - 1 < activity.incomes.size() && activity.incomes.get(position - 1) != null) {
            info = new IncomeBean(activity.incomes.get(position - 1));
        }
        if (info != null) {
            IncomeDetailDialog dialog = IncomeDetailDialog.newInstance(info);
            dialog.show(activity.getSupportFragmentManager(), "detail");
        }
    }
}
