/*
 * Supplies income rows to a list view; each row shows the message, date and money of the
 * IncomeBean at the same index. A row view is inflated only when none is recycled. Its TextViews
 * are then looked up once, kept in an IncomeViewHolder on the view's tag, and reused on later
 * calls.
 */
package com.jalnotro.zundai.account;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalnotro.zundai.R;
import com.jalnotro.zundai.account.bean.IncomeBean;

import java.util.ArrayList;

class IncomeAdapter extends BaseAdapter {

    final MyIncomeActivity activity;
    Context context;
    /**
     * Holds the caller's list reference, so changes made to that list appear after the adapter is
     * notified of a data change.
     */
    ArrayList<IncomeBean> incomes;

    public IncomeAdapter(MyIncomeActivity activity, Context context, ArrayList incomes) {
        this.activity = activity;
        this.context = context;
        this.incomes = incomes;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return incomes == null ? 0 : incomes.size();
    }

    @Override
    public Object getItem(int i) {
        // getItem always returns null and getItemId always returns 0, so rows are identified only
        // by position.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        IncomeViewHolder holder = null;

        if (convertView == null) {
            holder = new IncomeViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_income, null);
            holder.dateText = (TextView)convertView.findViewById(R.id.tv_time);
            holder.projectText = (TextView)convertView.findViewById(R.id.tv_project);
            holder.moneyText = (TextView)convertView.findViewById(R.id.tv_money);
            convertView.setTag(holder);
        } else {
            holder = (IncomeViewHolder) convertView.getTag();
        }

        // i must be below getCount.
        IncomeBean info = incomes.get(i);
        holder.projectText.setText(info.getMsg());
        holder.dateText.setText(info.getDate());
        holder.moneyText.setText(info.getMoney());
        return convertView;
    }

}
