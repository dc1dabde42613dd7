/*
 * Abstract subclass of ComponentBase that adds no members of its own.
 */
package unnamed;

public abstract class BaseComponent extends ComponentBase{
}
