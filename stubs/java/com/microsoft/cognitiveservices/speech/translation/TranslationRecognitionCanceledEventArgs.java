// Stand-in for the Microsoft Speech SDK's event of a cancelled speech translation.
package com.microsoft.cognitiveservices.speech.translation;

import com.microsoft.cognitiveservices.speech.CancellationErrorCode;

/**
 * Unlike the Speech SDK's event, this one has no getReason.
 */
public final class TranslationRecognitionCanceledEventArgs {
    private final CancellationErrorCode errorCode;
    private final String errorDetails;

    public TranslationRecognitionCanceledEventArgs(CancellationErrorCode errorCode, String errorDetails) {
        this.errorCode = errorCode;
        this.errorDetails = errorDetails;
    }

    public CancellationErrorCode getErrorCode() {
        return errorCode;
    }

    public String getErrorDetails() {
        return errorDetails;
    }
}
