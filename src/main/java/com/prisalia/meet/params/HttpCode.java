/*
 * Holds integer response codes: 200 for success, and 207, 208 and 209 for member and
 * verification-code failures.
 */
package com.prisalia.meet.params;

public class HttpCode {

    /**
     * 响应成功
     */
    public static final int SUCCESS = 200;
    /**
     * 会员认证码错误
     */
    public static final int MEMBER_VERIFICATION_CODE_ERROR = 207;
    /**
     * 未发送验证码
     */
    public static final int NO_VERIFICATION_CODE = 208;
    /**
     * 未注册验证码错误
     */
    public static final int NO_REGISTER_VERIFICATION_CODE_ERROR = 209;
}
