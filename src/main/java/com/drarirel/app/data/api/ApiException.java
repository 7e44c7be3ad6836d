package com.drarirel.app.data.api;

import java.io.IOException;

/**
 * A backend answer with a status the call does not accept. It is an IOException, so callers that
 * treat I/O failures alike also see it; the HTTP code tells them apart.
 */
public final class ApiException extends IOException {
    public final int statusCode;

    public ApiException(String message, int statusCode) {
        super(message);
        this.statusCode = statusCode;
    }

    public int getCode() {
        return statusCode;
    }
}
