/*
 * Single-method callback delivering one int value to the caller.
 */
package com.jallatix.tobservice.interfaces;

public interface IntCallback {
    void CallBack(int number);
}
