/*
 * Abstract BaseComponent subtype with no members of its own; it can only be extended.
 */
package unnamed;

public abstract class BaseWorker extends BaseComponent {}
