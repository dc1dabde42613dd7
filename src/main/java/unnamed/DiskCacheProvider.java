/*
 * Lazily creates one disk cache with double-checked locking on the volatile diskCache field.
 * getDiskCache reads source as the TaskHolder supplied by that constructor. It uses a DiskLruCache
 * in an image_manager_disk_cache folder under the context's cache directory when that folder
 * exists or can be made, and otherwise falls back to an Authenticator.
 */
package unnamed;

import java.io.File;
import java.util.concurrent.CopyOnWriteArraySet;

public final class DiskCacheProvider {
	public final Object source;
	public volatile Object diskCache;
	
	public DiskCacheProvider() {
		this.source = new CopyOnWriteArraySet();
	}
	
	public DiskCacheProvider(TaskHolder src) {
		this.source = src;
	}
	
	public DiskCacheProvider(int size) {
		this.source = new Object[size];
	}
	
	public DiskCache getDiskCache() {
		DiskCache cache = (DiskCache)diskCache;
		if (cache == null) {
			synchronized (this) {
				cache = (DiskCache)diskCache;
				if (cache == null) {
					TaskHolder holder = (TaskHolder)source;
					File cacheDir = ((EmojiConfigHelper)holder.value).context.getCacheDir();
					File file = cacheDir == null ? null : new File(cacheDir, "image_manager_disk_cache");
					if (file != null && (file.mkdirs() || (file.exists() && file.isDirectory()))) {
						cache = new DiskLruCache(file);
					} else {
						cache = null;
					}
					diskCache = cache;
				}
				if (cache == null) {
					cache = new Authenticator(13);
					diskCache = cache;
				}
			}
		}
		return (DiskCache)diskCache;
	}
}
