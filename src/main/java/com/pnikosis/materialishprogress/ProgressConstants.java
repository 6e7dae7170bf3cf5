/*
 * Declares no members; it is an empty final class.
 */
package com.pnikosis.materialishprogress;

public final class ProgressConstants
{
}
