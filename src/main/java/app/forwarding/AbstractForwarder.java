/*
 * Abstract base that implements CommandTarget without adding members of its own.
 */
package app.forwarding;

import app.analytics.CommandTarget;

public abstract class AbstractForwarder implements CommandTarget {}
