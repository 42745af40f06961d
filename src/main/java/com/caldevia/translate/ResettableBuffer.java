/*
 * Buffer whose reset replaces its data with an empty array, sets length to zero and sets state to
 * 2.
 */
package com.caldevia.translate;

public final class ResettableBuffer extends StatefulBuffer {
    @Override
    public final void reset() throws Exception {
        this.state = 2;
        this.data = new byte[0];
        this.length = 0;
    }
}
