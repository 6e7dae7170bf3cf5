/*
 * The "more" tab: sends feedback, checks for updates on demand and opens the money-safety page.
 * Reports its title to the host through ResultCallback, as the other tabs do.
 */
package com.jalnotro.zundai.more;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.jalnotro.zundai.R;
import com.jalnotro.zundai.invest.ResultCallback;

public class MoreFragment extends Fragment {

    private ResultCallback listener;

    EditText feedbackEdit, contactEdit;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement ResultCallback, as for the other tabs.
        listener = (ResultCallback) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_more, container, false);
        feedbackEdit = (EditText) view.findViewById(R.id.et_feedback);
        contactEdit = (EditText) view.findViewById(R.id.et_contact);
        view.findViewById(R.id.btn_feedback).setOnClickListener(new FeedbackClickListener(this));
        view.findViewById(R.id.ll_check_update).setOnClickListener(new UpdateCheckClickListener(this));
        view.findViewById(R.id.ll_money_safe).setOnClickListener(new MoneySafeClickListener(this));
        if (listener != null) {
            listener.onResult(4, getString(R.string.more));
        }
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }
}
