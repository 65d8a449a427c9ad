package com.renlaria.permissions;

/**
 * PermissionUtilities provide static references to the default allowing and
 * denying permissions so that they need to be instantiated only once.
 */
public class PermissionUtilities {
    private static final DefaultDenyingAuthorizer DEFAULT_DENIER = new DefaultDenyingAuthorizer();
    private static final DefaultAllowingAuthorizer DEFAULT_AUTHORIZER = new DefaultAllowingAuthorizer();

    public static Authorizer getDefaultDenyingAuthorizer() {
        return DEFAULT_DENIER;
    }

    public static Authorizer getDefaultAllowingAuthorizer() {
        return DEFAULT_AUTHORIZER;
    }
}
