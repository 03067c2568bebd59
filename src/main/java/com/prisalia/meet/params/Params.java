/*
 * Shared constants: sex codes, male 1 and female 0, plus a not-uploaded label and an empty string.
 */
package com.prisalia.meet.params;

public class Params {

    /**
     * 用户性别的int类型键值 男
     */
    public static final int MALE = 1;
    /**
     * 用户性别的int类型键值 女
     */
    public static final int FEMALE = 0;
    /**
     * 未上传
     */
    public static final String NO_UPLOAD = "未上传";
    /**
     * 空字符串
     */
    public static final String EMPTY_STRING = "";
}
