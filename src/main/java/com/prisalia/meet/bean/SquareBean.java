package com.prisalia.meet.bean;

import java.util.List;

/**
 * The rooms of one sex, in rank order. The text fields are Strings, so setText shows them as
 * text.
 */
public class SquareBean {
    public List<UserRoom> data;

    public static class UserRoom {
        public String username;
        public String facescore;
        public String merit;
        public int sex;
        public int userage;
        public int xecoin;
    }
}
