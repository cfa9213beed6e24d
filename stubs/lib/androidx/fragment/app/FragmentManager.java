// Stand-in for androidx.fragment.app.FragmentManager (AndroidX fragment): keeps the fragments of an
// activity (or of a parent fragment) and moves each one to the state its host has reached, capped
// by its own limit; transactions add, attach, detach and remove them.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {

    private final FragmentActivity hostActivity;
    private final Fragment parent;
    final List<Fragment> fragments = new ArrayList<>();
    private int state = Fragment.INITIALIZING;

    FragmentManager(FragmentActivity hostActivity) {
        this.hostActivity = hostActivity;
        this.parent = null;
    }

    FragmentManager(Fragment parent) {
        this.hostActivity = null;
        this.parent = parent;
    }

    FragmentActivity activity() {
        return parent != null ? parent.host : hostActivity;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    /** Nothing here is put on a back stack, so it stays empty. */
    public int getBackStackEntryCount() {
        return 0;
    }

    /** Nothing here is put on a back stack, so there is nothing to pop. */
    public void popBackStack() {
    }

    public Fragment findFragmentByTag(String tag) {
        for (Fragment fragment : fragments) {
            if (tag != null && tag.equals(fragment.tag)) {
                return fragment;
            }
        }
        return null;
    }

    /** The host reached newState: every fragment follows. */
    void moveTo(int newState) {
        state = newState;
        for (Fragment fragment : new ArrayList<>(fragments)) {
            sync(fragment);
        }
    }

    void sync(Fragment fragment) {
        int target = fragment.added ? Math.min(state, fragment.maxState) : Fragment.INITIALIZING;
        if (fragment.detached) {
            target = Math.min(target, Fragment.CREATED);
        }
        while (fragment.state < target) {
            if (fragment.state == Fragment.CREATED && fragment.containerId != 0 && fragment.container == null) {
                fragment.container = findContainer(fragment.containerId);
            }
            fragment.step(true);
        }
        while (fragment.state > target) {
            fragment.step(false);
        }
        if (!fragment.added && fragment.state == Fragment.INITIALIZING) {
            fragments.remove(fragment);
            fragment.fragmentManager = null;
            fragment.container = null;
        }
    }

    private ViewGroup findContainer(int id) {
        View root = parent != null ? parent.getView() : hostActivity.getWindow().getDecorView();
        View container = root == null ? null : root.findViewById(id);
        if (!(container instanceof ViewGroup)) {
            throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(id) + " for fragment");
        }
        return (ViewGroup) container;
    }
}
