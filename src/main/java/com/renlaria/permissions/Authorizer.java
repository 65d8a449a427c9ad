package com.renlaria.permissions;

/**
 * All permissions and authorizers (at some level) implement Authorizer.
 * Essentially, every object has a name and a boolean. Besides that, this is
 * a very generic interface which can be used to track almost any decision.
 */
public interface Authorizer {
    /**
     * True when the decision this object tracks is granted.
     */
    public boolean isAllowed();

    public String getName();

    /**
     * The object the decision applies to; may be null when the decision is about a name alone.
     */
    public Object getGuardedObject();
}
