package com.renlaria.permissions;

import java.util.ArrayList;
import java.util.Collections;

/**
 * This composite authorizer resolves the Authorizers that make it up down
 * to a single isAllowed value: it is allowed as soon as any one of them is.
 */
public class NominatingCompositeAuthorizer implements Authorizer {

    private String name;
    private ArrayList authorizers = new ArrayList();
	
    public NominatingCompositeAuthorizer() {
        this("");
    }

    public NominatingCompositeAuthorizer(String theName) {
        name = theName;
    }

    /**
     * Stops at the first authorizer that allows, so later ones are not asked.
     */
    public boolean isAllowed() {
        for (int i = 0; i < authorizers.size(); i++) {
            Authorizer a = (Authorizer) authorizers.get(i);

            if (a.isAllowed()) {
                return true;
            }
        }

        return false;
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
