/*
 * Abstract list-position helper, generic in its item type; both final methods throw
 * NullPointerException when called.
 */
package app.loadmore.position;

import java.util.List;

public abstract class PositionHelper<T> {

  public final int getPosition(int position) {
    throw null;
  }

  public final int getPositionInList(List<T> list, int position) {
    throw null;
  }
}
