/*
 * Pages recommended investments for a ViewPager. Each page inflates layout_recommend_item and
 * fills a progress circle from the remaining and total amounts, with the rate in its centre. Text
 * views show the title, duration, count and remaining amount. The invest button is enabled only
 * for STATUS_WAIT and forwards clicks through InvestItemClickListener to investListener. Because
 * the click reads the listener when it happens, setInvestListener may run before or after pages
 * are built.
 */
package com.jalnotro.zundai.recommend;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.jalnotro.zundai.R;
import com.jalnotro.zundai.invest.listener.InvestItemActionCallback;
import com.jalnotro.zundai.invest.bean.InvestInfo;
import com.jalnotro.zundai.util.NumberFormats;
import com.jalnotro.zundai.util.SpannableUtil;
import com.jalnotro.zundai.view.CircleView;
import com.jalnotro.zundai.view.CircleWithCenterView;

import java.util.ArrayList;

/**
 * 推荐列表 - ViewPager的Adapter
 */
public class RecommendPagerAdapter extends PagerAdapter {

    /**
     * May be null; getCount then reports no pages.
     */
    ArrayList<InvestInfo> investList;
    Context context;
    InvestItemActionCallback investListener;

    public RecommendPagerAdapter(Context context, ArrayList<InvestInfo> investList) {
        this.investList = investList;
        this.context = context;
    }

    private CircleView.SliceItem buildSliceItem(InvestInfo info) {

        // NumberFormats returns the ratio as a string, which is parsed back to a float. A string
        // that Float.parseFloat rejects throws NumberFormatException here.
        String fraction = NumberFormats.formatRatioFraction(info.getStrRemain(), info.getStrCount());
        float value = Float.parseFloat(fraction);

        return new CircleView.SliceItem(value, context.getResources().getColor(R.color.circle_foreground));
    }

    @Override
    public int getCount() {
        return investList == null ? 0 : investList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // The page View itself is the key object that instantiateItem returns.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup vg, int position) {
        // Inflated with no root, so the layout root's own layout params are not applied; the page
        // is added to the container below.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_recommend_item, null);

        bindCircleView(view, investList.get(position));
        bindInfoViews(view, investList.get(position));

        vg.addView(view);
        return view;
    }

    public void bindCircleView(View view, InvestInfo info) {
        CircleWithCenterView circleParent = (CircleWithCenterView) view.findViewById(R.id.circle);
        CircleView circleView = circleParent.getCircleView();
        circleView.setShowData(buildSliceItem(info));
        circleView.setTextMargin(12);
        circleView.setLineWidth(15);

        // 中心View区域
        View centerView = LayoutInflater.from(context).inflate(R.layout.circle_content_1, null);

        TextView textView = (TextView) centerView.findViewById(R.id.content);
        // A percent sign is appended before the span formatting, so "8.5" becomes "8.5%".
        String rate = info.getStrRate() + "%";
        textView.setText(SpannableUtil.enlargeIntegerPart(rate));

        circleParent.addCenterView(centerView);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same View that instantiateItem added and returned.
        container.removeView((View) object);
    }

    public void setInvestListener(InvestItemActionCallback investListener){
        this.investListener = investListener;
    }

    public void bindInfoViews(View view, final InvestInfo info) {

        TextView tvTitle = (TextView) view.findViewById(R.id.rec_title);
        TextView tvTime = (TextView) view.findViewById(R.id.rec_time);
        TextView tvCount = (TextView) view.findViewById(R.id.tv_count);
        TextView tvRemain = (TextView) view.findViewById(R.id.tv_remain);
        Button btnInvest = (Button) view.findViewById(R.id.btn_invest);

        // The total count is inserted into the borrow_count format string.
        String count = String.format(context.getString(R.string.borrow_count), info.getStrCount());

        SpannableStringBuilder time = SpannableUtil.colorizeSubstrings(
                context.getString(R.string.invest_duration),
                Color.parseColor("#696cef"), info.getDuration());

        // The remaining amount gets a " 元" suffix, so "5000" becomes "5000 元", and that text is
        // coloured inside the borrow_remain string.
        String money = info.getStrRemain() + " 元";
        SpannableStringBuilder remain = SpannableUtil.colorizeSubstrings(
                context.getString(R.string.borrow_remain),
                Color.parseColor("#f44336"), money);

        tvTitle.setText(info.getTitle());
        tvTime.setText(time);
        tvCount.setText(count);
        tvRemain.setText(remain);

        btnInvest.setText(SpannableUtil.getInvestStatusName(context, info.getStatus()));

        // Any status other than STATUS_WAIT disables the button.
        if(info.getStatus() != InvestInfo.STATUS_WAIT){
            btnInvest.setEnabled(false);
        } else {
            btnInvest.setEnabled(true);
        }

        // Each page gets its own listener bound to that page's InvestInfo.
        btnInvest.setOnClickListener(new InvestItemClickListener(this, info));
    }

}
