/*
 * Queues bytes first in, first out, so that audio arriving in chunks of any size can be taken out
 * in fixed-size blocks. All three methods synchronize on the instance, so enqueue, dequeue and
 * clear never interleave.
 */
package com.zaldefen.media.player.buffer;

import java.util.concurrent.LinkedBlockingQueue;

public class ByteQueue {
    public LinkedBlockingQueue<Byte> queue = new LinkedBlockingQueue<>();

    public synchronized void clear() {
        this.queue.clear();
    }

    public synchronized void enqueue(byte[] pcmBuffer, int begIndex, int endIndex) {
        for (int i = begIndex; i < endIndex; i++) {
            this.queue.add(Byte.valueOf(pcmBuffer[i]));
        }
    }

    public synchronized boolean dequeue(byte[] pcmBuffer) {
        int dstLen = pcmBuffer.length;
        // This is all or nothing: with 3000 bytes queued and a 4096-byte buffer, nothing is
        // removed and false is returned.
        if (this.queue.size() < dstLen) {
            return false;
        }
        for (int i = 0; i < dstLen; i++) {
            pcmBuffer[i] = ((Byte) this.queue.poll()).byteValue();
        }
        return true;
    }
}
