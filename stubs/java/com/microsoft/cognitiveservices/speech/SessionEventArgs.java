// Stand-in for the Microsoft Speech SDK's session event.
package com.microsoft.cognitiveservices.speech;

public class SessionEventArgs {
    private final String sessionId;

    public SessionEventArgs(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }
}
