/*
 * Checks the two shared default authorizers and the three composites. CompositeAuthorizer and
 * VetoingCompositeAuthorizer allow only while every member allows. NominatingCompositeAuthorizer
 * allows once any member does, and denies when it has no members. Each composite exposes its
 * members, in the order added, as its guarded object.
 */
package com.renlaria.permissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Test;

/**
 * Jobs 8 to 10: composite authorizers and the shared default authorizers.
 */
public class AuthorizerTest {
    /**
     * The same instances come back on every call, as the first test asserts, so member lists can
     * be compared with them.
     */
    private static final Authorizer ALLOW = PermissionUtilities.getDefaultAllowingAuthorizer();
    private static final Authorizer DENY = PermissionUtilities.getDefaultDenyingAuthorizer();

    @Test
    public void sharedDefaultsAlwaysAllowAndAlwaysDeny() {
        assertTrue(ALLOW.isAllowed());
        assertFalse(DENY.isAllowed());
        assertSame(ALLOW, PermissionUtilities.getDefaultAllowingAuthorizer());
        assertSame(DENY, PermissionUtilities.getDefaultDenyingAuthorizer());
    }

    @Test
    public void allMustAllowComposites() {
        CompositeAuthorizer composite = new CompositeAuthorizer("both");
        assertAllMustAllow(composite, composite::addAuthorizer);
        VetoingCompositeAuthorizer vetoing = new VetoingCompositeAuthorizer();
        assertAllMustAllow(vetoing, vetoing::addAuthorizer);
    }

    private static void assertAllMustAllow(Authorizer composite, Consumer<Authorizer> add) {
        // Fetched before anything is added, so the equality check below also shows the list
        // reflects later additions, and the clear call shows it is read-only.
        List<?> members = (List<?>) composite.getGuardedObject();
        add.accept(ALLOW);
        assertTrue(composite.isAllowed());
        add.accept(DENY);
        assertFalse(composite.isAllowed());
        assertEquals(Arrays.asList(ALLOW, DENY), members);
        assertThrows(UnsupportedOperationException.class, members::clear);
    }

    @Test
    public void anyMayAllowComposite() {
        NominatingCompositeAuthorizer either = new NominatingCompositeAuthorizer("either");
        // With no members there is nothing to allow, so an empty nominating composite denies.
        assertFalse(either.isAllowed());
        either.addAuthorizer(DENY);
        assertFalse(either.isAllowed());
        either.addAuthorizer(ALLOW);
        assertTrue(either.isAllowed());
        // Members keep the order they were added: DENY first, then ALLOW.
        assertEquals(Arrays.asList(DENY, ALLOW), either.getGuardedObject());
    }
}
