// Stand-in for the com.andy.fast framework, written from the app's calls.
package com.andy.fast.enums;

public enum HttpMethod {
    GET, POST, PUT, DELETE, UPLOAD, UPLOAD_PROGRESS, POST_RAW
}
