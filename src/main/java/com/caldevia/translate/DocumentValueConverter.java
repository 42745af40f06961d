/*
 * Adapts a text-valued animation callback to Lottie DocumentData keyframes: it gives the wrapped
 * callback plain string texts and returns one reused DocumentData that holds the new text with the
 * styling of the current keyframe.
 */
package com.caldevia.translate;

import com.airbnb.lottie.model.DocumentData;

public final class DocumentValueConverter extends AnimationValueCallback {
    public final FrameInfo frameInfo;
    public final DocumentData documentData;
    public final AnimationValueCallback valueCallback;

    /**
     * The FrameInfo and DocumentData passed in are reused and overwritten on every getValue call,
     * so an object returned earlier is changed again by the next call.
     */
    public DocumentValueConverter(FrameInfo frameInfo, AnimationValueCallback keyPath, DocumentData documentData) {
        this.frameInfo = frameInfo;
        this.valueCallback = keyPath;
        this.documentData = documentData;
    }

    @Override
    public final Object getValue(FrameInfo frameInfo) {
        // Hand the wrapped callback the plain texts of the start and end documents
        FrameInfo textFrameInfo = this.frameInfo;
        textFrameInfo.startFrame = frameInfo.startFrame;
        textFrameInfo.endFrame = frameInfo.endFrame;
        textFrameInfo.startValue = ((DocumentData) frameInfo.startValue).text;
        textFrameInfo.endValue = ((DocumentData) frameInfo.endValue).text;
        textFrameInfo.linearProgress = frameInfo.linearProgress;
        textFrameInfo.interpolatedProgress = frameInfo.interpolatedProgress;
        textFrameInfo.overallProgress = frameInfo.overallProgress;
        // The cast requires the wrapped callback to return a String; any other type throws
        // ClassCastException.
        String value = (String) valueCallback.getValue(textFrameInfo);
        // Style comes from the end keyframe only once interpolated progress is exactly 1.0; at
        // 0.99, for example, the start keyframe's font, size and colors are still used.
        DocumentData data = (DocumentData) (frameInfo.interpolatedProgress == 1.0f ? frameInfo.endValue : frameInfo.startValue);
        // Keep the style of the current document and replace only its text
        this.documentData.text = value;
        this.documentData.fontName = data.fontName;
        this.documentData.size = data.size;
        this.documentData.justification = data.justification;
        this.documentData.tracking = data.tracking;
        this.documentData.lineHeight = data.lineHeight;
        this.documentData.baselineShift = data.baselineShift;
        this.documentData.color = data.color;
        this.documentData.strokeColor = data.strokeColor;
        this.documentData.strokeWidth = data.strokeWidth;
        this.documentData.strokeOverFill = data.strokeOverFill;
        this.documentData.boxPosition = data.boxPosition;
        this.documentData.boxSize = data.boxSize;
        return this.documentData;
    }
}
