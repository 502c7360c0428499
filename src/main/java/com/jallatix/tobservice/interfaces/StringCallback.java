/*
 * Single-method callback delivering one String value to the caller.
 */
package com.jallatix.tobservice.interfaces;

public interface StringCallback {
    void CallBack(String string);
}
