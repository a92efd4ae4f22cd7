package com.ellarel.rapidwright.design;

/**
 * The groups under which XDC constraints of a design are kept; each one is
 * stored in its own constraint file of a checkpoint.
 */
public enum ConstraintGroup {
    EARLY,
    NORMAL,
    LATE,
    IN_CONTEXT,
    BOARD;
}
