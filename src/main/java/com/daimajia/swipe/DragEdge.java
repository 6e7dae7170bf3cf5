/*
 * The edge of SwipeLayout a bottom view is revealed from: the surface moves away from that edge.
 */
package com.daimajia.swipe;

public enum DragEdge {
    Left, Right, Top, Bottom
}
