// Stand-in for the com.andy.fast framework, written from the app's calls.
package com.andy.fast.bean;

import java.io.Serializable;

/** Server envelope: {code, message, data}. */
public class BaseResult<T> implements Serializable {
    private Integer code;
    private String message;
    private T data;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
