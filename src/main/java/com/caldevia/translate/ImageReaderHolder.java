/*
 * Bundle of the inputs an image reader needs: image header parsers, two ObjectPool instances and a
 * ContentResolver. All four are fixed at construction.
 */
package com.caldevia.translate;

import android.content.ContentResolver;

import com.bumptech.glide.load.ImageHeaderParser;

import java.util.ArrayList;
import java.util.List;

public final class ImageReaderHolder {

    public final ObjectPool byteBufferPool;
    public final List<ImageHeaderParser> imageHeaderParsers;
    public final ObjectPool arrayPool;
    public final ContentResolver contentResolver;

    /**
     * The list is stored as given, not copied, so later changes to it show through
     * imageHeaderParsers.
     */
    public ImageReaderHolder(ArrayList list, ObjectPool bufferPool, ObjectPool arrayCache, ContentResolver contentResolver) {
        this.byteBufferPool = bufferPool;
        this.arrayPool = arrayCache;
        this.contentResolver = contentResolver;
        this.imageHeaderParsers = list;
    }

    static {
        new Preconditions();
    }
}
