// Stand-in for androidx.fragment.app.Fragment (AndroidX fragment): a piece of an activity whose
// FragmentManager moves it through its lifecycle (onAttach, onCreate, onCreateView, onViewCreated,
// onActivityCreated, onStart, onResume and back down through onPause, onStop, onDestroyView,
// onDestroy, onDetach).
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {

    static final int INITIALIZING = 0;
    static final int ATTACHED = 1;
    static final int CREATED = 2;
    static final int VIEW_CREATED = 3;
    static final int STARTED = 4;
    static final int RESUMED = 5;

    int state = INITIALIZING;
    /** The highest state this fragment may reach (a pager keeps pages other than the current one below RESUMED). */
    int maxState = RESUMED;
    boolean added;
    boolean detached;
    String tag;
    int containerId;
    ViewGroup container;
    FragmentActivity host;
    FragmentManager fragmentManager;
    private FragmentManager childFragmentManager;
    private Bundle arguments;
    private View view;

    public Fragment() {
    }

    public void setArguments(Bundle args) {
        arguments = args;
    }

    public final Bundle getArguments() {
        return arguments;
    }

    public final FragmentActivity getActivity() {
        return host;
    }

    public Context getContext() {
        return host;
    }

    public final Resources getResources() {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return host.getResources();
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    public View getView() {
        return view;
    }

    public void startActivity(Intent intent) {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to Activity");
        }
        host.startActivity(intent);
    }

    public final FragmentManager getChildFragmentManager() {
        // This stub creates the child manager even before the fragment is attached, whereas the
        // library throws IllegalStateException when the fragment has no host yet.
        if (childFragmentManager == null) {
            childFragmentManager = new FragmentManager(this);
            childFragmentManager.moveTo(state);
        }
        return childFragmentManager;
    }

    public void onAttach(Context context) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onActivityCreated(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void onDetach() {
    }

    /** One lifecycle step up (to state + 1) or down (to state - 1), as the FragmentManager asks. */
    final void step(boolean up) {
        if (up) {
            switch (state) {
                case INITIALIZING:
                    host = fragmentManager.activity();
                    onAttach(host);
                    break;
                case ATTACHED:
                    // The saved-state Bundle is always null here, in onCreate as in onViewCreated
                    // and onActivityCreated, whereas the library passes the state saved before the
                    // fragment was re-created.
                    onCreate(null);
                    break;
                case CREATED:
                    view = onCreateView(LayoutInflater.from(host), container, null);
                    if (view != null) {
                        if (container != null) {
                            container.addView(view);
                        }
                        onViewCreated(view, null);
                    }
                    onActivityCreated(null);
                    break;
                case VIEW_CREATED:
                    onStart();
                    break;
                default:
                    onResume();
                    break;
            }
            state++;
        } else {
            state--;
            if (childFragmentManager != null) {
                childFragmentManager.moveTo(state);
            }
            switch (state) {
                case STARTED:
                    onPause();
                    break;
                case VIEW_CREATED:
                    onStop();
                    break;
                case CREATED:
                    onDestroyView();
                    if (view != null && view.getParent() instanceof ViewGroup) {
                        ((ViewGroup) view.getParent()).removeView(view);
                    }
                    view = null;
                    break;
                case ATTACHED:
                    onDestroy();
                    break;
                default:
                    onDetach();
                    host = null;
                    break;
            }
            return;
        }
        if (childFragmentManager != null) {
            childFragmentManager.moveTo(state);
        }
    }
}
