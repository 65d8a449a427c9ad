package com.renlaria.permissions;

import java.util.Objects;

/**
 * A Permission is a name and an object combination, e.g. (Modify,
 * Launcher). Every check of a Permission asks the PermissionManager again;
 * CachingPermission keeps the first answer instead.
 * 
 * Use the equivalent factory to access protected constructors.
 */
public class Permission implements Authorizer {

    private String name;
    private Object guardedObject;

    protected Permission() {
        name = "";
    }

    protected Permission(String theName) {
        name = theName;
    }

    protected Permission(String theName, Object theGuardedObject) {
        name = theName;
        guardedObject = theGuardedObject;
    }

    /**
     * No policy installed means denied.
     */
    public boolean isAllowed() {
        return PermissionManager.getPermissionManager().hasPermission(this);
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
     * Matches instances of Permission and its subclasses. Objects.equals lets two null guarded
     * objects match.
     */
    public boolean equals(Object object) {
        if (object instanceof Permission) {
            Permission theObject = (Permission) object;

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
