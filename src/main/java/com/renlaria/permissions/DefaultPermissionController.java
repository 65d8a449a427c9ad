package com.renlaria.permissions;

/**
 * A generic PermissionController that always votes yes and grants permission.
 */
public class DefaultPermissionController implements PermissionController {

    public boolean shouldVote(Authorizer authorizer) {
        return true;
    }

    public boolean hasPermission(Authorizer authorizer) {
        return true;
    }
}
