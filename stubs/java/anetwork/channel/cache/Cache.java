// Stands in for the network cache interface of Umeng push's ANet library (push is not served).
package anetwork.channel.cache;

public interface Cache {
    byte[] get(String key);

    void put(String key, byte[] data);

    void remove(String key);

    void clear();
}
