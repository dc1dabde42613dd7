package unnamed;

import java.util.Random;

public final class RandomProvider extends PlatformRandom {

    /**
     * Every thread gets its own Random from threadLocal.
     */
    public final IndexedThreadLocal threadLocal = new IndexedThreadLocal(1);

    /**
     * Gets a thread-local Random instance.
     *
     * @return a thread-local Random instance.
     */
    @Override
    public final Random getRandom() {
        return (Random) threadLocal.get();
    }

}
