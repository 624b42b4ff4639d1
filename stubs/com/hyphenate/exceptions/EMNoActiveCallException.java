// Stand-in for Hyphenate EMNoActiveCallException: a call action with no call in the right state.
package com.hyphenate.exceptions;

public class EMNoActiveCallException extends HyphenateException {
    public EMNoActiveCallException(String description) {
        super(1, description);
    }
}
