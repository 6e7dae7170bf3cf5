/*
 * An account name and password to log in with. A typed password is sent through
 * Encryptor.encrypt; a saved one is already in that form, which the encrypted flag marks.
 */
package com.jalnotro.zundai.login.bean;

public class LoginInfo {
    private String name;
    private String psw;
    private boolean encrypted;

    public LoginInfo(String name, String psw) {
        this.name = name;
        this.psw = psw;
    }

    public String getName() {
        return name;
    }

    public String getPsw() {
        return psw;
    }

    public boolean isEncrypted() {
        return encrypted;
    }

    public void setEncrypted(boolean encrypted) {
        this.encrypted = encrypted;
    }
}
