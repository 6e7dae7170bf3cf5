/*
 * How SwipeLayout shows a bottom view: PullOut moves it in beside the surface, LayDown keeps it in
 * place under the surface.
 */
package com.daimajia.swipe;

public enum ShowMode {
    PullOut, LayDown
}
