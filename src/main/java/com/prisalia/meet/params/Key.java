/*
 * Holds the string key under which the login token is stored.
 */
package com.prisalia.meet.params;

public class Key {

    /**
     * 存储token的键
     */
    public static final String TOKEN = "token";
}
