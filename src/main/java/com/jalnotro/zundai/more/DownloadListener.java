/*
 * Receives download progress as a whole-number percentage of the reported length.
 */
package com.jalnotro.zundai.more;

public interface DownloadListener {
    public void onProgress(int percent);
}
