package org.zenrevia.core.secure.ignore;

/**
 * 授权相关忽略路径
 *
 */
public class OauthIgnorePath {
    /**
     * 默认忽略路径
     */
    public static final String[] DEFAULT_IGNORE_URLS = new String[]{

        "/",

        "/env/getValue/**",

        "/favicon.ico"

    };
}
