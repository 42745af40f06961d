package com.caldevia.translate;

/**
 * Callback held by PaintParams (type only; PaintParams calls nothing on it).
 */
public interface RenderCallback {
}
