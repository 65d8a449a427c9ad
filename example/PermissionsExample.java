/*
 * Builds a vetoing policy from a grant-all controller and a grant list, installs it on the shared
 * manager, and prints whether single permissions, a View reached through Modify, and a composite
 * of two permissions are granted. It then gates an action on Export, fires it, and waits on the
 * action's latch while execute runs on a worker thread. Last, it removes the policy and asks again
 * with a newly made permission.
 */
import java.awt.event.ActionEvent;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import javax.swing.SwingUtilities;

import com.renlaria.permissions.Authorizer;
import com.renlaria.permissions.AuthorizingAbstractAction;
import com.renlaria.permissions.CompositeAuthorizer;
import com.renlaria.permissions.DefaultPermissionController;
import com.renlaria.permissions.PermissionController;
import com.renlaria.permissions.PermissionFactory;
import com.renlaria.permissions.PermissionManager;
import com.renlaria.permissions.VetoingPermissionController;

/**
 * Plays a caller of the library: it writes its own policy and action, installs the policy, and
 * prints the answers the library computes.
 * Run after the build: java -cp target/classes example/PermissionsExample.java
 */
public class PermissionsExample {

    /**
     * The caller's policy: grants the permissions whose "name" or "name: object" it was given.
     */
    static class GrantListController implements PermissionController {
        /**
         * Holds the authorizer strings this policy grants, in the "name" or "name: object" form
         * that toString gives, such as "Export" or "ReportModify: Q3".
         */
        private final Set<String> granted;

        GrantListController(String... grantedPermissions) {
            granted = new HashSet<>(Arrays.asList(grantedPermissions));
        }

        /**
         * Votes on every authorizer, so inside the vetoing policy a string missing from the list
         * denies for the whole policy.
         */
        public boolean shouldVote(Authorizer authorizer) {
            return true;
        }

        public boolean hasPermission(Authorizer authorizer) {
            return granted.contains(authorizer.toString());
        }
    }

    /**
     * The caller's action; the library runs execute on a worker thread.
     */
    static class ExportAction extends AuthorizingAbstractAction {
        /**
         * execute counts this down, and main awaits it so the lines printed after the action come
         * after execute's own line.
         */
        final CountDownLatch done = new CountDownLatch(1);

        ExportAction() {
            super("Export");
        }

        protected void execute(ActionEvent e) {
            System.out.println("execute ran for " + e.getActionCommand() + " on " + Thread.currentThread().getName()
                    + ", event thread: " + SwingUtilities.isEventDispatchThread());
            done.countDown();
        }
    }

    public static void main(String[] args) throws InterruptedException {
        // The default controller grants everything, so the grant list decides: Delete is denied
        // because this list votes and refuses it.
        VetoingPermissionController policy = new VetoingPermissionController();
        policy.addController(new DefaultPermissionController());
        policy.addController(new GrantListController("Export", "ReportModify: Q3"));
        PermissionManager.getPermissionManager().setPolicy(policy);

        // Permissions from the factory ask the policy once, when they are made, so they must be
        // made after setPolicy; made earlier, they would keep the no-policy denial.
        Authorizer export = PermissionFactory.getPermission("Export");
        Authorizer reportView = PermissionFactory.getPermission("ReportView", "Q3");
        Authorizer delete = PermissionFactory.getPermission("Delete");
        show(export.toString(), export);
        // "ReportView: Q3" is not in the list, but the manager grants View on an object to holders
        // of Modify on the same object.
        show(reportView + " (through ReportModify: Q3)", reportView);
        show(delete.toString(), delete);

        // A CompositeAuthorizer allows only while every member allows, so Export granted with
        // Delete denied gives denied.
        CompositeAuthorizer exportAndDelete = new CompositeAuthorizer("Export and Delete");
        exportAndDelete.addAuthorizer(export);
        exportAndDelete.addAuthorizer(delete);
        show(exportAndDelete.getName(), exportAndDelete);

        ExportAction action = new ExportAction();
        // isEnabled follows the enabling authorizer; Export is granted, so the action is enabled
        // and fired.
        action.setEnablingPermission(export);
        System.out.println("Export action enabled: " + action.isEnabled());
        if (action.isEnabled()) {
            // actionPerformed hands execute to another thread and returns at once, so await blocks
            // until that thread counts the latch down.
            action.actionPerformed(new ActionEvent("menu", ActionEvent.ACTION_PERFORMED, "Export"));
            action.done.await();
        }

        PermissionManager.getPermissionManager().clearPolicy(policy);
        // Made after the policy is cleared, so its one ask finds no policy and it is denied, while
        // export above keeps its earlier answer.
        Authorizer exportAfterClear = PermissionFactory.getPermission("Export");
        show(exportAfterClear + " (after clearPolicy)", exportAfterClear);
    }

    private static void show(String label, Authorizer authorizer) {
        System.out.println(label + ": " + (authorizer.isAllowed() ? "granted" : "denied"));
    }
}
