package com.renlaria.permissions;

import java.util.Objects;

/**
 * Caching Permission remembers the answer from the PermissionManager once
 * it's created, and returns the cached answer whenever isAllowed is
 * called so that it doesn't have to use more processing power to find out
 * the answer all over again.
 * Use the equivalent factories to access protected constructors.
 */
public class CachingPermission implements Authorizer {

    private String name;
    private Object guardedObject;
    private boolean managerAnswer;

    protected CachingPermission() {
        this("", null);
    }

    protected CachingPermission(String theName) {
        this(theName, null);
    }

    /**
     * Name and guarded object are set before the query because the manager reads them through
     * getName and getGuardedObject.
     */
    protected CachingPermission(String theName, Object theGuardedObject) {
        name = theName;
        guardedObject = theGuardedObject;
        // With no policy installed at this moment, the permission stays denied for its whole life.
        managerAnswer = PermissionManager.getPermissionManager().hasPermission(this);
    }

    public boolean isAllowed() {
        return managerAnswer;
    }

    public String getName() {
        return name;
    }

    public Object getGuardedObject() {
        return guardedObject;
    }

    public String toString() {
        if (guardedObject == null) {
            return name;
        } else {
            return name + ": " + guardedObject.toString();
        }
    }

    /**
     * Name and guarded object are compared; Objects.equals lets two null guarded objects match.
     */
    public boolean equals(Object object) {
        if (object instanceof CachingPermission) {
            CachingPermission theObject = (CachingPermission) object;

            if (theObject.getName().equals(name) &&
                    Objects.equals(theObject.getGuardedObject(), guardedObject)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Equal name and guarded object give equal hashes.
     */
    public int hashCode() {
        if (guardedObject == null) {
            return name.hashCode();
        } else {
            return name.hashCode() + guardedObject.hashCode();
        }
    }
}
