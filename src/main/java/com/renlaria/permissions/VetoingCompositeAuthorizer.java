package com.renlaria.permissions;

import java.util.ArrayList;
import java.util.Collections;

/**
 * This composite authorizer resolves the Authorizers that make it up down
 * to a single isAllowed value: any one of them that denies vetoes the rest.
 */
public class VetoingCompositeAuthorizer implements Authorizer {

    private String name;
    private ArrayList authorizers = new ArrayList();

    /**
     * Stops at the first denial, so later authorizers are not asked.
     */
    public boolean isAllowed() {
        for (int i = 0; i < authorizers.size(); i++) {
            Authorizer a = (Authorizer) authorizers.get(i);

            if (!a.isAllowed()) {
                return false;
            }
        }

        return true;
    }

    public void addAuthorizer(Authorizer a) {
        authorizers.add(a);
    }

    public String getName() {
        return name;
    }

    /**
     * A read-only view of the live list; later additions show through it.
     */
    public Object getGuardedObject() {
        return Collections.unmodifiableList(authorizers);
    }
}
