/*
 * Tests the gated action without a display. Its enabled state follows the enabling authorizer and
 * the manager's policy, and actionPerformed runs execute on a thread that is neither the caller
 * nor the event thread. The anonymous subclass records where execute ran and releases the latch
 * that the second test waits on.
 */
package com.renlaria.permissions;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.awt.event.ActionEvent;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Job 12: the gated action, without a display.
 */
public class AuthorizingAbstractActionTest {
    private final CountDownLatch done = new CountDownLatch(1);
    private Thread ranOn;
    private boolean ranOnEventThread;

    private final AuthorizingAbstractAction action = new AuthorizingAbstractAction("Export") {
        protected void execute(ActionEvent e) {
            ranOn = Thread.currentThread();
            ranOnEventThread = SwingUtilities.isEventDispatchThread();
            done.countDown();
        }
    };

    @Test
    public void enabledOnlyWhileTheAuthorizerAllows() {
        // With no enabling permission set, the action starts enabled.
        assertTrue(action.isEnabled());

        PermissionManager manager = PermissionManager.getPermissionManager();
        // A Permission asks the current policy on every check, so the action is disabled with no
        // policy, then enabled once a policy grants Export, without the permission being set
        // again.
        action.setEnablingPermission(new Permission("Export"));
        assertFalse(action.isEnabled());
        manager.setPolicy(new TestController(true, "Export"));
        try {
            assertTrue(action.isEnabled());
        } finally {
            // Cleared in finally so that a failed assertion does not leave this policy on the
            // shared manager for other tests.
            manager.clearPolicy(null);
        }

        action.setEnabled(true);
        action.setEnablingPermission(PermissionUtilities.getDefaultAllowingAuthorizer());
        // Replacing the authorizer leaves the action disabled even though the new one allows; it
        // is enabled only after setEnabled(true) is called again.
        assertFalse(action.isEnabled());
        action.setEnabled(true);
        assertTrue(action.isEnabled());
    }

    @Test
    public void actionPerformedRunsExecuteOnAWorkerThread() throws InterruptedException {
        action.actionPerformed(new ActionEvent(new Object(), ActionEvent.ACTION_PERFORMED, "Export"));
        // The five-second bound makes an execute that never runs fail the test instead of hanging
        // it.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertNotSame(Thread.currentThread(), ranOn);
        assertFalse(ranOnEventThread);
    }
}
