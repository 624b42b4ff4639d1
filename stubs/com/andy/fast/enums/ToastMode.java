// Stand-in for the com.andy.fast framework, written from the app's calls.
package com.andy.fast.enums;

public enum ToastMode {
    SHORT, LONG
}
