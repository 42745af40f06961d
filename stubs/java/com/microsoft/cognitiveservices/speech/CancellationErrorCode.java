// Stand-in for the Microsoft Speech SDK's reasons that a recognition was cancelled.
package com.microsoft.cognitiveservices.speech;

public enum CancellationErrorCode {
    NoError,
    /** The audio could not be read or recognised. */
    RuntimeError
}
