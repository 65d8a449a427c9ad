package com.renlaria.permissions;

/**
 * A default denying permission always denies actions. <b> Do not extend
 * this class, do not instantiate this class. This class should be used for
 * reference only - i.e., if (permission ==
 * PermissionUtilities.getDefaultDenyingAuthorizer())</b>
 */
public class DefaultDenyingAuthorizer implements Authorizer {

    public boolean isAllowed() {
        return false;
    }

    public String getName() {
        // Fixed name; the answer never depends on it.
        return "DefaultDenyingAuthorizer";
    }

    public Object getGuardedObject() {
        return null;
    }
}
