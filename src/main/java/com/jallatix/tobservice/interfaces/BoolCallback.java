/*
 * Single-method callback delivering a Boolean result, which may be null.
 */
package com.jallatix.tobservice.interfaces;

public interface BoolCallback {
    void CallBack(Boolean ret);
}
