package unnamed;

/**
 * Marker interface: a PluginInterface that adds no members.
 */
public interface ConfigProvider extends PluginInterface {}
