package com.renlaria.permissions;

import java.util.ArrayList;
import java.util.Collections;

/**
 * This CompositeAuthorizer resolves the authorizers that make it up down
 * to a single isAllowed value: it is allowed only if every one of them is.
 */
public class CompositeAuthorizer implements Authorizer {

    private String name;
    private ArrayList authorizers = new ArrayList();
	
    public CompositeAuthorizer() {
        this("");
    }

    public CompositeAuthorizer(String theName) {
        name = theName;
    }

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
