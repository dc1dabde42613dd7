/*
 * Protobuf-lite style message holding a name, a word count and a repeated list; its
 * DEFAULT_INSTANCE is built and registered with LiteMessage when the class loads.
 */
package unnamed;

public final class ProtoRecord extends LiteMessage {
    private static final ProtoRecord DEFAULT_INSTANCE;

    private int bitField;
    private String name;
    private int wordCount;
    private ProtoList items;

    public ProtoRecord() {
        items = ProtoArrayList.EMPTY;
        name = "";
    }

    static {
        DEFAULT_INSTANCE = new ProtoRecord();
        LiteMessage.registerDefault(ProtoRecord.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Switches on i - 1: an i of 1 gives byte 1, 3 gives raw schema info, 4 a new instance, 5
        // a builder and 6 the default; any other value, including 2, gives null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] objArr = {"", "", "", ""};
                return new RawInfo(DEFAULT_INSTANCE, "", objArr);
            }
            case 3:
                return new ProtoRecord();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
