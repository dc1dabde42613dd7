package unnamed;

/**
 * Names a model class a factory may create.
 */
public final class ModelInitializer {
    public final Class modelClass;

    public ModelInitializer(Class modelClass) {
        this.modelClass = modelClass;
    }
}
