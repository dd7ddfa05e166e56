/*
 * Produces a saved-state Bundle whose contents depend on the code given at construction. With code
 * 0, the stored object is treated as a ComponentActivity, and the registered keys, their integers,
 * the launched keys and the pending results of its registry x are written out. Any other code
 * hands the object to c0's static a method.
 */
package androidx.activity;

import android.os.Bundle;

import androidx.lifecycle.c0;

import java.util.ArrayList;

public final class f_2 implements androidx.savedstate.a_2.b_2 {

    @Override
    public final Bundle a() {
        switch (a){

            case 0: {

                ComponentActivity activity = (ComponentActivity) this.b;

                Bundle outState = new Bundle();
                androidx.activity.result.f_2 registry = activity.x;
                outState.putIntegerArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_RCS", new ArrayList<>(registry.b.values()));
                outState.putStringArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS", new ArrayList<>(registry.b.keySet()));
                outState.putStringArrayList("KEY_COMPONENT_ACTIVITY_LAUNCHED_KEYS", new ArrayList<>(registry.d));
                // Cloning g copies the Bundle's entries, so later changes to the registry's
                // pending results do not alter what was saved.
                outState.putBundle("KEY_COMPONENT_ACTIVITY_PENDING_RESULT", (Bundle) registry.g.clone());
                return outState;
            }

            default: {
                c0 owner = (c0) this.b;
                return c0.a(owner);
            }
        }
    }

    public f_2(int i, Object o) {
        this.a = i;
        this.b = o;

    }

    public final Object b;
    public final int a;

}
