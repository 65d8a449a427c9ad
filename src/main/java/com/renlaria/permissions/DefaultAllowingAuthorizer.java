package com.renlaria.permissions;

/**
 * A default allowing permission always allows actions. <b>Do not extend
 * this class, do not instantiate this class. This class should be used for
 * reference only - i.e. if (permission ==
 * PermissionUtilities.getDefaultAllowingAuthorizer())</b>
 */
public class DefaultAllowingAuthorizer implements Authorizer {

    public boolean isAllowed() {
        return true;
    }

    public String getName() {
        // Fixed name; the answer never depends on it.
        return "DefaultAllowingAuthorizer";
    }

    public Object getGuardedObject() {
        return null;
    }
}
