package com.renlaria.permissions;

/**
 * Objects which can be both view-restricted and enable-restricted could
 * implement this interface.
 */
public interface AuthorizingComponent {
	
    /**
     * Decides whether the object is shown at all.
     */
    void setViewPermission(Authorizer theAuthorizer);

    Authorizer getViewPermission();

    /**
     * Decides whether the object can be used.
     */
    void setEnablingPermission(Authorizer theAuthorizer);

    Authorizer getEnablingPermission();
}
