/*
 * Single-method callback delivering one long value to the caller.
 */
package com.jallatix.tobservice.interfaces;

public interface LongCallback {
    void CallBack(long number);
}
