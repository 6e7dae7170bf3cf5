/*
 * Hands each tick of the register screen's countdown to its handler as message 1 with the seconds in
 * arg1.
 */
package com.jalnotro.zundai.login;

import com.jalnotro.zundai.util.CountdownReceiver;

class RegisterCountdownReceiver extends CountdownReceiver {

    RegisterCountdownReceiver(RegisterActivity activity) {
        super(activity.handler);
    }
}
