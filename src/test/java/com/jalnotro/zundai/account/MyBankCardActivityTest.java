/*
 * My bank card and add bank card: no card -> add entry -> bank list, province -> city picker
 * (back, then a new choice), the branch and card number checks, submit; the card then shows.
 */
package com.jalnotro.zundai.account;

import android.os.Looper;
import android.support.v4.app.ListFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.jalnotro.zundai.R;
import com.jalnotro.zundai.invest.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Walks a user with a real name but no custody account from the account tab to MyBankCardActivity,
 * where the add entry becomes visible once the empty card list has loaded. It then fills in
 * AddBankCardActivity. The bank and the area are picked on BankListActivity and
 * AreaChooseActivity, each started for result, and returnResult hands their results back to the
 * form. The menu's OK item checks the branch name first and then the card number, each refused
 * with a toast, before it submits. After the form finishes, its result returned to the card screen
 * makes the new card show.
 */
public class MyBankCardActivityTest extends MoneyTestCase {

    @Test
    public void addCardThroughBankAreaBranchAndNumber() throws Exception {
        newUser(1);
        MainActivity main = accountTab().get();
        main.findViewById(R.id.ll_my_card).performClick();
        MyBankCardActivity cards = next(main, MyBankCardActivity.class);
        final View add = cards.findViewById(R.id.ll_add);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return add.getVisibility() == View.VISIBLE;
            }
        });
        add.performClick();
        final AddBankCardActivity form = next(cards, AddBankCardActivity.class);

        form.findViewById(R.id.btn_choose_bank).performClick();
        BankListActivity banks = next(form, BankListActivity.class);
        // The bank rows come from the server, so the loading dialog must come and go before a row
        // can be tapped.
        waitLoaded(banks);
        // Row 1 is the bank that the assertion below expects on the form's button.
        tapRow((RecyclerView) banks.findViewById(R.id.my_recycler_view), 1);
        returnResult(form, banks);
        assertEquals("中国建设银行", text(form, R.id.btn_choose_bank));

        form.findViewById(R.id.btn_choose_area).performClick();
        AreaChooseActivity areas = next(form, AreaChooseActivity.class);
        pickArea(areas, 2);
        // Back after the first pick returns to the province list. The final text therefore comes
        // only from the picks at rows 3 and 1.
        areas.onBackPressed();
        pickArea(areas, 3);
        pickArea(areas, 1);
        returnResult(form, areas);
        assertEquals("浙江省-宁波市", text(form, R.id.btn_choose_area));

        shadowOf(form).clickMenuItem(R.id.action_ok);
        // With a bank and an area chosen, the branch name is the first field checked.
        assertEquals("请输入开户行名称", ShadowToast.getTextOfLatestToast());
        type(form, R.id.open_bank_name, "宁波分行");
        shadowOf(form).clickMenuItem(R.id.action_ok);
        assertEquals("请输入银行卡号", ShadowToast.getTextOfLatestToast());
        // "6217" plus twelve digits from nanoTime gives a 16-digit number that is unlikely to
        // repeat across runs.
        String no = String.format("6217%012d", System.nanoTime() % 1000000000000L);
        type(form, R.id.bankcard_no, no);
        shadowOf(form).clickMenuItem(R.id.action_ok);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return form.isFinishing();
            }
        });
        returnResult(cards, form);
        // Gives the card screen's reload time to start before the wait for the new number.
        advance(500);
        waitText(cards, R.id.tv_card_no, no);
        assertEquals("中国建设银行", text(cards, R.id.tv_bank_name));
    }

    /**
     * Taps a row while the server is held, so the loading dialog is up before the answer. The
     * second waitLoaded then waits for the next level's load, rather than passing at once on an
     * idle screen.
     */
    static void pickArea(AreaChooseActivity a, int row) throws Exception {
        waitLoaded(a);
        ListView list = ((ListFragment) a.getSupportFragmentManager().findFragmentById(R.id.container)).getListView();
        synchronized (server) {
            list.performItemClick(list.getChildAt(row), row, row);
            shadowOf(Looper.getMainLooper()).idle();
        }
        waitLoaded(a);
    }
}
