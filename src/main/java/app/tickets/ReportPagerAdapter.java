/*
 * Serves TopUpFragment pages. getItem writes agentId, session and categoryIds into static fields
 * of TopUpFragment before constructing each fragment. It also updates ApiClient.selectedTab under
 * one condition.
 */
package app.tickets;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

import com.draberia.agent.network.ApiClient;
import app.topup.TopUpFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * Page count and titles come from titles, which the caller fills. Every page gets the same
 * agentId, session and categoryIds.
 */
public final class ReportPagerAdapter extends FragmentPagerAdapter {
    public final int agentId;
    public final String session;
    /**
     * Both lists start empty. Until the caller fills titles, getCount is 0 and no page is
     * requested.
     */
    public final ArrayList<String> titles = new ArrayList<>();
    public final ArrayList<Integer> categoryIds = new ArrayList<>();

    public ReportPagerAdapter(FragmentManager fm, int agentId, String session) {
        super(fm);
        Intrinsics.checkNotNullParameter(session, "session");
        this.agentId = agentId;
        this.session = session;
    }

    @Override
    public final int getCount() {
        return this.titles.size();
    }

    @Override
    public final Fragment getItem(int i) {
        // selectedTab follows the requested position only while it is already nonzero. Once it is
        // 0, this method leaves it at 0.
        if (ApiClient.selectedTab != 0) {
            ApiClient.selectedTab = i;
        }
        int previousUserId = TopUpFragment.userId;
        ArrayList<Integer> categories = this.categoryIds;
        int value = this.agentId;
        Integer boxedValue = Integer.valueOf(value);
        Intrinsics.checkNotNullParameter(categories, "category");
        // A boxed int is never null, so this check cannot fail.
        Intrinsics.checkNotNull(boxedValue);
        TopUpFragment.userId = boxedValue;
        String sessionValue = this.session;
        Intrinsics.checkNotNull(sessionValue);
        TopUpFragment.sessionId = sessionValue;
        // The list reference itself is shared, so later changes to categoryIds are visible through
        // TopUpFragment.categoryIds.
        TopUpFragment.categoryIds = categories;
        return new TopUpFragment();
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        // position must be below titles.size(), or ArrayList.get throws IndexOutOfBoundsException.
        return this.titles.get(position);
    }
}
