/*
 * Callback contract that receives a result code and a string payload.
 */
package com.jalnotro.zundai.invest;

public interface ResultCallback {
    void onResult(int code,String data);
}
