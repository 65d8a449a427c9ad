/*
 * Tests the two combining controllers and the grant-all controller, with TestController counting
 * how often each member is asked. A vetoing controller votes once any member votes, and it grants
 * only when a voting member exists and no voting member denies; it stops at the first denial. A
 * nominating controller skips members that abstain and grants at the first voting member that
 * grants.
 */
package com.renlaria.permissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Jobs 5 to 7: vetoing and nominating votes, and the grant-all controller.
 */
public class VotingControllerTest {
    private final Permission export = new Permission("Export");

    @Test
    public void vetoingGrantsWhenSomeoneVotesAndNobodyDenies() {
        VetoingPermissionController vetoing = new VetoingPermissionController();
        // With no members, a vetoing controller denies.
        assertFalse(vetoing.hasPermission(export));

        TestController abstaining = new TestController(false);
        vetoing.addController(abstaining);
        assertFalse(vetoing.shouldVote(export));
        assertFalse(vetoing.hasPermission(export));
        // An abstaining member is never asked: shouldVote returning false keeps hasPermission from
        // being called.
        assertEquals(0, abstaining.asked);

        vetoing.addController(new TestController(true, "Export"));
        assertTrue(vetoing.shouldVote(export));
        assertTrue(vetoing.hasPermission(export));

        TestController denying = new TestController(true);
        TestController later = new TestController(true, "Export");
        vetoing.addController(denying);
        vetoing.addController(later);
        // Members are asked in the order added; the check stops at the denying member, so later is
        // never asked, as the next line asserts.
        assertFalse(vetoing.hasPermission(export));
        assertEquals(0, later.asked);

        // With the denial gone, the remaining voting members grant again.
        vetoing.removeController(denying);
        assertTrue(vetoing.hasPermission(export));
    }

    @Test
    public void nominatingGrantsAsSoonAsOneVotingMemberGrants() {
        NominatingPermissionController nominating = new NominatingPermissionController();
        nominating.addController(new TestController(false, "Export"));
        assertFalse(nominating.shouldVote(export));
        // The only member abstains, so its grant list is never consulted and the result is a
        // denial.
        assertFalse(nominating.hasPermission(export));

        TestController denying = new TestController(true);
        TestController granting = new TestController(true, "Export");
        TestController later = new TestController(true, "Export");
        nominating.addController(denying);
        nominating.addController(granting);
        nominating.addController(later);
        assertTrue(nominating.shouldVote(export));
        assertTrue(nominating.hasPermission(export));
        // denying is asked once and refuses, granting then grants, and the check stops before
        // later is reached.
        assertEquals(1, denying.asked);
        assertEquals(0, later.asked);

        nominating.removeController(granting);
        nominating.removeController(later);
        // Only the denying member votes now, so nothing grants.
        assertFalse(nominating.hasPermission(export));
    }

    @Test
    public void defaultControllerGrantsAsPolicyAndAsMember() {
        PermissionManager manager = PermissionManager.getPermissionManager();
        manager.setPolicy(new DefaultPermissionController());
        try {
            // As the policy, the default controller grants any name and object.
            assertTrue(PermissionFactory.getPermission("Anything", "Q3").isAllowed());
        } finally {
            manager.clearPolicy(null);
        }

        VetoingPermissionController vetoing = new VetoingPermissionController();
        vetoing.addController(new DefaultPermissionController());
        // As a member, the default controller votes and grants, so a vetoing controller with only
        // it grants.
        assertTrue(vetoing.hasPermission(export));
    }
}
