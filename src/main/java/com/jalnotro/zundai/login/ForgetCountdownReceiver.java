/*
 * Hands each tick of the password reset screen's countdown to its handler as message 1 with the seconds in
 * arg1.
 */
package com.jalnotro.zundai.login;

import com.jalnotro.zundai.util.CountdownReceiver;

class ForgetCountdownReceiver extends CountdownReceiver {

    ForgetCountdownReceiver(PswForgetFragment fragment) {
        super(fragment.handler);
    }
}
