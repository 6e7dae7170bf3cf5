/*
 * ListView adapter for investment products. Each row shows the title, duration, remaining and
 * total amounts, a funded percentage, a bid button labelled with the status, and a ring chart with
 * the rate in its center. Rows are recycled through ViewHolder tags. replaceAll and appendAll
 * change the list in place and notify the view, and bid clicks go through BidClickListener to the
 * callback set by setListener. Amounts arrive as strings and are parsed as floats, so a
 * non-numeric remain or count throws NumberFormatException during binding.
 */
package com.jalnotro.zundai.invest;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.jalnotro.zundai.R;
import com.jalnotro.zundai.invest.bean.InvestInfo;
import com.jalnotro.zundai.invest.listener.InvestItemActionCallback;
import com.jalnotro.zundai.util.NumberFormats;
import com.jalnotro.zundai.util.SpannableUtil;
import com.jalnotro.zundai.view.CircleView;
import com.jalnotro.zundai.view.CircleView.SliceItem;
import com.jalnotro.zundai.view.CircleWithCenterView;

import java.util.ArrayList;

public class InvestListAdapter extends BaseAdapter {
    Context context;
    /**
     * This is the caller's list, kept by reference, so replaceAll and appendAll change that list
     * too.
     */
    ArrayList<InvestInfo> items;
    /**
     * May be null; BidClickListener checks for that before calling it.
     */
    InvestItemActionCallback listener;

    public InvestListAdapter(Context context, ArrayList<InvestInfo> items) {
        this.context = context;
        this.items = items;
    }

    private SliceItem buildSlice(InvestInfo investInfo) {
        // Parses the string that NumberFormats builds from the remaining and total amounts into
        // the slice's fraction.
        float fraction = Float.parseFloat(NumberFormats.formatRatioFraction(investInfo.getStrRemain(), investInfo.getStrCount()));
        return new SliceItem(fraction, context.getResources().getColor(R.color.circle_foreground));
    }

    public InvestInfo getInvestInfo(int pos) {
        return items.get(pos);
    }

    /**
     * Returns the number of pages the loaded items fill, rounded up, plus one. Example with
     * pageSize "10": 25 items give 2 + 1 + 1 = "4", 20 items give 2 + 0 + 1 = "3", and an empty or
     * null list gives "1".
     */
    public String calcPageCount(String pageSize) {
        String pageCount = "1";
        if (null != items && items.size() != 0) {
            int len = items.size();
            // A pageSize of "0" throws ArithmeticException, and a non-numeric one throws
            // NumberFormatException.
            pageCount = String.valueOf(len / Integer.valueOf(pageSize) + (0 < (len % Integer.valueOf(pageSize)) ? 1 : 0) + 1);
        }
        return pageCount;
    }

    public void setListener(InvestItemActionCallback listener) {
        this.listener = listener;
    }

    /**
     * Sets the ring to fixed sizes, then inflates a new center view whose rate text has its
     * integer part enlarged by SpannableUtil.
     */
    public void bindCircle(CircleWithCenterView view, InvestInfo investInfo) {
        CircleView circleView = view.getCircleView();
        circleView.setShowData(buildSlice(investInfo));
        circleView.setTextMargin(0);
        circleView.setLineWidth(11);
        circleView.setTitleSize(10);
        circleView.show();

        View centerView = LayoutInflater.from(context).inflate(R.layout.circle_content_invest, null);
        String rateStr = investInfo.getStrRate() + "%";
        TextView rateView = (TextView) centerView.findViewById(R.id.content);
        rateView.setText(SpannableUtil.enlargeIntegerPart(rateStr));
        view.addCenterView(centerView);
    }

    public void replaceAll(ArrayList<InvestInfo> items) {
        // The list is cleared first. If the argument is the same list object as items, clear
        // empties both and nothing is added back.
        this.items.clear();
        this.items.addAll(items);
        // replaceAll invalidates the data set, while appendAll only reports a change.
        notifyDataSetInvalidated();
    }

    public void appendAll(ArrayList<InvestInfo> items) {
        this.items.addAll(items);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return null == items ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return getInvestInfo(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so the list has no per-row ids.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        View view;
        // A new row inflates the layout and caches its children in a ViewHolder tag, while a
        // recycled row reuses that holder. So every field below must be set on each bind to
        // overwrite the previous row's values.
        if (null == convertView) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_invest, null);
            viewHolder.titleView = (TextView) view.findViewById(R.id.title);
            viewHolder.rightTextView = (TextView) view.findViewById(R.id.tv_right);
            viewHolder.remainView = (TextView) view.findViewById(R.id.remain);
            viewHolder.countView = (TextView) view.findViewById(R.id.count);
            viewHolder.rateView = (TextView) view.findViewById(R.id.invest_rate);
            viewHolder.bidButton = (Button) view.findViewById(R.id.btn_bid);
            viewHolder.circleView = (CircleWithCenterView) view.findViewById(R.id.circleView);

            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            view = convertView;
        }

        InvestInfo investInfo = items.get(position);
        String countStr = String.format(context.getString(R.string.borrow_count), investInfo.getStrCount());
        // Passes the invest_duration template, a fixed colour and the duration to SpannableUtil;
        // the remain text below is built the same way with the amount plus " 元".
        SpannableStringBuilder rightStr = SpannableUtil.colorizeSubstrings(
                context.getString(R.string.invest_duration),
                Color.parseColor("#696cef"), investInfo.getDuration());

        SpannableStringBuilder remainStr = SpannableUtil.colorizeSubstrings(
                context.getString(R.string.borrow_remain),
                Color.parseColor("#f44336"), investInfo.getStrRemain() + " 元");

        // The funded percent comes from remain and count as floats and is inserted into the
        // invest_rate template; a percent sign is added when it is set.
        String rateStr = NumberFormats.formatFundedPercent(Float.parseFloat(investInfo.getStrRemain()), Float.parseFloat(investInfo.getStrCount()));
        rateStr = String.format(context.getString(R.string.invest_rate),rateStr);
        viewHolder.titleView.setText(investInfo.getTitle());
        viewHolder.rightTextView.setText(rightStr);
        viewHolder.remainView.setText(remainStr);
        viewHolder.countView.setText(countStr);
        viewHolder.rateView.setText(rateStr + "%");
        String statusName = SpannableUtil.getInvestStatusName(context, investInfo.getStatus());
        viewHolder.bidButton.setText(statusName);
        // only status 3 allows bidding
        if (investInfo.getStatus() != InvestInfo.STATUS_WAIT) {
            viewHolder.bidButton.setEnabled(false);
        } else {
            viewHolder.bidButton.setEnabled(true);
        }
        // A new listener on each bind ties the button to this row's InvestInfo, replacing the one
        // left from the recycled row's earlier item.
        viewHolder.bidButton.setOnClickListener(new BidClickListener(this, investInfo));

        bindCircle(viewHolder.circleView, investInfo);
        return view;
    }
}
