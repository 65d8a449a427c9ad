package com.renlaria.permissions;

import java.util.ArrayList;

/**
 * In the Nominating voting scheme, any permission controller can nominate
 * an authorizer for approval. As soon as one or more permission controllers
 * nominate that authorizer and approve it, the authorizer can be used.
 */
public class NominatingPermissionController implements AggregatePermissionController {
    private ArrayList controllers = new ArrayList();

    /**
     * Duplicates are kept and each counts separately.
     */
    public void addController(PermissionController controller) {
        controllers.add(controller);
    }

    /**
     * Removes only the first matching occurrence.
     */
    public void removeController(PermissionController controller) {
        if (controllers.contains(controller)) {
            controllers.remove(controllers.indexOf(controller));
        }
    }

    /**
     * Votes if any member votes.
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
     * Only controllers that vote are asked. The first one that grants settles it. A controller
     * that denies does not block later ones.
     */
    public boolean hasPermission(Authorizer authorizer) {
        if (!controllers.isEmpty()) {
            for (int i = 0; i < controllers.size(); i++) {
                PermissionController pc = (PermissionController) controllers.get(i);

                if (pc.shouldVote(authorizer)) {
					
                    if (pc.hasPermission(authorizer)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }
}
