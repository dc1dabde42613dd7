package unnamed;

/**
 * Span source registered per node or tag class in the markdown settings (looked up through
 * TaskHolder.getCached). Markdown nodes ask getSpans, HTML tags ask visit.
 */
public interface TagAction {

    Object getSpans(Object helper, Object properties);

    Object visit(SettingsStore settings, Object node);
}
