/*
 * Groups ModelLoaderEntry objects into named buckets and answers which data classes the registered
 * loaders can produce for a model class. keys holds bucket names in first-seen order, and
 * bucketsByName maps each name to its list. getBucket creates both on first use, and
 * getDataClasses walks the buckets in that order. Both methods are synchronized on the registry.
 */
package app.registry;

import load.ModelFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class ModelLoaderRegistry {
    public final ArrayList keys = new ArrayList();
    public final HashMap bucketsByName = new HashMap();

    public static final class ModelLoaderEntry<T, R> {
        public final Class<T> modelClass;
        public final Class<R> dataClass;
        public final ModelFactory<T, R> factory;

        public ModelLoaderEntry(Class<T> modelClass, Class<R> dataClass, ModelFactory<T, R> factory) {
            this.modelClass = modelClass;
            this.dataClass = dataClass;
            this.factory = factory;
        }
    }

    /**
     * Repeated calls with the same name return the same stored list, so changes made to it are
     * seen by getDataClasses.
     */
    public final synchronized List<ModelLoaderEntry<?, ?>> getBucket(String name) {
        List existing;
        List bucket;
        if (!this.keys.contains(name)) {
            this.keys.add(name);
        }
        existing = (List) this.bucketsByName.get(name);
        if (existing == null) {
            bucket = new ArrayList();
            this.bucketsByName.put(name, bucket);
        } else {
            bucket = existing;
        }
        return bucket;
    }

    /**
     * An entry counts when its model class equals or is a supertype of modelClass, and its data
     * class equals or is a subtype of dataClass. Each data class is added once in first-found
     * order; for example, two loaders both yielding InputStream add it only once.
     */
    public final synchronized ArrayList getDataClasses(Class modelClass, Class dataClass) {
        ArrayList arrayList;
        boolean modelMatches;
        boolean dataMatches;
        arrayList = new ArrayList();
        Iterator it = this.keys.iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            List list = (List) this.bucketsByName.get(str);
            if (list != null) {
                Iterator entries = list.iterator();
                while (entries.hasNext()) {
                    ModelLoaderEntry modelLoaderEntry = (ModelLoaderEntry) entries.next();
                    if (modelLoaderEntry.modelClass.isAssignableFrom(modelClass)) {
                        modelMatches = true;
                    } else {
                        modelMatches = false;
                    }
                    if (dataClass.isAssignableFrom(modelLoaderEntry.dataClass)) {
                        dataMatches = true;
                    } else {
                        dataMatches = false;
                    }
                    if (modelMatches && dataMatches && !arrayList.contains(modelLoaderEntry.dataClass)) {
                        arrayList.add(modelLoaderEntry.dataClass);
                    }
                }
            }
        }
        return arrayList;
    }
}
