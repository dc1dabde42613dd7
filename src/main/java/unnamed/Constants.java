/*
 * Holds one SharedObject, created when the class is loaded and shared by every reader of the
 * field.
 */
package unnamed;

public abstract class Constants {
    public static final SharedObject instance = new SharedObject();
}
