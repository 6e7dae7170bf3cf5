/*
 * Lists the user's messages in pages of PAGE_SIZE, with swipe refresh and a footer for more.
 * onCreate sets up the list and the refresh layout, then posts MessageRefreshRunnable 500 ms
 * later. loadFirstPage always asks for page 1 through MessageListCallback, while loadNextPage asks
 * the adapter for the next page number and passes swipeRefresh to MessageRefreshCallback. A tap
 * goes through openMessage, which either opens the message at once or marks it read first.
 */
package com.jalnotro.zundai.account;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.TextView;

import com.jalnotro.zundai.R;
import com.jalnotro.zundai.account.adapter.MessageAdapter;
import com.jalnotro.zundai.account.bean.MessageInfo;
import com.jalnotro.zundai.account.bean.MessageListResp;
import com.jalnotro.zundai.account.bean.MessageUnread;
import com.jalnotro.zundai.base.BaseActivity;
import com.jalnotro.zundai.config.ApiRequests;
import com.jalnotro.zundai.view.LoadableListView;

import java.util.ArrayList;

public class MessageActivity extends BaseActivity {

    SwipeRefreshLayout swipeRefresh;
    MessageAdapter messageAdapter;
    LoadableListView messageListView;

    TextView emptyView;

    /**
     * Used as the page size for both requests and passed to getNextPage, e.g. 20 entries a page.
     */
    final int PAGE_SIZE = 20;
    /**
     * Given to MessageAdapter when the list is set up.
     */
    ArrayList<MessageInfo> messages = new ArrayList<>();

    void openMessage(int position) {
        // list positions are offset by one against the adapter
        MessageInfo messageInfo = messageAdapter.getMessageAt(position - 1);
        // Status "2" opens the text screen at once; any other status first calls
        // readMessage.
        if (messageInfo.getStatus().equals("2")) {
            Intent intent = new Intent(this, TextActivity.class);
            intent.putExtra("info", messageAdapter.getMessageAt(position - 1));
            startActivity(intent);
        } else {
            // The callback keeps the tapped message; no screen opens from here on this path.
            MessageDetailCallback msgDetailCallBack = new MessageDetailCallback(this, MessageUnread.class, this, messageInfo);
            ApiRequests.readMessage(messageInfo.getId(), msgDetailCallBack);
            showWaitingDialog();
        }
    }

    private void initListView() {
        messageListView = (LoadableListView) findViewById(R.id.list_msg);

        messageAdapter = new MessageAdapter(this, messages);
        messageListView.setAdapter(messageAdapter);
        messageListView.setOnItemClickListener(new MessageItemClickListener(this));


        // The list's own refresh is turned off; footer taps go to MessageFootClickListener, and
        // pulling down is handled by swipeRefresh.
        messageListView.disableRefreshAction(true);
        MessageFootClickListener clickListener = new MessageFootClickListener(this);
        messageListView.setFootViewListener(clickListener);

        // Registered as the list's empty view so it shows when there are no messages.
        emptyView = (TextView) findViewById(android.R.id.empty);
        messageListView.setEmptyView(emptyView);
    }

    /**
     * Unlike loadNextPage, its callback gets no swipeRefresh and no waiting dialog is shown.
     */
    final void loadFirstPage() {
        ApiRequests.fetchMessageList(PAGE_SIZE, 1, new MessageListCallback(this,
                MessageListResp.class, this));
    }

    private void initSwipeRefresh() {
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swiperefresh);
        swipeRefresh.setOnRefreshListener(new MessageRefreshListener(this));
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.primary_color),
                getResources().getColor(R.color.primary_color));
    }

    /**
     * The page number comes from the adapter's current contents, so it must run after earlier
     * pages have been added.
     */
    final void loadNextPage() {
        ApiRequests.fetchMessageList(PAGE_SIZE, this.messageAdapter.getNextPage(PAGE_SIZE),
                new MessageRefreshCallback(this, MessageListResp.class, this, swipeRefresh));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        initToolbar();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        initListView();
        initSwipeRefresh();

        // The Handler is created on the main thread in onCreate, so the runnable posted 500 ms
        // later runs there.
        swipeRefresh.setEnabled(true);
        new Handler().postDelayed(new MessageRefreshRunnable(this), 500);
    }

}
