/*
 * Combines the registered controllers in the order they were added. A permission is granted only
 * when at least one controller votes and no voting controller denies it. Controllers that decline
 * to vote are skipped.
 */
package com.renlaria.permissions;

import java.util.ArrayList;

/**
 * In the Vetoing voting scheme, any permission controller can nominate an
 * authorizer for approval. If any permission controller disapproves, the
 * permission is denied.
 */
public class VetoingPermissionController implements AggregatePermissionController {
    /**
     * Holds PermissionControllers; duplicates are allowed.
     */
    private ArrayList controllers = new ArrayList();

    public void addController(PermissionController controller) {
        controllers.add(controller);
    }

    /**
     * Removes only the first equal entry.
     */
    public void removeController(PermissionController controller) {
        if (controllers.contains(controller)) {
            controllers.remove(controllers.indexOf(controller));
        }
    }

    /**
     * Returns false when the list is empty.
     */
    public boolean shouldVote(Authorizer authorizer) {
        if (!controllers.isEmpty()) {
            for (int i = 0; i < controllers.size(); i++) {
                PermissionController pc = (PermissionController) controllers.get(i);

                if (pc.shouldVote(authorizer)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Example with A (votes, allows), B (no vote) and C (votes, denies): the result is false at C.
     * With B alone, someoneCared stays false, so the result is false.
     */
    public boolean hasPermission(Authorizer authorizer) {
        boolean someoneCared = false;

        if (!controllers.isEmpty()) {
            for (int i = 0; i < controllers.size(); i++) {
                PermissionController pc = (PermissionController) controllers.get(i);

                if (pc.shouldVote(authorizer)) {
                    someoneCared = true;

                    if (!pc.hasPermission(authorizer)) {
                        return false;
                    }
                }
            }
        }

        return someoneCared;
    }
}
