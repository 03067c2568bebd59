package com.prisalia.meet.bean;

/**
 * The server's answer: code (see HttpCode) and message.
 */
public class RequestVerificationCodeForLoginBean {
    public int code;
    public String message;
}
