package com.prilevik.tobservice.interfaces;

interface ILongCallback {
    void callback(long result);
}
