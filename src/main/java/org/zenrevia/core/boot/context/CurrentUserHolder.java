package org.zenrevia.core.boot.context;

/**
 * 当前用户持有者, registered as a bean by CommonImport.
 */
public class CurrentUserHolder {

}
