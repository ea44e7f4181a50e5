/*
 * Inflates the dashboard layout and keeps its text view in step with the text LiveData of a
 * DashboardViewModel, clearing the fragment's view cache when the view is destroyed.
 */
package com.draberia.agent.ui.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.draberia.agent.R;

import viewmodel.DashboardViewModel;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class DashboardFragment extends Fragment {

    public final static int DEFAULT_VALUE = 0;

    public DashboardViewModel dashboardViewModel;
    public final LinkedHashMap<Integer, View> cache = new LinkedHashMap<>();

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // ViewModelProvider(this) scopes the model to this fragment, so the same instance is
        // returned across view recreations.
        dashboardViewModel =
                new ViewModelProvider(this).get(DashboardViewModel.class);
        final View root = inflater.inflate(R.layout.fragment_dashboard, container, false);
        final TextView textView = root.findViewById(R.id.text_dashboard);
        // Observing with the view lifecycle owner stops updates once this view is destroyed, so
        // the text view is never written after teardown.
        dashboardViewModel.text.observe(getViewLifecycleOwner(), value -> textView.setText(value));
        return root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops cached views together with the destroyed view hierarchy.
        cache.clear();
    }
}
