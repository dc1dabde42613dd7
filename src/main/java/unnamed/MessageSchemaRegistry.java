/*
 * Keeps one process-wide registry that maps each message class to a MessageSchema in a
 * ConcurrentHashMap. On a miss it rejects classes that are neither lite nor generated messages and
 * asks the factory held in cacheStore for the class's MessageInfo. A flag bit, the lite check and
 * the syntax value then choose the constructor, the info factory and the extension support. The
 * result is stored with putIfAbsent, so concurrent callers end up with the same schema for a type.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.concurrent.ConcurrentHashMap;

public final class MessageSchemaRegistry {
    public static final MessageSchemaRegistry instance;
    public final ConcurrentHashMap schemaCache;
    public final AnimatorHolder cacheStore;

    static {
        instance = new MessageSchemaRegistry();
    }

    public MessageSchemaRegistry() {
        this.schemaCache = new ConcurrentHashMap();
        this.cacheStore = new AnimatorHolder(3);
    }

    /**
     * A null type goes to Assertions.fail and, if that returns, yields null. A cache hit is
     * returned without any other work.
     */
    public final MessageSchema getSchema(Class messageType) {
        Charset utf8 = InternalCharsets.UTF_8;
        if (messageType == null) {
            Assertions.fail("messageType");
            return null;
        } else {
            ConcurrentHashMap cache = this.schemaCache;
            MessageSchema schema = (MessageSchema) cache.get(messageType);
            if (schema == null) {
                AnimatorHolder store = this.cacheStore;
                Class generatedType = MessageFactories.generatedMessageType;
                // Non-lite classes must extend generatedMessageType; when that type is null, this
                // check accepts any class.
                if (!LiteMessage.class.isAssignableFrom(messageType)) {
                    Class generatedMessageType = MessageFactories.generatedMessageType;
                    if (generatedMessageType != null && !generatedMessageType.isAssignableFrom(messageType)) {
                        Logger.warn("Message classes must extend GeneratedMessage or GeneratedMessageLite");
                        return null;
                    }
                }

                MessageInfo info = ((SchemaFactory) store.factory).messageInfoFor(messageType);
                MessageSchema created;
                // With bit 2 of infoFlags set, a ProtoSchema is built from the field info list.
                // Lite classes use the lite factory and lite support; others use the legacy
                // factory and need full support, or the method logs an error and returns null.
                if ((info.infoFlags & 2) == 2) {
                    if (LiteMessage.class.isAssignableFrom(messageType)) {
                        MessageInfoFactory infoFactory = MessageFactories.liteInfoFactory;
                        ExtensionSupport support = SupportRegistry.liteSupport;
                        FieldInfoList fieldInfos = info.fieldInfos;
                        created = new ProtoSchema(infoFactory, support, fieldInfos);
                    } else {
                        MessageInfoFactory infoFactory = MessageFactories.legacyInfoFactory;
                        ExtensionSupport support = SupportRegistry.fullSupport;
                        if (support == null) {
                            Logger.error("Protobuf runtime is not correctly loaded.");
                            return null;
                        }

                        FieldInfoList fieldInfos = info.fieldInfos;
                        created = new ProtoSchema(infoFactory, support, fieldInfos);
                    }
                } else if (LiteMessage.class.isAssignableFrom(messageType)) {
                    // getSyntax() - 1 != 1 means the syntax value is not 2. Those types get the
                    // lite extension support, while syntax 2 passes null support instead.
                    if (info.getSyntax() - 1 != 1) {
                        int flags = FieldFlags.flags;
                        FullExtensions extensions = SchemaExtensions.fullExtensions;
                        MessageInfoFactory infoFactory = MessageFactories.liteInfoFactory;
                        ExtensionSupport support = SupportRegistry.liteSupport;
                        int defaults = SchemaDefaults.defaults;
                        created = MessageSchemaFactory.create(info, extensions, infoFactory, support);
                    } else {
                        int flags = FieldFlags.flags;
                        FullExtensions extensions = SchemaExtensions.fullExtensions;
                        MessageInfoFactory infoFactory = MessageFactories.liteInfoFactory;
                        int defaults = SchemaDefaults.defaults;
                        created = MessageSchemaFactory.create(info, extensions, infoFactory, null);
                    }
                } else if (info.getSyntax() - 1 != 1) {
                    int flags = FieldFlags.flags;
                    LiteExtensions extensions = SchemaExtensions.liteExtensions;
                    MessageInfoFactory infoFactory = MessageFactories.legacyInfoFactory;
                    ExtensionSupport support = SupportRegistry.fullSupport;
                    if (support == null) {
                        Logger.error("Protobuf runtime is not correctly loaded.");
                        return null;
                    }

                    int defaults = SchemaDefaults.defaults;
                    created = MessageSchemaFactory.create(info, extensions, infoFactory, support);
                } else {
                    int flags = FieldFlags.flags;
                    LiteExtensions extensions = SchemaExtensions.liteExtensions;
                    MessageInfoFactory infoFactory = MessageFactories.legacyInfoFactory;
                    int defaults = SchemaDefaults.defaults;
                    created = MessageSchemaFactory.create(info, extensions, infoFactory, null);
                }

                // another thread may have stored a schema for this type first
                MessageSchema existing = (MessageSchema) cache.putIfAbsent(messageType, created);
                // When another thread stored first, its schema is returned and the one built here
                // is dropped.
                if (existing == null) {
                    return created;
                }
                return existing;
            }

            return schema;
        }
    }
}
