package com.General;

/**
 * An action run when something is chosen, for example when a button is tapped.
 */
public interface Command {
    public void function();
}
