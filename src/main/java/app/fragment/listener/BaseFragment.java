/*
 * Gives each subclass a fixed setup sequence in onCreateView: inflate the layout from getLayoutId,
 * bind views with ButterKnife, register with the default EventBus if the class carries
 * RuntimeTypeMarker, then call initViews, bindListeners and initData in that order, so data
 * loading can rely on views and listeners already being in place. onDestroy undoes the
 * registration. Update events are delivered on the main thread and reach handleUpdateEvent only
 * when the event's list matches this fragment's class name.
 */
package app.fragment.listener;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import app.event.RuntimeTypeMarker;
import app.event.UrlListHolder;
import app.http.ApiClient;
import app.util.DateUtils;

import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment extends Fragment {

    public abstract int getLayoutId();

    public abstract void initViews(View view);

    public abstract void bindListeners(View view);

    public abstract void initData(View view);

    public abstract void handleUpdateEvent(UrlListHolder holder);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);

        // register with the event bus
        if (getClass().isAnnotationPresent(RuntimeTypeMarker.class)
                && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initViews(view);
        bindListeners(view);
        initData(view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unregister from the event bus
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateDataEvent(UrlListHolder holder) {
        Log.e(getClass().getSimpleName(), "更新数据-[" + this.getClass().getSimpleName() + "] : " + ApiClient.getGson().toJson(holder));
        // The name compared is the concrete subclass's simple name, so an event reaches a fragment
        // only if that class name appears in the holder's list.
        if (DateUtils.containsString(holder.getList(), getClass().getSimpleName())) {
            handleUpdateEvent(holder);
        }
    }
}
