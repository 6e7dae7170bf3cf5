/*
 * Collects the details for a new bank card: a bank picked in BankListActivity (request 1), two
 * area levels picked in AreaChooseActivity (request 2), a branch name and a card number.
 * onActivityResult stores each pick and refreshSelectionText shows it on the two buttons. The
 * menu's OK action runs submitBankCard, which checks the inputs and sends the request with
 * AddBankCardCallback.
 */
package com.jalnotro.zundai.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.jalnotro.zundai.R;
import com.jalnotro.zundai.account.bean.BankInfo;
import com.jalnotro.zundai.base.BaseActivity;
import com.jalnotro.zundai.base.BaseResp;
import com.jalnotro.zundai.config.ApiRequests;
import com.jalnotro.zundai.config.ErrorMessages;
import com.jalnotro.zundai.other.AreaChoose.bean.AreaInfo;
import com.jalnotro.zundai.util.DialogUtil;

import java.util.ArrayList;

public class AddBankCardActivity extends BaseActivity implements View.OnClickListener {

    Button bankButton;
    Button areaButton;

    EditText openerNameInput;
    EditText openBankNameInput;
    EditText cardNoInput;

    /**
     * Taken from the AreaChooseActivity result; submission reads entries 0 and 1 as the two area
     * ids, in that order.
     */
    private ArrayList<AreaInfo> selectedAreas;
    /**
     * Taken from the BankListActivity result and used both for the bank id and for the button
     * label.
     */
    private BankInfo selectedBank;

    private void initViews() {
        bankButton = (Button) findViewById(R.id.btn_choose_bank);
        areaButton = (Button) findViewById(R.id.btn_choose_area);
        openerNameInput = (EditText) findViewById(R.id.name);
        openBankNameInput = (EditText) findViewById(R.id.open_bank_name);
        cardNoInput = (EditText) findViewById(R.id.bankcard_no);

        bankButton.setOnClickListener(this);
        areaButton.setOnClickListener(this);
    }

    /**
     * Request code 2 marks the area result and 1 (in startBankList) marks the bank result in
     * onActivityResult.
     */
    private void startAreaChoose() {
        Intent intent = new Intent(this, AreaChooseActivity.class);
        startActivityForResult(intent, 2);
    }

    private void startBankList() {
        Intent intent = new Intent(this, BankListActivity.class);
        startActivityForResult(intent, 1);
    }

    /**
     * Checks bank, area, branch name and card number in that order, and the first one missing
     * shows a toast and stops. Texts are trimmed, so input that is only spaces counts as empty.
     * The card number format is not checked here.
     */
    private void submitBankCard() {
        if (this.selectedBank == null) {
            DialogUtil.showToast(this, "请选择银行");
            return;
        }

        if (this.selectedAreas == null || selectedAreas.size() == 0) {
            DialogUtil.showToast(this, "请选择省市区");
            return;
        }

        String openBankName = this.openBankNameInput.getText().toString().trim();
        if (TextUtils.isEmpty(openBankName)) {
            DialogUtil.showToast(this, getString(R.string.hint_card_open_bank));
            return;
        }

        String cardNo = this.cardNoInput.getText().toString().trim();
        if (TextUtils.isEmpty(cardNo)) {
            DialogUtil.showToast(this, getString(R.string.hint_card_no));
            return;
        }

        ErrorMessages bankCardMessages = ErrorMessages.bankCardMessages();
        // Sends the bank id, the first and second area ids, the branch name and the card number;
        // the callback also gets the bank-card error messages.
        ApiRequests.addBankCard(this.selectedBank.getId(), this.selectedAreas.get(0).getId(),
                this.selectedAreas.get(1).getId(), openBankName, cardNo,
                new AddBankCardCallback(this, BaseResp.class, this, bankCardMessages));
        showWaitingDialog();
    }

    /**
     * Only sets the labels for choices that exist; the area label needs exactly two entries, e.g.
     * names A and B give "A-B".
     */
    private void refreshSelectionText() {
        if (this.selectedBank != null) {
            bankButton.setText(this.selectedBank.getBankName());
        }
        if (this.selectedAreas != null && selectedAreas.size() != 0 && selectedAreas.size() == 2) {
            String area = this.selectedAreas.get(0).getName() + "-" + this.selectedAreas.get(1).getName();
            areaButton.setText(area);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any OK result refreshes the labels; a missing data intent leaves the earlier choice
        // unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1 && data != null) {
                selectedBank = (BankInfo) data.getSerializableExtra("info");
            }
            if (requestCode == 2 && data != null) {
                selectedAreas = (ArrayList<AreaInfo>) data.getSerializableExtra("info");
            }
            refreshSelectionText();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_choose_bank:
                startBankList();
                break;
            case R.id.btn_choose_area:
                startAreaChoose();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bank_card);

        initToolbar();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        initViews();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_add_bank_card, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // This menu action is the only way a submission starts.
        if (id == R.id.action_ok) {
            this.submitBankCard();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


}
