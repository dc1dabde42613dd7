package unnamed;

public final class KeyedItem {
    public final Sentence item;
    public final String key;

    /**
     * primary must be a Sentence and secondary a String, otherwise the casts throw
     * ClassCastException.
     */
    public KeyedItem(DispatchHelper messageAndKey) {
        this.item = (Sentence) messageAndKey.primary;
        this.key = (String) messageAndKey.secondary;
    }
}
