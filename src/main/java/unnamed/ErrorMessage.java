package unnamed;

public final class ErrorMessage {
    
    public String message;
    public int code;
    public final int kind;
    
    public ErrorMessage(int errorType) {
        kind = errorType;
    }
    /**
     * Creates a message of kind 1 with a formatted text.
     * 
     * @param code the error code
     * @param format the format string
     * @param data the data used of the format
     * @see String#format(String, Object[])
     */
    public ErrorMessage(int code, String format, Object[] data) {
        // Formatted messages are always kind 1, the only kind toString renders as "code: message",
        // e.g. "404: not found".
        kind = 1;
        this.message = String.format(format, data);
        this.code = code;
    }

    /**
     * Copies code into limit and the text into data of a new record.
     */
    public ObjectPoolBase toRecord() {
        ObjectPoolBase record = new ObjectPoolBase('\0', 2);
        record.limit = code;
        record.data = message;
        return record;
    }

    @Override
    public String toString() {
        switch (kind) {
            case 1: return code + ": " + message;
        }
        return super.toString();
    }
}
