/*
 * Tests the shared manager and permission objects against TestController policies. With no policy
 * every check denies, and View on an object is granted through Modify on the same object. Factory
 * permissions ask the policy once, when they are made, while a Permission asks on every check.
 * Equal name and object give equal authorizers. Every test uses the same manager, so the After
 * method clears the policy to keep one test's policy out of the next.
 */
package com.renlaria.permissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Test;

/**
 * Jobs 1 to 4 and 11: the manager's policy, View through Modify, cached and live permissions,
 * and permission identity.
 */
public class PermissionManagerTest {
    private final PermissionManager manager = PermissionManager.getPermissionManager();

    @After
    public void clearPolicy() {
        manager.clearPolicy(null);
    }

    @Test
    public void policyAnswersAndNoPolicyDenies() {
        // The key argument makes no difference; the same manager comes back.
        assertSame(manager, PermissionManager.getPermissionManager("any key"));
        Permission report = new Permission("Report");
        // No policy is installed yet, so the check is denied.
        assertFalse(manager.hasPermission(report));

        TestController policy = new TestController(true, "Report");
        manager.setPolicy(policy);
        assertSame(policy, manager.getPolicy());
        assertTrue(manager.hasPermission(report));
        assertFalse(manager.hasPermission(new Permission("Chart")));

        // Passing the installed policy removes it; other tests pass null, which also leaves no
        // policy.
        manager.clearPolicy(policy);
        assertNull(manager.getPolicy());
        assertFalse(manager.hasPermission(report));
    }

    @Test
    public void viewIsGrantedThroughModifyOnTheSameObject() {
        manager.setPolicy(new TestController(true, "ReportModify: Q3", "ChartView"));
        assertTrue(manager.hasPermission(new Permission("ReportView", "Q3")));
        // Modify was granted only for Q3, so View on Q4 gets nothing through it.
        assertFalse(manager.hasPermission(new Permission("ReportView", "Q4")));
        // The grant works only from Modify to View: ChartView does not give ChartModify.
        assertFalse(manager.hasPermission(new Permission("ChartModify")));
        // A composite with no members is not granted by this policy.
        assertFalse(manager.hasPermission(new VetoingCompositeAuthorizer()));
    }

    @Test
    public void cachingPermissionAsksOnceWhenMade() {
        TestController policy = new TestController(true, "", "Export", "Export: Q3");
        manager.setPolicy(policy);
        Authorizer unnamed = new PermissionFactory().getPermission();
        Authorizer byName = PermissionFactory.getPermission("Export");
        Authorizer byString = PermissionFactory.getPermission("Export", "Q3");
        Authorizer byObject = PermissionFactory.getPermission("Export", (Object) "Q3");
        Authorizer denied = PermissionFactory.getPermission("Delete");
        // The policy is removed before any check, so the answers below must be the ones taken when
        // each permission was made.
        manager.clearPolicy(policy);

        assertTrue(unnamed.isAllowed() && byName.isAllowed());
        assertTrue(byString.isAllowed() && byObject.isAllowed());
        assertFalse(denied.isAllowed());
        // Five permissions were made and each asked once; the checks after clearing reach no
        // policy, so the count stays at five.
        assertEquals(5, policy.asked);
    }

    @Test
    public void permissionAsksAgainOnEveryCheck() {
        Permission live = new Permission("Export", "Q3");
        // The same object answers false, true and false, because each isAllowed asks whatever
        // policy is installed at that moment.
        assertFalse(live.isAllowed());
        manager.setPolicy(new TestController(true, "Export: Q3"));
        assertTrue(live.isAllowed());
        manager.clearPolicy(null);
        assertFalse(live.isAllowed());
    }

    @Test
    public void equalNameAndObjectGiveEqualPermissions() {
        Authorizer cached = PermissionFactory.getPermission("ReportView", "Q3");
        Authorizer same = PermissionFactory.getPermission("ReportView", "Q3");
        assertEquals(cached, cached);
        // Equality depends on name and object, and the hash codes agree, so factory results made
        // separately compare equal.
        assertEquals(cached, same);
        assertEquals(cached.hashCode(), same.hashCode());
        assertNotEquals(cached, PermissionFactory.getPermission("ReportModify", "Q3"));
        assertNotEquals(cached, PermissionFactory.getPermission("ReportView", "Q4"));
        assertEquals(PermissionFactory.getPermission("Export"), PermissionFactory.getPermission("Export"));
        // toString is "name: object", or just the name when there is no object, as the last line
        // of this test shows.
        assertEquals("ReportView: Q3", cached.toString());

        // The lookups rely on equals and hashCode agreeing, so "Export" and "Export: Q3" are kept
        // apart and Q4 is not found.
        Set<Authorizer> granted = new HashSet<>(Arrays.asList(new Permission("Export"), new Permission("Export", "Q3")));
        assertTrue(granted.contains(new Permission("Export")));
        assertTrue(granted.contains(new Permission("Export", "Q3")));
        assertFalse(granted.contains(new Permission("Export", "Q4")));
        assertEquals("Export", new Permission("Export").toString());
    }
}
