/*
 * Caches LoadPath objects in a LookupMap keyed by a three-class ClassKey, and locks on that map
 * for writes.
 */
package app.registry;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;

import collection.LookupMap;
import keys.ClassKey;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class LoadPathCache {
    /**
     * Shared placeholder built from Object classes and a single DecodePath with an empty list; it
     * is stored for class triples that have no path.
     */
    public static final LoadPath<?, ?, ?> EMPTY_PATH = new LoadPath<>(Object.class, Object.class, Object.class, Collections.singletonList(new DecodePath(Object.class, Object.class, Object.class, Collections.emptyList(), new transcode.ImageLoader(), null)), null);
    public final AtomicReference<ClassKey> cachedKey = new AtomicReference<>();
    public final LookupMap<ClassKey, LoadPath<?, ?, ?>> loadPaths = new LookupMap<>();

    public final void putLoadPath(Class<?> firstClass, Class<?> secondClass, Class<?> thirdClass, LoadPath<?, ?, ?> loadPath) {
        // Writes hold the map's monitor, so each put is atomic with respect to any other code that
        // locks the same map.
        synchronized (this.loadPaths) {
            LookupMap<ClassKey, LoadPath<?, ?, ?>> paths = this.loadPaths;
            ClassKey key = new ClassKey(firstClass, secondClass, thirdClass);
            // A missing path is cached as the empty path.
            if (loadPath == null) {
                loadPath = EMPTY_PATH;
            }
            paths.put(key, loadPath);
        }
    }
}
