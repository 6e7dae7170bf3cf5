/*
 * Shows one income record in a frameless dialog. newInstance stores the IncomeBean in the
 * arguments as a Serializable under "incomeInfo". onCreate reads it back, and onCreateView fills
 * the date, project, money and type views from it. Because fragment arguments are kept across
 * recreation, the record is restored after a configuration change.
 */
package com.jalnotro.zundai.account;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnotro.zundai.R;
import com.jalnotro.zundai.account.bean.IncomeBean;

public class IncomeDetailDialog extends DialogFragment {

    TextView dateText;
    TextView projectText;
    TextView moneyText;
    TextView typeText;
    IncomeBean incomeBean;

    /**
     * Use this factory rather than the constructor. Without the arguments, incomeBean stays null
     * and onCreateView throws NullPointerException.
     */
    public static IncomeDetailDialog newInstance(IncomeBean info) {
        IncomeDetailDialog dialog = new IncomeDetailDialog();
        Bundle args = new Bundle();
        args.putSerializable("incomeInfo", info);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.CalcDialog);
        if (getArguments() != null) {
            incomeBean = (IncomeBean) getArguments().getSerializable("incomeInfo");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Adds nothing; it only delegates to DialogFragment.
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_income_info, null);
        dateText = (TextView)rootView.findViewById(R.id.tv_income_time);
        projectText = (TextView)rootView.findViewById(R.id.tv_income_project);
        moneyText = (TextView)rootView.findViewById(R.id.tv_income_money);
        typeText = (TextView)rootView.findViewById(R.id.tv_income_type);
        dateText.setText(incomeBean.getDate());
        projectText.setText(incomeBean.getMsg());
        moneyText.setText(incomeBean.getMoney());
        typeText.setText(incomeBean.getType());
        return rootView;
    }

}
