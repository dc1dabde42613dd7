/*
 * Builds one static type registry when the class loads, mapping seven record classes, this class
 * included, each to its handler singleton. The second map is only ever removed from, so it reaches
 * the registry empty. Both maps are copied into the TypeRegistry together with ArgsUtils.FALLBACK
 * and the value 5.
 */
package unnamed;

import java.util.HashMap;

public abstract class ServiceRegistry2 {
    public static final TypeRegistry REGISTRY;

    static {

        HashMap serviceClassMap = new HashMap();
        HashMap serviceFactoryClassMap = new HashMap();

        FallbackHandler factory = ArgsUtils.FALLBACK;

        serviceClassMap.put(ServiceRegistry2.class, RegistryHandler.INSTANCE);
        // Each remove keeps a class from appearing in both maps; on this empty map it changes
        // nothing.
        serviceFactoryClassMap.remove(ServiceRegistry2.class);

        serviceClassMap.put(MetricsRecord.class, MetricsRecordHandler.INSTANCE);
        serviceFactoryClassMap.remove(MetricsRecord.class);

        serviceClassMap.put(TimeRange.class, TimeRangeHandler.INSTANCE);
        serviceFactoryClassMap.remove(TimeRange.class);

        serviceClassMap.put(ListHolder.class, ListHolderHandler.INSTANCE);
        serviceFactoryClassMap.remove(ListHolder.class);

        serviceClassMap.put(DroppedEntry.class, DroppedEntryHandler.INSTANCE);
        serviceFactoryClassMap.remove(DroppedEntry.class);

        serviceClassMap.put(GlobalRecord.class, GlobalRecordHandler.INSTANCE);
        serviceFactoryClassMap.remove(GlobalRecord.class);

        serviceClassMap.put(StorageRecord.class, StorageRecordHandler.INSTANCE);
        serviceFactoryClassMap.remove(StorageRecord.class);

        REGISTRY = new TypeRegistry(
                new HashMap(serviceClassMap),
                new HashMap(serviceFactoryClassMap),
                factory,
                5);

    }

}
