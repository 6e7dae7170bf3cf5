/*
 * Declares no members; it is an empty final class.
 */
package com.jalnotro.zundai;

public final class ZundaiConstants {
}
