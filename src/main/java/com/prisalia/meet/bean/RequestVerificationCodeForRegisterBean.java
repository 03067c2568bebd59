package com.prisalia.meet.bean;

/**
 * The server's answer: code (see HttpCode) and message.
 */
public class RequestVerificationCodeForRegisterBean {
    public int code;
    public String message;
}
