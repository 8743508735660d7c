/*
 * Stand-in for ListViewAnimations' animator helper (renamed lib.anim.core.AnimatorCompat), with the one
 * member the swipe-undo listener calls, over the framework's ObjectAnimator.
 */
package lib.anim.core;

import android.animation.ObjectAnimator;

public class AnimatorCompat {

    public static ObjectAnimator ofFloat(Object target, String propertyName, float... values) {
        return ObjectAnimator.ofFloat(target, propertyName, values);
    }
}
