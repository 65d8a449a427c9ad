/*
 * Builds a new CachingPermission on every call. Each one asks the PermissionManager once, during
 * construction, so its answer reflects the policy in place at that moment.
 */
package com.renlaria.permissions;

/**
 * The PermissionFactory creates CachingPermission instances, giving access
 * to its protected constructors, e.g.
 * <code>theAuthorizer = PermissionFactory.getPermission("ServerSwitch", theServerName);</code>
 */
public class PermissionFactory {

    public PermissionFactory() {
    }

    public Authorizer getPermission() {
        return new CachingPermission();
    }

    public static Authorizer getPermission(String thePermissionName) {
        return new CachingPermission(thePermissionName);
    }

    /**
     * Chosen at compile time for String arguments; it builds the same object as the Object
     * overload.
     */
    public static Authorizer getPermission(String thePermissionName, String theGuardedObject) {
        return new CachingPermission(thePermissionName, theGuardedObject);
    }

    public static Authorizer getPermission(String thePermissionName, Object theGuardedObject) {
        return new CachingPermission(thePermissionName, theGuardedObject);
    }
}
