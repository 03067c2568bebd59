/*
 * Mutable account record with all-public fields, plus a static shared instance that starts out
 * null.
 */
package com.prisalia.meet.user;

public class User {
    public int id;
    public String phone;
    public String password;
    public String userName;
    public int userAge;
    public int sex;
    public String merit;
    public String imei;
    public String setaside2;
    public static User instance = null;

}
