package org.zenrevia.core.secure.constant;

/**
 * 权限相关常量
 *
 */
public class AuthConstant {

    /**
     * JWT存储权限前缀
     */
    public static final String AUTHORITY_PREFIX = "ROLE_";

    /**
     * JWT存储权限属性
     */
    public static final String AUTHORITY_CLAIM_NAME = "authorities";

    /**
     * JWT令牌请求头
     */
    public static final String AUTHORIZATION = "Authorization";

    /**
     * JWT令牌前缀
     */
    public static final String BEARER = "Bearer ";

    /**
     * 密码连续输错次数
     */
    public static final String LOCK_COUNT= "5";
}
