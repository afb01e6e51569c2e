/*
 * A single no-argument action with no result, invoked through perform.
 */
package app.listeners;

public interface Callback {
    void perform();
}
