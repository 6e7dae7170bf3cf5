/*
 * Stand-in for a third-party RecyclerView item animator known only by its shrunk name b.a.a.a.m;
 * it is the support library's DefaultItemAnimator.
 */
package b.a.a.a;

import android.support.v7.widget.DefaultItemAnimator;

public class m extends DefaultItemAnimator {
}
