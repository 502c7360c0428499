/*
 * Callback for a file copy, reporting its start, its progress, and an int result when it finishes.
 */
package com.jallatix.tobservice.interfaces;

public interface FileCopyCallback {
    void OnCopyProgress(double progress);
    void OnCopyStart();
    void OnCopyFinish(int result);
}
