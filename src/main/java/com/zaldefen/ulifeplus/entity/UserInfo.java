package com.zaldefen.ulifeplus.entity;

/**
 * The logged-in account, kept in UlifeplusApp.userInfo while a user is logged in.
 */
public class UserInfo {

    public String userName;
    public String psw;

    public UserInfo(String userName, String psw) {
        this.userName = userName;
        this.psw = psw;
    }
}
