package com.renlaria.permissions;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * A caller's policy for the tests: votes when told to, grants the authorizers whose toString
 * ("name" or "name: object") it was given, and counts how often it is asked.
 */
class TestController implements PermissionController {
    private final boolean votes;
    private final Set<String> granted;
    int asked;

    TestController(boolean votes, String... grantedNames) {
        this.votes = votes;
        granted = new HashSet<>(Arrays.asList(grantedNames));
    }

    public boolean shouldVote(Authorizer authorizer) {
        return votes;
    }

    public boolean hasPermission(Authorizer authorizer) {
        asked++;
        return granted.contains(authorizer.toString());
    }
}
