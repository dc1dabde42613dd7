/*
 * Keeps a fixed-capacity stack of objects made by copying a factory prototype. obtain pops from
 * topIndex, and an empty pool refills itself when growthFactor is positive.
 */
package unnamed;

public final class ObjectPool {
    public final synchronized Copyable obtain() {
        if((this.topIndex == -1) && (this.growthFactor > 0.0f)) {
            this.refill();
        }

        Copyable object = (Copyable)this.objects[this.topIndex];
        // An index of -1 marks the object as taken out of the pool.
        object.index = -1;
        --this.topIndex;
        return object;
    }

    public final void refill() {
        // The refill count is capacity times growthFactor, kept between 1 and capacity. Example:
        // capacity 10 and factor 0.5 give 5 new copies, at slots 0 to 4.
        int i = (int)(this.growthFactor * ((float)this.capacity));
        if(i < 1) {
            i = 1;
        }
        else if(i > this.capacity) {
            i = this.capacity;
        }

        for(int index = 0; index < i; ++index) {
            this.objects[index] = this.factory.copy();
        }

        this.topIndex = i - 1;
    }

    public static synchronized ObjectPool create(int capacity, Copyable factory) {
        ObjectPool pool = new ObjectPool();
        if(capacity <= 0) {
            throw new IllegalArgumentException("Object Pool must be instantiated with a capacity greater than 0!");
        }

        pool.capacity = capacity;
        pool.objects = new Object[capacity];
        pool.topIndex = 0;
        pool.factory = factory;
        pool.growthFactor = 1.0f;
        pool.refill();
        // Pools are numbered 0, 1, 2 and so on in creation order, and this static synchronized
        // method guards the counter.
        pool.poolId = ObjectPool.instanceCount;
        ++ObjectPool.instanceCount;
        return pool;
    }

    public int capacity;
    public Object[] objects;
    public int topIndex;
    public Copyable factory;
    public float growthFactor;
    public int poolId;
    public static int instanceCount;
}
