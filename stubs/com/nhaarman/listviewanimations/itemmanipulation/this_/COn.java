/*
 * Stand-in for ListViewAnimations' swipe-dismiss callback interface (obfuscated as
 * itemmanipulation.this_.COn): the super-interface of the swipe-undo callback. No member of it is called.
 */
package com.nhaarman.listviewanimations.itemmanipulation.this_;

public interface COn {
}
