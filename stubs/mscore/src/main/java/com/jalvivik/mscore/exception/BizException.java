/*
 * Stand-in for the maker's com.jalvivik.mscore framework, which no registry serves:
 * a small replacement holding only the members AMC calls.
 */
package com.jalvivik.mscore.exception;

import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ResponseStatus;

/**
 * A broken business rule; reaches an HTTP caller as 400 with its message in the error body.
 */
@ResponseStatus(HttpStatus.BAD_REQUEST)
public class BizException extends RuntimeException {
    public BizException(String message) {
        super(message);
    }
}
