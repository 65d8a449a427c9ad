package com.renlaria.permissions;

/**
 * The PermissionManager is a singleton which resolves permissions against
 * its policy controller. Without a policy every permission is denied.
 * <p>
 * A permission whose name ends in "View" is also granted when the policy
 * grants the matching "Modify" permission on the same guarded object.
 * <p>
 * getPermissionManager(String) ignores its key and returns the same
 * singleton.
 */
public class PermissionManager implements PermissionController {
    private PermissionController policy;
    private static PermissionManager thePM = new PermissionManager();

    private PermissionManager() {
    }

    public static PermissionManager getPermissionManager(String key) {
        return thePM;
    }

    public static PermissionManager getPermissionManager() {
        return thePM;
    }

    public boolean shouldVote(Authorizer authorizer) {
        return true;
    }

    /**
     * A granted answer is returned without the View check.
     */
    public boolean hasPermission(Authorizer authorizer) {
        if (policy != null) {
            boolean answer = policy.hasPermission(authorizer);

            if (answer) {
                return answer;
            } else { //another defense tool - check for like but different production permissions
                //such as SomethingView and SomethingModify; check the name string for View,
                //then substitute Modify for View and ask again
                String name = authorizer.getName();
                Object guardedObject = authorizer.getGuardedObject();

                // "ReportView" becomes "ReportModify" by dropping the last four characters and
                // appending "Modify". An authorizer without a name keeps the policy's denial.
                if (name != null && name.endsWith("View")) {
                    String impliedString = name.substring(0, name.length() - 4) + "Modify";
                    // Building this CachingPermission asks the manager once more. Its name ends in
                    // "Modify", so the substitution does not repeat.
                    Authorizer impliedPermission = PermissionFactory.getPermission(impliedString, guardedObject);
                    answer = policy.hasPermission(impliedPermission);
                }

                return answer;
            }
        } else {
            // No policy means every permission is denied.
            return false;
        }
    }

    //*********************************************
    //  policy accessors
	
    public PermissionController getPolicy() {
        return policy;
    }

    public void setPolicy(PermissionController controller) {
        policy = controller;
    }

    /**
     * Clears the policy whatever controller is passed.
     */
    public void clearPolicy(PermissionController controller) {
        policy = null;
    }
}
