/*
 * Encoder context that accepts a single value: the first string or boolean goes to the ValueWriter
 * with the current field descriptor and optional flag, and any later encode call throws
 * EncodingException.
 */
package unnamed;

import java.io.IOException;

public final class ValueEncoderContext implements EncoderContext {
    /**
     * Set by the first encode and never cleared by this class, so one instance carries exactly one
     * value.
     */
    public boolean hasValue = false;

    public final ValueWriter writer;
    public boolean isOptional = false;
    /**
     * Passed unchanged to the writer, together with isOptional, on each encode.
     */
    public FieldDescriptor fieldDescriptor;

    public ValueEncoderContext(ValueWriter writer) {
        this.writer = writer;
    }

    @Override
    public final EncoderContext encodeString(String value) throws IOException {
        if (this.hasValue) {
            throw new EncodingException(
                    "Cannot encode a second value in the ValueEncoderContext");
        } else {
            this.hasValue = true;
            this.writer.writeString(this.fieldDescriptor, value, this.isOptional);
            return this;
        }
    }

    @Override
    public final EncoderContext encodeBoolean(boolean value) throws IOException {
        if (this.hasValue) {
            throw new EncodingException(
                    "Cannot encode a second value in the ValueEncoderContext");
        } else {
            this.hasValue = true;
            // Booleans are written as ints: true becomes 1 and false becomes 0.
            this.writer.writeInt(this.fieldDescriptor, value ? 1 : 0, this.isOptional);
            return this;
        }
    }
}
