/*
 * Callback interface with one method that receives progress as a float.
 */
package com.pnikosis.materialishprogress;

public interface ProgressListener
{
    void onProgressChanged(float progress);
}
