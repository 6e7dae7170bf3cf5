/*
 * Text helpers for the product and account screens: a format string with its value coloured,
 * coloured keywords, enlarged ranges, the product status and pay-type names, and the phone check.
 */
package com.jalnotro.zundai.util;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import com.jalnotro.zundai.invest.bean.InvestInfo;

public class SpannableUtil {

    /**
     * The resource is read as the format, so it must hold one %s for the value to be coloured.
     */
    public static SpannableStringBuilder buildColoredText(Context context, int stringRes, int color, String value) {
        return colorizeSubstrings(context.getString(stringRes), color, value);
    }

    /**
     * Formats the one %s in format with value and colours the value where it landed.
     */
    public static SpannableStringBuilder colorizeSubstrings(String format, int color, String value) {
        // null is written as "null" both here and by String.valueOf below, so the span length
        // matches the text.
        SpannableStringBuilder builder = new SpannableStringBuilder(String.format(format, value));
        // The start is found in format, not in the result. It matches only while nothing before %s
        // changes length. For example, "%s 元" with "100" colours 0..3.
        int start = format.indexOf("%s");
        // A format without %s gets no span and is returned as plain formatted text.
        if (start >= 0) {
            builder.setSpan(new ForegroundColorSpan(color), start, start + String.valueOf(value).length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    public static SpannableStringBuilder colorizeKeywords(SpannableStringBuilder builder, int color, String keyword) {
        String text = builder.toString();
        // Each search resumes after the end of the last match, so overlapping matches are skipped.
        // For example, "aa" in "aaa" colours only 0..2.
        for (int i = text.indexOf(keyword); i >= 0; i = text.indexOf(keyword, i + keyword.length())) {
            builder.setSpan(new ForegroundColorSpan(color), i, i + keyword.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    public static SpannableStringBuilder enlargeRange(String text, int start, int end) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // start and end must lie within text, or setSpan throws IndexOutOfBoundsException.
        builder.setSpan(new RelativeSizeSpan(1.5f), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * Enlarges the leading digits, e.g. the 8 of "8.5%".
     */
    public static SpannableStringBuilder enlargeIntegerPart(String text) {
        int end = 0;
        // The scan stops at the first non-digit. "8.5%" gives end 1, and "12%" gives end 2.
        while (end < text.length() && Character.isDigit(text.charAt(end))) {
            end++;
        }
        return enlargeRange(text, 0, end);
    }

    public static SpannableStringBuilder formatYuanAmount(String amount, int color) {
        return colorizeSubstrings("%s 元", color, amount);
    }

    public static SpannableStringBuilder formatColoredValue(String value, String format, int color) {
        // The argument order here is value, format, color, unlike colorizeSubstrings. Callers must
        // not swap value and format.
        return colorizeSubstrings(format, color, value);
    }

    public static String getInvestStatusName(Context context, int status) {
        switch (status) {
            case InvestInfo.STATUS_WAIT:
                return "立即投标";
            case InvestInfo.STATUS_FULL:
                return "已满标";
            case InvestInfo.STATUS_PAYING:
                return "还款中";
            case InvestInfo.STATUS_PAY_FINISH:
                return "已还完";
            default:
                // Any status outside the four constants gets the generic unknown label.
                return "未知状态";
        }
    }

    public static String getPayTypeName(int payType, Context context) {
        switch (payType) {
            case InvestInfo.PAY_TYPE_INTEREST_FIRST:
                return "先息后本";
            case InvestInfo.PAY_TYPE_DISCOUNT:
                return "到期还本付息";
            case InvestInfo.PAY_TYPE_AVERAGE:
                return "等额本息";
            default:
                // An unknown pay type gives an empty string, so the label shows nothing.
                return "";
        }
    }

    public static boolean isValidPhone(String phone) {
        // matches needs the whole string to fit: a 1 followed by ten digits, 11 in all. Spaces,
        // dashes or a country prefix fail, and a null phone throws NullPointerException.
        return phone.matches("1\\d{10}");
    }
}
