/*
 * Abstract set of schema lifecycle hooks over SqlDatabase, tagged with a fixed version number.
 */
package unnamed;

import java.io.IOException;

/**
 * Base class for schema delegates.
 */
public abstract class SchemaDelegate {
    public final int version;

    public SchemaDelegate(int version) {
        this.version = version;
    }

    public abstract void onCreate(SqlDatabase db);

    public abstract void createAllTables(SqlDatabase db);

    public abstract void dropAllTables(SqlDatabase db);

    public abstract void onOpen(SqlDatabase db);

    public abstract void onPreMigrate(SqlDatabase db) throws IOException;

    public abstract void onPostMigrate(SqlDatabase db);

    public abstract SchemaValidation onValidateSchema(SqlDatabase db) throws IOException;

    /**
     * This default always throws UnsupportedOperationException, so validation goes through
     * onValidateSchema unless a subclass overrides it.
     */
    public void validateMigration(SqlDatabase db) {
        throw new UnsupportedOperationException("validateMigration is deprecated");
    }
}
