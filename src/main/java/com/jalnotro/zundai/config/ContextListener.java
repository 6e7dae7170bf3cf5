/*
 * Implements the user-facing error hooks of BaseListener against an Android Context. A network
 * error shows a toast, and an expired token shows a dialog and then wipes the session. A server
 * error shows a toast whose text can come from an ErrorMessages provider keyed by response code.
 * Each of these paths does nothing visible when the context is null.
 */
package com.jalnotro.zundai.config;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.widget.Toast;

import com.jalnotro.zundai.base.BaseResp;
import com.jalnotro.zundai.util.DialogUtil;
import com.jalnotro.zundai.util.SessionManager;
import com.jalnotro.zundai.view.TokenTimeoutDialog;

public abstract class ContextListener<T extends BaseResp> extends BaseListener<T> {

    Context context;

    ErrorMessages messageProvider;

    public ContextListener(Class<T> clazz, Context context) {
        this(clazz, context, ErrorMessages.emptyMessages());
    }

    public ContextListener(Class<T> clazz, Context context, ErrorMessages messageProvider) {
        super(clazz);
        this.context = context;
        this.messageProvider = messageProvider;
    }


    @Override
    public void showNetworkError() {
        if (context != null) Toast.makeText(context, "网络错误", Toast.LENGTH_SHORT).show();
    }

    public void setMessageProvider(ErrorMessages provider) {
        this.messageProvider = provider;
    }

    @Override
    public void showTokenTimeout() {
        if (context != null) {
            final TokenTimeoutDialog dialog = new TokenTimeoutDialog();
            // The context must be a FragmentActivity or this cast throws ClassCastException. The
            // session is cleared only after the dialog is queued, and only when a context exists.
            dialog.show(((FragmentActivity) context).getSupportFragmentManager(), "tokenTimeOut");
            SessionManager.clearSession();
        }
    }

    @Override
    public void showError(BaseResp base) {
        String msg = base.getMsg();
        // The server's own message wins. The provider is consulted by response code only when that
        // message is null or empty, so provider text never overrides a non-empty server message.
        if (TextUtils.isEmpty(msg) && messageProvider != null) {
            msg = messageProvider.getMessage(base.getCode());
        }

        if (context != null) DialogUtil.showToast(context, msg);
    }

    public Context getContext() {
        return context;
    }

}
