// Stands in for an obfuscated ANet internal: an in-memory network cache.
package anet.channel.b;

import anetwork.channel.cache.Cache;

import java.util.HashMap;

public final class a_2 implements Cache {
    private final HashMap<String, byte[]> entries = new HashMap<>();

    @Override
    public synchronized byte[] get(String key) {
        return entries.get(key);
    }

    @Override
    public synchronized void put(String key, byte[] data) {
        entries.put(key, data);
    }

    @Override
    public synchronized void remove(String key) {
        entries.remove(key);
    }

    @Override
    public synchronized void clear() {
        entries.clear();
    }
}
