// Stand-in for Glide's Transition (com.bumptech.glide.request.transition.Transition), under the
// name the code uses. The stand-in shows resources without animation, so it hands targets none.
package e.c.a.h.b;

public interface b_2<R> {
}
