package com.prilevik.tobservice.interfaces;

interface IFileCopyCallback {
    void onCopyStart();
    void onCopyProgress(double progress);
    void onCopyFinish(int result);
}
