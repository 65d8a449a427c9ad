/*
 * A Swing action whose enabled state also depends on an Authorizer. When triggered, it shows a
 * wait cursor on the source's root window, runs the subclass's execute on a new background thread,
 * and restores the cursor when that thread ends.
 */
package com.renlaria.permissions;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.MenuComponent;
import java.awt.MenuContainer;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.SwingUtilities;

public abstract class AuthorizingAbstractAction extends AbstractAction {
    /**
     * Starts with the shared always-allowing authorizer, so the action acts like a plain
     * AbstractAction until a permission is set.
     */
    private Authorizer enabling = PermissionUtilities.getDefaultAllowingAuthorizer();

    public AuthorizingAbstractAction() {
    }

    public AuthorizingAbstractAction(String name) {
        super(name);
    }

    public AuthorizingAbstractAction(String name, Icon icon) {
        super(name, icon);
    }

    public void setEnablingPermission(Authorizer theAuthorizer) {
        enabling = theAuthorizer;
    }

    public Authorizer getEnablingPermission() {
        return enabling;
    }

    public boolean isEnabled() {
        if (super.isEnabled() && enabling.isAllowed()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * While denied, the stored flag is forced to false. A later grant therefore leaves the action
     * disabled until setEnabled(true) is called again.
     */
    public void setEnabled(boolean newValue) {
        if (enabling.isAllowed()) {
            super.setEnabled(newValue);
        } else {
            super.setEnabled(false);
        }
    }

    protected abstract void execute(ActionEvent e);

    public void actionPerformed(final ActionEvent e) {
        Object source = e.getSource();

        // Menu items are AWT MenuComponents, so their root is reached through the parent
        // container, and only when that parent is a Component.
        Component parent = null;
        if (source instanceof Component) {
            parent = SwingUtilities.getRoot((Component) source);
        } else if (source instanceof MenuComponent) {
            MenuContainer mParent = ((MenuComponent) source).getParent();

            if (mParent instanceof Component) {
                parent = SwingUtilities.getRoot((Component) mParent);
            }
        }

        // A hidden root gets no cursor change.
        if (parent != null && !parent.isShowing()) {
            //cursor source is not visible
            parent = null;
        }

        final Component cursorTarget = parent;

        if (cursorTarget != null) {
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    cursorTarget.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                }
            });
        }

        // The worker's finally block queues the cursor reset even when execute throws. execute
        // runs off the event dispatch thread.
        Thread worker = new Thread() {
            public void run() {
                try {
                    execute(e);
                } finally {
                    if (cursorTarget != null) {
                        SwingUtilities.invokeLater(new Runnable() {
                            public void run() {
                                cursorTarget.setCursor(null);
                            }
                        });
                    }
                }
            }
        };

        // Each invocation starts its own thread and returns at once.
        worker.start();
    }
}
