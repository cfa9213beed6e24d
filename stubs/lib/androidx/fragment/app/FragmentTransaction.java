// Stand-in for androidx.fragment.app.FragmentTransaction (AndroidX fragment): a list of operations
// on a FragmentManager's fragments, carried out together on commit.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class FragmentTransaction {

    private final FragmentManager manager;
    private final List<Runnable> ops = new ArrayList<>();
    private final List<Fragment> touched = new ArrayList<>();

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment, String tag) {
        touched.add(fragment);
        ops.add(() -> {
            if (fragment.fragmentManager != null && fragment.fragmentManager != manager) {
                throw new IllegalStateException("Fragment " + fragment + " is already added to another FragmentManager");
            }
            fragment.fragmentManager = manager;
            // This stub overwrites the container id and tag without a check, whereas the library
            // throws IllegalStateException when the fragment already has a different one.
            fragment.containerId = containerViewId;
            fragment.tag = tag;
            fragment.added = true;
            fragment.detached = false;
            if (!manager.fragments.contains(fragment)) {
                manager.fragments.add(fragment);
            }
        });
        return this;
    }

    public FragmentTransaction remove(Fragment fragment) {
        touched.add(fragment);
        ops.add(() -> fragment.added = false);
        return this;
    }

    public FragmentTransaction detach(Fragment fragment) {
        touched.add(fragment);
        ops.add(() -> fragment.detached = true);
        return this;
    }

    public FragmentTransaction attach(Fragment fragment) {
        touched.add(fragment);
        ops.add(() -> fragment.detached = false);
        return this;
    }

    /** Caps the state the fragment may reach (Fragment.STARTED or Fragment.RESUMED). */
    FragmentTransaction setMaxLifecycle(Fragment fragment, int maxState) {
        touched.add(fragment);
        ops.add(() -> fragment.maxState = maxState);
        return this;
    }

    public void commitNowAllowingStateLoss() {
        for (Runnable op : ops) {
            op.run();
        }
        for (Fragment fragment : touched) {
            if (fragment.fragmentManager == manager) {
                manager.sync(fragment);
            }
        }
    }
}
