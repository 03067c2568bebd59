package com.prisalia.meet.bean;

import com.prisalia.meet.user.User;

/**
 * The server's answer to a token login: code, message, and the token's user.
 */
public class LoginByTokenBean {
    public int code;
    public String message;
    public User data;
}
