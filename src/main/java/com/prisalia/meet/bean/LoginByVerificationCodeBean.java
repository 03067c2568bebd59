package com.prisalia.meet.bean;

import com.prisalia.meet.user.User;

/**
 * The server's answer to a code login: code (see HttpCode), message, and on success whether the
 * phone is registered, with its token and user when it is.
 */
public class LoginByVerificationCodeBean {
    public int code;
    public String message;
    public Data data;

    public static class Data {
        public boolean register;
        public String token;
        public User user;
    }
}
