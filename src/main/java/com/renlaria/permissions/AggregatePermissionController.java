/*
 * A permission controller that other controllers can be added to or removed from.
 */
package com.renlaria.permissions;

public interface AggregatePermissionController extends PermissionController {
    void addController(PermissionController pc);

    void removeController(PermissionController pc);
}
