/*
 * Shared sequence number; volatile makes reads and writes visible across threads.
 */
package com.caldevia.translate;

public final class SequenceCounter {
    public volatile long sequenceNumber = 0;
}
