/*
 * Choosing a card from the list handed to MyBankcardChooseActivity; the dividers between the
 * cards.
 */
package com.jalnotro.zundai.account;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.jalnotro.zundai.R;
import com.jalnotro.zundai.account.bean.BankCardInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts MyBankcardChooseActivity with two BankCardInfo objects in its "list" extra, without
 * touching the server, and checks the rows, the divider decoration and the returned result. A
 * Canvas subclass records every drawRect call that the first item decoration makes, so the divider
 * rectangles can be compared with the row bounds. Tapping the second row must set RESULT_OK and
 * put the tapped card under "bankcard".
 */
public class MyBankcardChooseActivityTest extends MoneyTestCase {

    @Test
    public void tappedCardIsReturned() throws Exception {
        ArrayList<BankCardInfo> list = new ArrayList<BankCardInfo>();
        for (String no : new String[]{"6222000000001111", "6222000000002222"}) {
            BankCardInfo card = new BankCardInfo();
            card.setCard(no);
            card.setBankName("招商银行");
            card.setBankImgUrl("http://bank/logo/4.png");
            list.add(card);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyBankcardChooseActivity.class);
        MyBankcardChooseActivity a = Robolectric.buildActivity(MyBankcardChooseActivity.class,
                intent.putExtra("list", list)).setup().get();
        RecyclerView rows = (RecyclerView) a.findViewById(R.id.list_card);
        // Advancing 100 ms lets the RecyclerView lay out both rows before their views and bounds
        // are read.
        advance(100);
        assertEquals("6222000000002222", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_card_no)).getText());
        // The second row's divider fills the gap reserved between the two rows.
        final ArrayList<RectF> dividers = new ArrayList<RectF>();
        rows.getItemDecorationAt(0).onDraw(new Canvas() {
            @Override
            public void drawRect(RectF rect, Paint paint) {
                // Each rect is copied, so later changes to the passed object do not alter what was
                // recorded.
                dividers.add(new RectF(rect));
            }
        }, rows, null);
        // Index 1 is the second rect drawn: its top sits on the first row's bottom edge, and its
        // bottom on the second row's top edge.
        assertEquals(rows.getChildAt(0).getBottom(), dividers.get(1).top, 0.01f);
        assertEquals(rows.getChildAt(1).getTop(), dividers.get(1).bottom, 0.01f);
        // tapRow sends a down and an up touch 5 px inside the row's top-left corner, as a finger
        // would.
        tapRow(rows, 1);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("6222000000002222", ((BankCardInfo) shadowOf(a).getResultIntent().getSerializableExtra("bankcard")).getCard());
    }
}
