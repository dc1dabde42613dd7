/*
 * Links one DiskLruCache editor to one cache write. The constructor opens the editor's sink at
 * index 1 and wraps it in a CacheSink, which body() hands out. abort() works only once: it closes
 * that sink and then aborts the editor.
 */
package unnamed;

import java.io.IOException;

public final class CacheRequestImpl implements okhttp3.internal.cache.CacheRequest {
   public final ResponseCache cache;
   public final okhttp3.internal.cache.DiskLruCache.Editor editor;
   public boolean canceled;
   public final unnamed.ByteSink sink;
   public final unnamed.CacheSink cacheOut;

   
   
   public CacheRequestImpl(ResponseCache cache, okhttp3.internal.cache.DiskLruCache.Editor editor) {
      super();
      this.cache = cache;
      this.editor = editor;
      unnamed.ByteSink sink = editor.newSink(1);
      this.sink = sink;
      this.cacheOut = new CacheSink(cache, this, sink);
   }
   
   @Override public final void abort() {
      // The canceled check and set happen under the cache's lock, so concurrent aborts run the
      // cleanup below at most once. The close and the editor abort then run outside the lock.
      synchronized(this.cache) {
         if (this.canceled) {
            return;
         }
         
         this.canceled = true;
      }
      
      okhttp3.internal.Util.closeQuietly(this.sink);
      try {
         this.editor.abort();
      } catch (IOException e) {
      }
   }

   @Override public final unnamed.ByteSink body() {
      return this.cacheOut;
   }
}
