// Stand-in for Hyphenate EMServiceNotReadyException: a call can't be made (not logged in, or a call is on).
package com.hyphenate.exceptions;

public class EMServiceNotReadyException extends HyphenateException {
    public EMServiceNotReadyException(int errorCode, String description) {
        super(errorCode, description);
    }
}
