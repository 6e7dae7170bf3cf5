/*
 * Number texts for amounts and product progress: two decimals, thousands separators, the funded
 * share of a product (as a fraction for the ring, as a percent number for the texts), and the next
 * page number of a paged list.
 */
package com.jalnotro.zundai.util;

import java.text.DecimalFormat;

public class NumberFormats {

    public static String formatTwoDecimals(String value) {
        return new DecimalFormat("0.00").format(Double.parseDouble(value));
    }

    public static String formatThousands(String value) {
        return new DecimalFormat("#,##0.##").format(Double.parseDouble(value));
    }

    /**
     * The funded share (total - remain) / total, a plain decimal in [0, 1].
     */
    public static String formatRatioFraction(String remain, String total) {
        float count = Float.parseFloat(total);
        return String.valueOf((count - Float.parseFloat(remain)) / count);
    }

    public static String formatFundedPercent(String remain, String total) {
        return formatFundedPercent(Float.parseFloat(remain), Float.parseFloat(total));
    }

    /**
     * The funded share as a percent number without the sign, e.g. "35.5".
     */
    public static String formatFundedPercent(float remain, float total) {
        return new DecimalFormat("0.##").format((total - remain) * 100 / total);
    }

    /**
     * The page after the rows loaded so far: a partly filled last page counts as a whole one.
     */
    public static int calcPageCount(int count, int size) {
        return count / size + (count % size > 0 ? 1 : 0) + 1;
    }
}
