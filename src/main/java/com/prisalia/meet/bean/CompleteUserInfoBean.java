package com.prisalia.meet.bean;

import com.prisalia.meet.user.User;

/**
 * The server's answer to a completed profile: code, message, and the new token and user.
 */
public class CompleteUserInfoBean {
    public int code;
    public String message;
    public Data data;

    public static class Data {
        public String token;
        public User user;
    }
}
