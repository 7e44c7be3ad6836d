/*
 * Wraps a CommandTarget and forwards each CommandTarget call to it with the same arguments,
 * returning the delegate's result unchanged. It adds no state or checks of its own, so results and
 * exceptions are whatever the wrapped target gives. Being final and holding only the delegate, it
 * exposes just the CommandTarget methods of the wrapped object.
 */
package app.forwarding;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

import app.analytics.CommandTarget;

public final class ForwardingDelegate extends AbstractForwarder {
    /**
     * Set once in the constructor and not checked for null, so a null target fails with
     * NullPointerException on the first forwarded call.
     */
    public final CommandTarget delegate;

    public ForwardingDelegate(CommandTarget target) {
        this.delegate = target;
    }

    @Override public final String getTag() { return delegate.getTag(); }
    @Override public final int getVersion(String token) { return delegate.getVersion(token); }
    @Override public final String getPackageName() { return delegate.getPackageName(); }
    @Override public final void sendCommand(String token, String tag, Bundle extras) {
        delegate.sendCommand(token, tag, extras);
    }
    @Override public final void sendCommandResult(String command, String tag, Bundle bundle) {
        delegate.sendCommandResult(command, tag, bundle);
    }
    @Override public final void cancelCommand(String command) { delegate.cancelCommand(command); }
    @Override public final long getFlags() { return delegate.getFlags(); }
    @Override public final List getQueueItems(String command, String tag) {
        return delegate.getQueueItems(command, tag);
    }
    @Override public final void removeQueueItem(String command) { delegate.removeQueueItem(command); }
    @Override public final Map getChildren(String command, String tag, boolean flag) {
        return delegate.getChildren(command, tag, flag);
    }
    @Override public final String getSessionId() { return delegate.getSessionId(); }
    @Override public final String getErrorMessage() { return delegate.getErrorMessage(); }
    @Override public final void updateExtras(Bundle bundle) { delegate.updateExtras(bundle); }
}
