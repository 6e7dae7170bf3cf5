/*
 * The detail screen's profit calculator shows the server's money x yearly rate x months / 12;
 * then its input check and the server's amount rule.
 */
package com.jalnotro.zundai.invest;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalnotro.zundai.R;
import com.jalnotro.zundai.invest.bean.InvestInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;

public class CalcDialogTest extends InvestorTestCase {

    /**
     * Opens the detail screen for a product with a 9.6 yearly rate and a 3-month term, taps the
     * calculator, and runs the pending transaction so the CalcDialog under tag "calc" exists.
     */
    private static View openCalc() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InvestDetailActivity.class);
        intent.putExtra("info", new InvestInfo("1001", "车贷宝 A1601", "3", "50000", "32000", "9.6", "", "2", 3));
        InvestDetailActivity detail = Robolectric.buildActivity(InvestDetailActivity.class, intent).setup().get();
        detail.findViewById(R.id.calc).performClick();
        detail.getSupportFragmentManager().executePendingTransactions();
        return ((CalcDialog) detail.getSupportFragmentManager().findFragmentByTag("calc")).getView();
    }

    private static void calc(final View dialog, String money) throws Exception {
        // before is the latest toast and may be null; String.valueOf turns null into "null", so
        // the comparison works either way.
        final String before = ShadowToast.getTextOfLatestToast();
        ((EditText) dialog.findViewById(R.id.et_count)).setText(money);
        dialog.findViewById(R.id.btn_calc).performClick();
        // Waits until either a new toast appears or the profit field is filled, the two ways a
        // calculation ends.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !String.valueOf(ShadowToast.getTextOfLatestToast()).equals(String.valueOf(before))
                        || ((TextView) dialog.findViewById(R.id.tv_expect_profit)).length() > 0;
            }
        });
    }

    @Test
    public void calculatorShowsExpectedProfit() throws Exception {
        View dialog = openCalc();
        // The duration field is prefilled from the product's 3 months.
        assertEquals("3", ((EditText) dialog.findViewById(R.id.et_duration)).getText().toString());
        calc(dialog, "1000");
        // 1000 × 9.6% × 3 / 12 = 96 × 0.25 = 24.00.
        assertEquals("24.00", ((TextView) dialog.findViewById(R.id.tv_expect_profit)).getText().toString());
    }

    @Test
    public void emptyAmountAndServerAmountRule() throws Exception {
        View dialog = openCalc();
        calc(dialog, "");
        // An empty amount is refused before any request.
        assertEquals("请输入理财金额", ShadowToast.getTextOfLatestToast());
        calc(dialog, "120");
        // 120 is not a multiple of 50 (120 / 50 = 2.4), so the server's amount rule refuses it.
        assertEquals("金额格式错误,请输入50的倍数", ShadowToast.getTextOfLatestToast());
    }
}
