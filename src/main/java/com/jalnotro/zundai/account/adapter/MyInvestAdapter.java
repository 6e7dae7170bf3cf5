/*
 * Backs a ListView of the user's investments. getView builds or reuses a row from item_my_invest,
 * binds the title, rate, amount, dates and an income figure chosen by status, and wires the title
 * strip and the body to report the investment through the OnInvestClickListener given to
 * setListener. The click listeners are created on every bind with the current position, so a
 * recycled row reports the investment it now shows. setListener must be called before any row is
 * tapped, because the click listeners call it without a null check.
 */
package com.jalnotro.zundai.account.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnotro.zundai.R;
import com.jalnotro.zundai.invest.bean.MyInvestedInfo;
import com.jalnotro.zundai.util.NumberFormats;

import java.util.ArrayList;

public class MyInvestAdapter extends BaseAdapter{

    Context context;
    ArrayList<MyInvestedInfo> investList;
    /**
     * Set through setListener, and read by InvestItemClickListener and InvestDetailClickListener
     * in this package.
     */
    OnInvestClickListener listener;

    public MyInvestAdapter(Context context, ArrayList<MyInvestedInfo> investList) {
        this.context = context;
        this.investList = investList;
    }

    public void setListener(OnInvestClickListener listener){
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows.
        return investList == null ? 0 : investList.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem returns null, so callers get the investment through OnInvestClickListener rather
        // than from the adapter.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so rows can only be told apart by position.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        MyInvestViewHolder holder;
        // A row is inflated only when there is none to recycle. All ten views are found once and
        // kept in the tag.
        if(convertView == null){
            holder = new MyInvestViewHolder();
            // Inflating with a null parent ignores the layout params on the root of
            // item_my_invest.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_invest, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.title);
            holder.statusView = (TextView) convertView.findViewById(R.id.tv_status);
            holder.rateView = (TextView) convertView.findViewById(R.id.annual_rate);
            holder.expectIncomeView = (TextView) convertView.findViewById(R.id.expect_income);
            holder.investMoneyView = (TextView) convertView.findViewById(R.id.tv_invest_money);
            holder.startRateView = (TextView) convertView.findViewById(R.id.tv_start_rate);
            holder.endRateView = (TextView) convertView.findViewById(R.id.tv_end_rate);
            holder.expectView = (TextView) convertView.findViewById(R.id.tv_expect);
            holder.titleLayout = (LinearLayout) convertView.findViewById(R.id.ll_title);
            holder.bodyLayout = (RelativeLayout) convertView.findViewById(R.id.ll_body);
            convertView.setTag(holder);
        }else{
            holder = (MyInvestViewHolder) convertView.getTag();
        }

        MyInvestedInfo info = investList.get(position);

        // Both listeners are rebuilt on every bind, outside the inflation branch, because a reused
        // row may now stand for a different position. A listener built only at inflation would
        // keep reporting the first investment shown in that row.
        holder.titleLayout.setOnClickListener(new InvestItemClickListener(this, position));

        holder.bodyLayout.setOnClickListener(new InvestDetailClickListener(this, position));

        String status;
        String expect;
        String expectIncomeStr = NumberFormats.formatTwoDecimals(info.getExpectProfit()) + " 元";

        // the shown income and its label depend on the investment status
        switch (info.getStatus()){
            // Both investments still open for bids and full investments show the expected profit
            // under the 预期收益 label.
            case MyInvestedInfo.STATUS_CAN_INVEST:
                status = "投标中";
                expectIncomeStr = NumberFormats.formatTwoDecimals(info.getExpectProfit()) + " 元";
                expect = "预期收益";
                break;
            case MyInvestedInfo.STATUS_FULL:
                status = "已满标";
                expectIncomeStr = NumberFormats.formatTwoDecimals(info.getExpectProfit()) + " 元";
                expect = "预期收益";
                break;
            // Investments being repaid show getLeftProfit instead, under the 待收收益 label.
            case MyInvestedInfo.STATUS_PAYING:
                status = "还款中";
                expectIncomeStr = NumberFormats.formatTwoDecimals(info.getLeftProfit()) + " 元";
                expect = "待收收益";
                break;
            // Finished investments show getHavedProfit under the 已收收益 label.
            case MyInvestedInfo.STATUS_FINISH:
                status = "已结束";
                expectIncomeStr = NumberFormats.formatTwoDecimals(info.getHavedProfit()) + " 元";
                expect = "已收收益";
                break;
            // Any other status shows the expected profit, as an open investment would, with 未知状态
            // as the status text.
            default:
                status = "未知状态";
                expectIncomeStr = NumberFormats.formatTwoDecimals(info.getExpectProfit()) + " 元";
                expect = "预期收益";
        }

        // getInvestInfo must be non-null, since its title here and its rate below are read
        // directly.
        holder.titleView.setText(info.getInvestInfo().getTitle());
        holder.statusView.setText(status);
        // The rate string is shown as given, with " %" appended and no reformatting, while the
        // amount below goes through formatTwoDecimals.
        holder.rateView.setText(info.getInvestInfo().getStrRate() + " %");
        holder.expectIncomeView.setText(expectIncomeStr);
        holder.investMoneyView.setText(NumberFormats.formatTwoDecimals(info.getMoney()) + " 元");
        // startRateView and endRateView display the investment's start and end dates.
        holder.startRateView.setText(info.getStartDate());
        holder.endRateView.setText(info.getEndDate());
        // This label is set after the income figure and always matches the status branch chosen
        // above.
        holder.expectView.setText(expect);

        return convertView;
    }



}
