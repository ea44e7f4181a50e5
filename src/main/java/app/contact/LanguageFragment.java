/*
 * Builds the language screen from fragment_language and wires four buttons to two listener
 * classes, each given this fragment and an index of 0 or 1. changeLanguage forwards a language
 * code to the MainActivity saved in onAttach, so it works only once the fragment is attached.
 */
package app.contact;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.draberia.agent.R;
import com.draberia.agent.activities.MainActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Drawer screen with one button per language; a tap stores the language and rebuilds the app in
 * it through MainActivity.
 */
public final class LanguageFragment extends Fragment {
    public MainActivity hostActivity;
    /**
     * Fixed at 0 by the static initializer below.
     */
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }

    public LanguageFragment() {
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // A host that is not a MainActivity makes the cast below throw ClassCastException.
        super.onAttach(context);
        // The host must be MainActivity, which does the switch.
        hostActivity = (MainActivity) context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_language, container, false);
        // The buttons pair with the listener indexes as written: en 0 and my 1 on
        // EnMyLanguageListener, zu 0 and zh 1 on ZuZhLanguageListener.
        view.findViewById(R.id.btn_language_en).setOnClickListener(new EnMyLanguageListener(this, 0));
        view.findViewById(R.id.btn_language_my).setOnClickListener(new EnMyLanguageListener(this, 1));
        view.findViewById(R.id.btn_language_zu).setOnClickListener(new ZuZhLanguageListener(this, 0));
        view.findViewById(R.id.btn_language_zh).setOnClickListener(new ZuZhLanguageListener(this, 1));
        return view;
    }

    /**
     * language is "en", "my", "zu" or "zh".
     */
    public final void changeLanguage(String language) {
        Intrinsics.checkNotNullParameter(language, "language");
        // hostActivity stays null until onAttach, so a call before attach throws
        // NullPointerException.
        hostActivity.changeLanguage(language);
    }
}
