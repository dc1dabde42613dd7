/*
 * Builds an ArgsBase whose three constructor arguments are all null.
 */
package unnamed;

public abstract class NullArgsBase extends ArgsBase {
    protected NullArgsBase() {
        super(null, null, null);
    }
}
