package org.zenrevia.core.secure.constant;

/**
 * Redis相关key
 *
 */
public class RedisConstant {

    /**
     * 资源角色关系缓存Key
     */
    public static final String RESOURCE_ROLES_MAP = "AUTH:TENANT_USER_ID_";

    /**
     * 锁住账号
     */
    public static final String ACCOUNT_LOCK = "ACCOUNT:LOCK_ID_";
}
