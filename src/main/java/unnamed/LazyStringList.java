/*
 * Mutable list of strings whose slots may hold a String, a ByteStringValue or a raw byte array,
 * decoded as UTF-8 when read. get swaps a slot for its decoded String when the bytes are valid
 * UTF-8, so later reads skip decoding. remove and set decode the old value for their return but
 * never store it. add, addAll, remove and clear call ensureIsMutable and bump modCount; set checks
 * mutability but leaves modCount alone.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class LazyStringList extends ProtoListBase implements RandomAccess, LazyStringSource {
    static {
        new LazyStringList();
    }

    public final List elements;

    /**
     * Immutable and backed by an empty list, so any mutator fails in ensureIsMutable.
     */
    public LazyStringList() {
        super(false);
        this.elements = Collections.EMPTY_LIST;
    }

    public LazyStringList(int capacity) {
        super(true);
        this.elements = new ArrayList(capacity);
    }

    /**
     * Wraps the given ArrayList itself, so changes are shared with the caller's list.
     */
    public LazyStringList(ArrayList arrayList) {
        super(true);
        this.elements = arrayList;
    }

    @Override
    public final LazyStringSource unmodifiableView() {

        // Mutable lists are wrapped in an UnmodifiableStringList, while an immutable one is
        // already read-only and returned as is.
        return this.isMutable ? (LazyStringSource) (new UnmodifiableStringList(this)) : (LazyStringSource) this;
    }

    @Override
    public final void add(int index, Object obj) {
        String element = (String) obj;
        ensureIsMutable();
        this.elements.add(index, element);
        ++this.modCount;
    }

    @Override
    public final boolean addAll(int index, Collection collection) {
        ensureIsMutable();

        Collection collection2;
        // Taking another LazyStringSource's raw slots keeps byte values undecoded, instead of
        // decoding them through that list's get.
        if (collection instanceof LazyStringSource) {
            collection2 = ((LazyStringSource) collection).underlyingElements();
        } else {
            collection2 = collection;
        }

        boolean modified = this.elements.addAll(index, collection2);
        // modCount is bumped even when the collection was empty and nothing was added.
        ++this.modCount;
        return modified;
    }

    @Override
    public final boolean addAll(Collection collection) {
        return this.addAll(this.elements.size(), collection);
    }

    @Override
    public final ProtoList copyWithCapacity(int minCapacity) {
        // A capacity below the current size is a failure. Otherwise, for example, size 3 with
        // capacity 10 gives a new mutable list of the same 3 raw slots, sharing their byte
        // objects.
        if (minCapacity >= this.elements.size()) {
            ArrayList list = new ArrayList(minCapacity);
            list.addAll(this.elements);
            return new LazyStringList(list);
        } else {
            Assertions.fail();
            return null;
        }
    }

    @Override
    public final List underlyingElements() {
        // A read-only view of the raw slots, undecoded.
        return Collections.unmodifiableList(this.elements);
    }

    @Override
    public final void clear() {
        this.ensureIsMutable();
        this.elements.clear();
        ++this.modCount;
    }

    @Override
    public final Object getRaw(int index) {
        return this.elements.get(index);
    }

    @Override
    public final String get(int index) {
        Object ref = this.elements.get(index);
        String s;
        if (ref instanceof String) {
            return (String) ref;
        }
        if (ref instanceof ByteStringValue) {
            ByteStringValue bs = (ByteStringValue) ref;
            Charset charset = ProtoCharsets.UTF_8;
            // An empty ByteStringValue yields "" without decoding; otherwise its first size()
            // bytes are decoded.
            if (bs.size() == 0) {
                s = "";
            } else {
                s = new String(bs.bytes, 0, bs.size(), charset);
            }

            // Malformed UTF-8 decodes with replacement characters, so caching it would lose the
            // original bytes; such slots stay raw and are decoded again on every read.
            byte[] bytes = bs.bytes;
            // Cache the decoded string only when the bytes are valid UTF-8.
            if (AppCallbacks.isValidUtf8(bytes, 0, bs.size())) {
                // The cache write skips ensureIsMutable and modCount, because the list's logical
                // contents do not change.
                this.elements.set(index, s);
            }

            return s;
        } else {
            // Any slot that is neither a String nor a ByteStringValue is assumed to be a byte
            // array; any other type throws ClassCastException.
            byte[] ba = (byte[]) ref;
            Charset charset = ProtoCharsets.UTF_8;
            s = new String(ba, charset);
            byte[] bytes = ba;
            if (AppCallbacks.isValidUtf8(bytes, 0, ((byte[]) ref).length)) {
                this.elements.set(index, s);
            }

            return s;
        }
    }

    @Override
    public final Object remove(int index) {
        Object ref;
        this.ensureIsMutable();
        // The removed slot is decoded only for the return value.
        ref = this.elements.remove(index);
        ++this.modCount;
        String s;
        if (ref instanceof String) {
            return (String) ref;
        } else if (ref instanceof ByteStringValue) {
            ByteStringValue byteString = (ByteStringValue) ref;
            Charset charset = ProtoCharsets.UTF_8;
            if (byteString.size() == 0) {
                s = "";
            } else {
                s = new String(byteString.bytes, 0, byteString.size(), charset);
            }

            return s;
        } else {
            byte[] ba = (byte[]) ref;
            Charset charset = ProtoCharsets.UTF_8;
            return new String(ba, charset);
        }
    }

    @Override
    public final Object set(int index, Object obj) {
        Object ref;
        // New values must be Strings; the slot's old value is decoded and returned, and modCount
        // is not touched.
        String str = (String) obj;
        ensureIsMutable();
        ref = this.elements.set(index, str);
        String s;
        if (ref instanceof String) {
            return (String) ref;
        } else if (ref instanceof ByteStringValue) {
            ByteStringValue byteString = (ByteStringValue) ref;
            Charset charset = ProtoCharsets.UTF_8;
            if (byteString.size() == 0) {
                s = "";
            } else {
                s = new String(byteString.bytes, 0, byteString.size(), charset);
            }

            return s;
        } else {
            byte[] ba = (byte[]) ref;
            Charset charset = ProtoCharsets.UTF_8;
            return new String(ba, charset);
        }
    }

    @Override
    public final int size() {
        return this.elements.size();
    }
}
