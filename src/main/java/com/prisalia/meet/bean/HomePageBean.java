package com.prisalia.meet.bean;

import java.util.List;

/**
 * The users of one sex. The text fields are Strings, so setText shows them as text.
 */
public class HomePageBean {
    public List<UserInfo> data;

    public static class UserInfo {
        public String facescore;
        public String username;
        public String merit;
        public int sex;
        public int userage;
    }
}
