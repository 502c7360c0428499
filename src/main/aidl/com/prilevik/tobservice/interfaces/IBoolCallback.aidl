package com.prilevik.tobservice.interfaces;

interface IBoolCallback {
    void callback(boolean result);
}
