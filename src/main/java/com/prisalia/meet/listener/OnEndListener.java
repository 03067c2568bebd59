/*
 * Single-method callback whose owner invokes onEnd with no arguments.
 */
package com.prisalia.meet.listener;

public interface OnEndListener {

    void onEnd();

}
