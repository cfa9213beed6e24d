// Stand-in for butterknife.ButterKnife (Butter Knife runtime): bind finds the target's generated
// <Target>_ViewBinding class (constructor (Target, View)) and builds it.
package butterknife;

import android.app.Activity;
import android.view.View;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public final class ButterKnife {

    private ButterKnife() {
    }

    public static Unbinder bind(Activity target) {
        return bind(target, target.getWindow().getDecorView());
    }

    public static Unbinder bind(View target) {
        return bind(target, target);
    }

    /**
     * Unlike Butter Knife, this stub keeps no cache of found binding constructors, so each bind
     * looks the binding class up again by reflection.
     */
    public static Unbinder bind(Object target, View source) {
        // The binding of the nearest class, walking up to the framework classes, which have none.
        for (Class<?> cls = target.getClass(); cls != null; cls = cls.getSuperclass()) {
            String name = cls.getName();
            if (name.startsWith("android.") || name.startsWith("androidx.") || name.startsWith("java.")) {
                break;
            }
            Class<?> binding;
            try {
                binding = Class.forName(name + "_ViewBinding", true, cls.getClassLoader());
            } catch (ClassNotFoundException e) {
                continue;
            }
            try {
                Constructor<?> constructor = binding.getConstructor(cls, View.class);
                return (Unbinder) constructor.newInstance(target, source);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                if (cause instanceof Error) {
                    throw (Error) cause;
                }
                throw new RuntimeException("Unable to create binding instance.", cause);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Unable to invoke " + binding.getName(), e);
            }
        }
        // Butter Knife returns the shared Unbinder.EMPTY here, while this stub makes a new empty
        // Unbinder on each call.
        return () -> { };
    }
}
