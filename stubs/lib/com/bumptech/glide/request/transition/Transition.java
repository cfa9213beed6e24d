// Stand-in for Glide's Transition (com.bumptech.glide.request.transition.Transition). The stand-in
// shows resources without animation, so it hands targets none.
package com.bumptech.glide.request.transition;

public interface Transition<R> {
}
