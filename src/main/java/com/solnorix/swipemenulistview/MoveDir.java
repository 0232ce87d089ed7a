package com.solnorix.swipemenulistview;

/**
 * Direction a touch gesture has settled on: none yet, horizontal or vertical.
 */
public enum MoveDir {
    /**
     * A gesture holds one of these; NONE until a direction is chosen.
     */
    NONE, X, Y
}
