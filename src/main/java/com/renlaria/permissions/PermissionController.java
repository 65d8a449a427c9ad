package com.renlaria.permissions;

/**
 * A PermissionController is a class which knows how to vote on a permission.
 * Instances of PermissionController are considered by implementations
 * of AggregatePermissionController, which are then queried
 * to tally the vote for a Permission.
 */
public interface PermissionController {
    /**
     * Aggregate controllers consult hasPermission only when this returns true.
     */
    boolean shouldVote(Authorizer authorizer);

    /**
     * The controller's answer for an authorizer it votes on.
     */
    boolean hasPermission(Authorizer authorizer);
}
