package com.obmenix.ma.android.anim;

import androidx.fragment.app.FragmentTransaction;

import com.obmenix.ma.android.R;

/**
 * Shared animations for fragment transitions.
 */
public final class Transitions {

    private Transitions() {
    }

    /** Cross-fades the fragments of the given transaction. */
    public static void setFragTransAnim(FragmentTransaction ft) {
        // Pop animations reuse the same fades, so going back cross-fades just like going forward.
        ft.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out);
    }
}
