/*
 * Supplies the fragments for a pager that shows balance or sales detail. getItem writes sourceKey,
 * sourceName and ApiClient.selectedMonth into static fields of the fragment class first, then
 * constructs the fragment. Each new fragment therefore sees the values of the adapter that created
 * it last. getCount and getPageTitle switch on pageType in the same way as getItem, so positions,
 * counts and titles stay aligned.
 */
package app.tickets;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.draberia.agent.network.ApiClient;
import agent.profile.BalanceReceivedFragment;
import agent.profile.BalanceTransferFragment;
import app.history.SalesHistoryFragment;
import kotlin.jvm.internal.Intrinsics;

public final class DetailPagerAdapter extends FragmentPagerAdapter {
    /**
     * 0 gives two pages, Transfer and Received. Any other value gives a single Sales page.
     */
    public final int pageType;
    public final String sourceKey;
    public final String sourceName;

    public DetailPagerAdapter(androidx.fragment.app.FragmentActivity owner, FragmentManager fm, String sourceKey, String sourceName, int pageType) {
        super(fm);
        this.pageType = pageType;
        this.sourceKey = sourceKey;
        this.sourceName = sourceName;
    }

    @Override
    public final Fragment getItem(int position) {
        switch (this.pageType) {
            case 0:
                if (position == 0) {
                    String tempService = BalanceTransferFragment.userId;
                    // ApiClient.selectedMonth is read before the fields are written and is passed
                    // on as languageCode.
                    String tempCall = ApiClient.selectedMonth;
                    String transferKey = this.sourceKey;
                    // A null sourceKey throws here before any static field is written. A null
                    // sourceName throws after userId has already been replaced.
                    Intrinsics.checkNotNull(transferKey);
                    BalanceTransferFragment.userId = transferKey;
                    String transferName = this.sourceName;
                    Intrinsics.checkNotNull(transferName);
                    BalanceTransferFragment.sessionId = transferName;
                    BalanceTransferFragment.languageCode = tempCall;
                    return new BalanceTransferFragment();
                }
                // In pageType 0, every position other than 0 falls through to the Received page.
                String tempService2 = BalanceReceivedFragment.userId;
                String tempCall2 = ApiClient.selectedMonth;
                String receivedKey = this.sourceKey;
                Intrinsics.checkNotNull(receivedKey);
                BalanceReceivedFragment.userId = receivedKey;
                String receivedName = this.sourceName;
                Intrinsics.checkNotNull(receivedName);
                BalanceReceivedFragment.sessionId = receivedName;
                BalanceReceivedFragment.languageCode = tempCall2;
                return new BalanceReceivedFragment();
            // Every pageType except 0 lands here, whatever the position.
            default:
                String previousAgentId = SalesHistoryFragment.agentId;
                // For the Sales page, the selected month goes into defaultFilter and sourceName
                // into authToken.
                String code = ApiClient.selectedMonth;
                String salesKey = this.sourceKey;
                Intrinsics.checkNotNull(salesKey);
                SalesHistoryFragment.agentId = salesKey;
                String salesName = this.sourceName;
                Intrinsics.checkNotNull(salesName);
                SalesHistoryFragment.authToken = salesName;
                SalesHistoryFragment.defaultFilter = code;
                return new SalesHistoryFragment();
        }
    }

    @Override
    public final int getCount() {
        // This must match getItem: with pageType 0, positions 0 and 1 are valid; otherwise only
        // position 0 is.
        switch (this.pageType) {
            case 0:
                return 2;
            default:
                return 1;
        }
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        // These titles follow getItem's order: position 0 is Transfer and any later position is
        // Received.
        switch (this.pageType) {
            case 0:
                if (position == 0) {
                    return "Transfer";
                }
                return "Received";
            default:
                return "Sales";
        }
    }
}
