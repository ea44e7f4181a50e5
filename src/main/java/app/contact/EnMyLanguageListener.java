/*
 * Click listener that passes a language code to LanguageFragment.changeLanguage, chosen by the
 * index given at construction.
 */
package app.contact;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class EnMyLanguageListener implements View.OnClickListener {
    public final int index;
    public final LanguageFragment fragment;

    @Override
    public void onClick(View view) {
        // Index 0 passes "en"; 1 or any other value passes "my".
        switch(index) {
            case 0: {
                int defaultIndex = LanguageFragment.DEFAULT_INDEX;
                Intrinsics.checkParameterIsNotNull(fragment, "this$0");
                fragment.changeLanguage("en");
                return;
            }
            case 1:
            default: {
                int defaultIndex = LanguageFragment.DEFAULT_INDEX;
                Intrinsics.checkParameterIsNotNull(fragment, "this$0");
                fragment.changeLanguage("my");
                return;
            }
        }
    }

    public EnMyLanguageListener(LanguageFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }
}
