/*
 * Holds a small message with a title, subtitle and count, and records in bitField which of them
 * were set. Static setters write to a given instance, newBuilder starts a DelegatingAdapter from
 * the shared default, and dispatch answers numbered requests from the LiteMessage base.
 */
package unnamed;

public final class VersionRecord extends LiteMessage {

    private static final VersionRecord DEFAULT_INSTANCE;

    private int bitField;
    private String title;
    private String subtitle;
    private int count;

    public VersionRecord() {
        title = "";
        subtitle = "";
    }

    static {
        // Registers one shared default instance; newBuilder and dispatch hand out this same
        // instance.
        LiteMessage.registerDefaultInstance(VersionRecord.class, DEFAULT_INSTANCE = new VersionRecord());
    }

    public static void setTitle(VersionRecord message, String value) {
        // getClass() throws NullPointerException for a null title; setSubtitle checks the same
        // way.
        value.getClass();
        // Presence bits are 1 for title, 2 for subtitle and 4 for count, so setting all three
        // gives 7.
        message.bitField |= 1;
        message.title = value;
    }

    public static void setSubtitle(VersionRecord message, String value) {
        value.getClass();
        message.bitField |= 2;
        message.subtitle = value;
    }

    public static void setCount(VersionRecord message, int value) {
        message.bitField |= 4;
        message.count = value;
    }

    public static DelegatingAdapter newBuilder() {
        return (DelegatingAdapter) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dispatch(int operation) {
        // Operations are shifted down by one. Operation 1 returns byte 1, 3 a MessageLayout, 4 a
        // new instance, 5 a builder and 6 the default. Operation 2 and any other value return
        // null.
        switch (operation - 1) {
            case 0:
                return Byte.valueOf((byte) 1);

            case 2:
                return new MessageLayout(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});

            case 3:
                return new VersionRecord();

            case 4:
                return new DelegatingAdapter(DEFAULT_INSTANCE);

            case 5:
                return DEFAULT_INSTANCE;
        }

        return null;
    }
}
