/*
 * Hands out one NamedStore per name, creating it with the shared factory on first request and
 * caching it. The method is synchronized, so concurrent first requests for a name get the same
 * instance.
 */
package app.registry2;

import android.content.Context;

import dependency.Dependency;

import java.util.HashMap;

import providers.ServiceProvider;

import stores.NamedStore;

public final class StoreRegistry {
    public final HashMap<String, NamedStore> cache;
    public final ServiceProvider<Dependency> factory;

    public StoreRegistry(Context context, ServiceProvider<Dependency> factory) {
        this.cache = new HashMap();
        this.factory = factory;
    }

    public final synchronized NamedStore getOrCreateStore(String name) {
        if (!this.cache.containsKey(name)) {
            this.cache.put(name, new NamedStore(this.factory, name));
        }
        return (NamedStore) this.cache.get(name);

    }
}
