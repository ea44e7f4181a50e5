/*
 * Drives the money-transfer screen as chains of requests whose answers all come back through
 * MoneyTransferObserver objects tagged with a KIND_ constant, which call onTransferResult on
 * success or onRequestFailed on failure. Sending runs fee, then validation, then confirm; paying
 * out runs lookup, then confirm. Each confirm resends the request object that the previous step
 * stored in pendingSend or pendingCollect. Some requests are RxJava streams observed on the main
 * thread, while others are enqueued as calls. rootView is null while no view exists, and the
 * answer handlers test it before drawing.
 */
package transfer;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.draberia.agent.R;
import com.draberia.agent.activities.MainActivity;
import com.draberia.agent.data.vos.CalculatedFeeVO;
import com.draberia.agent.data.vos.MoneyCollectGetInfoVO;
import com.draberia.agent.data.vos.MoneyCollectVO;
import com.draberia.agent.data.vos.MoneyTransferHistoryDataVO;
import com.draberia.agent.data.vos.MoneyTransferHistoryVO;
import com.draberia.agent.data.vos.MoneyTransferVO;
import com.draberia.agent.data.vos.ProfileVO;
import com.draberia.agent.data.vos.WalletTopupHistoryDataVO;
import com.draberia.agent.data.vos.WalletTopupHistoryVO;
import com.draberia.agent.network.ApiClient;
import com.draberia.agent.network.requests.AgentProfileRequest;
import com.draberia.agent.network.requests.CalculateFeeRequest;
import com.draberia.agent.network.requests.CollectMoneyRequest;
import com.draberia.agent.network.requests.MoneyTransferHistoryRequest;
import com.draberia.agent.network.requests.SendMoneyRequest;
import com.draberia.agent.network.requests.WalletTopupHistoryRequest;

import app.ui.dialog.InformationDialog;
import app.viewmodel.CalculateFeeCallback;
import app.viewmodel.CalculateFeeViewModel;
import events.BalanceUpdateEvent;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;
import listener.FeeView;
import ui.monthpicker.MonthPickerDialog;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Money-transfer tab. Tab 0 sends money to a person (fee, validation, confirm), tab 1 pays out a
 * transfer to its receiver (info, confirm), tabs 2 and 3 list the transfer and the wallet top-up
 * history of the chosen month. After a send or a pay-out the new balance is fetched and posted as
 * a BalanceUpdateEvent.
 */
public final class MoneyTransferFragment extends Fragment
    implements FeeView, View.OnClickListener, TabLayout.OnTabSelectedListener, MonthPickerDialog.OnDateSetListener {

    /**
     * kind of each request, as handed to MoneyTransferObserver.
     */
    public static final int KIND_VALIDATE = 0, KIND_SEND = 1, KIND_COLLECT_INFO = 2, KIND_COLLECT = 3,
        KIND_TRANSFER_HISTORY = 4, KIND_WALLET_HISTORY = 5, KIND_BALANCE = 6;
    /**
     * Fee type of a money transfer at agent/fee/calculate.
     */
    public static final String FEE_TYPE = "FET-1";

    /**
     * Set in onAttach and read for the agent id, the session id and the balance field written
     * after each send or pay-out.
     */
    public MainActivity activity;
    public View rootView;
    public CalculateFeeViewModel feeViewModel;
    /**
     * A placeholder that is never shown, so the first showDialog finds it not added and replaces
     * it.
     */
    public InformationDialog messageDialog = new InformationDialog("Information", "");
    /**
     * Month of the history tabs, starting at the current one; only its year and month reach the
     * requests.
     */
    public final Calendar calendar = Calendar.getInstance();
    /**
     * Last position given to showTab; loadHistory chooses its request by it, and onTransferResult
     * drops history answers that don't match it.
     */
    public int selectedTab;
    /**
     * The request that was validated or looked up, sent again as is when the user confirms.
     */
    public SendMoneyRequest pendingSend;
    /**
     * Built by the check button and resent unchanged by the confirm button; null until the first
     * check.
     */
    public CollectMoneyRequest pendingCollect;

    public MoneyTransferFragment() {
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // The host must be MainActivity; it holds the agent id and session.
        activity = (MainActivity) context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_money_transfer, container, false);
        rootView = view;
        // Scoped to this fragment; feeView is assigned on every view creation so that the fee
        // answer reaches the fragment that has the current view.
        feeViewModel = new ViewModelProvider(this).get(CalculateFeeViewModel.class);
        feeViewModel.feeView = this;
        ((TabLayout) view.findViewById(R.id.tabLayoutMoneyTransfer)).addOnTabSelectedListener(this);
        // All five clickable views share onClick, which dispatches by view id.
        view.findViewById(R.id.btn_send_next).setOnClickListener(this);
        view.findViewById(R.id.btn_send_confirm).setOnClickListener(this);
        view.findViewById(R.id.btn_collect_check).setOnClickListener(this);
        view.findViewById(R.id.btn_collect_confirm).setOnClickListener(this);
        view.findViewById(R.id.tv_MonthYear).setOnClickListener(this);
        // Both write into rootView, so they must run after it is assigned; each new view starts on
        // the send tab with the calendar's month shown.
        showMonth();
        showTab(0);
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Late network answers then find null and return without touching views that no longer
        // exist.
        rootView = null;
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_send_next) {
            // The fee comes first; onFeeCalculated then validates the transfer with it.
            setLoading(true);
            // A blank or non-numeric amount becomes 0 through readInt and is still sent for a fee.
            CalculateFeeRequest request = new CalculateFeeRequest(readInt(R.id.et_send_amount), FEE_TYPE);
            // The answer reaches this fragment through feeViewModel, whose feeView was set in
            // onCreateView.
            ApiClient.getApiService().calculatedFeeAmt(agentId(), sessionId(), request).enqueue(new CalculateFeeCallback(feeViewModel));
        } else if (id == R.id.btn_send_confirm) {
            setLoading(true);
            // Sends pendingSend exactly as it was validated; edits made to the form after
            // validation are not read.
            ApiClient.getApiService().moneyTransfer(agentId(), sessionId(), pendingSend)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MoneyTransferObserver<>(this, KIND_SEND));
        } else if (id == R.id.btn_collect_check) {
            setLoading(true);
            // Stored so that confirm pays out with the same phone, reference and secret that the
            // lookup checked.
            pendingCollect = new CollectMoneyRequest(agentId(), readText(R.id.et_collect_phone),
                readText(R.id.et_collect_ref), readText(R.id.et_collect_secret));
            ApiClient.getApiService().moneyCollectInfo(agentId(), sessionId(), pendingCollect)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MoneyTransferObserver<>(this, KIND_COLLECT_INFO));
        } else if (id == R.id.btn_collect_confirm) {
            setLoading(true);
            // Uses the request from the last lookup, not the current field text.
            ApiClient.getApiService().moneyCollect(agentId(), sessionId(), pendingCollect)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MoneyTransferObserver<>(this, KIND_COLLECT));
        } else if (id == R.id.tv_MonthYear) {
            // This fragment is the picker's listener, so the choice arrives in onDateSet.
            new MonthPickerDialog(requireContext(), this, calendar).getDialog().show();
        }
    }

    @Override
    public final void onFeeCalculated(String message, CalculatedFeeVO fee) {
        // The fee answer may come after the view is destroyed; then nothing is built or validated.
        if (rootView == null) {
            return;
        }
        // The fee line shows the server's message, while the fee value itself goes into the
        // request below.
        setText(R.id.tv_send_fee, message);
        boolean member = ((CheckBox) rootView.findViewById(R.id.cb_send_member)).isChecked();
        // The checkbox becomes 1 or 0 and the fee comes from the answer, while every other value
        // is read from the form at this moment.
        pendingSend = new SendMoneyRequest(agentId(), readText(R.id.et_send_sender_phone), readText(R.id.et_send_receiver_phone),
            readInt(R.id.et_send_amount), fee.getFee(), member ? 1 : 0, readText(R.id.et_send_nrc), readText(R.id.et_send_secret));
        // Unlike the confirmed send, validation is enqueued as a call, and its answer arrives as
        // KIND_VALIDATE.
        ApiClient.getApiService().moneyTransferValidation(agentId(), sessionId(), pendingSend)
            .enqueue(new MoneyTransferObserver<>(this, KIND_VALIDATE));
    }

    /**
     * Success of any request; data is the answer's data (null for the flat validation answer).
     */
    public final void onTransferResult(int kind, String message, Object data) {
        if (kind == KIND_BALANCE) {
            // The toolbar and profile balance follow the agent's new balance, even when this view
            // is already gone.
            String balance = ((ProfileVO) data).getRemainingBalanceDesc();
            // Kept on the activity as well as posted in the event, so screens that were not
            // subscribed when it went out can still read it.
            activity.balance = balance;
            EventBus.getDefault().post(new BalanceUpdateEvent(balance));
            return;
        }
        // A history answer for the tab that is no longer shown is dropped (kind 4 is tab 2, kind 5
        // tab 3).
        if (rootView == null || (kind >= KIND_TRANSFER_HISTORY && kind - 2 != selectedTab)) {
            return;
        }
        // Loading is hidden only after the stale checks, so a dropped history answer leaves the
        // current request's indicator on.
        setLoading(false);
        switch (kind) {
            case KIND_VALIDATE: {
                // The summary is built from the validated request rather than from the answer, so
                // it shows exactly what confirm will send.
                SendMoneyRequest r = pendingSend;
                setText(R.id.tv_send_summary, "Sender: " + r.getSenderPhone() + "\nReceiver: " + r.getReceivePhone()
                    + "\nReceiver NRC: " + r.getReceiveNRC() + "\nMember: " + (r.isMember() == 1 ? "Yes" : "No")
                    + "\nAmount: " + r.getTransferAmount() + "\nFee: " + r.getFee()
                    + "\nTotal: " + (r.getTransferAmount() + r.getFee()) + "\n" + message);
                // The confirm section becomes visible only after a successful validation.
                rootView.findViewById(R.id.send_confirm_layout).setVisibility(View.VISIBLE);
                return;
            }
            case KIND_SEND: {
                MoneyTransferVO result = (MoneyTransferVO) data;
                rootView.findViewById(R.id.send_confirm_layout).setVisibility(View.GONE);
                // The form is cleared only after the server has accepted the send; after a failure
                // the fields stay for another attempt.
                clearFields(R.id.et_send_sender_phone, R.id.et_send_receiver_phone, R.id.et_send_amount, R.id.et_send_nrc, R.id.et_send_secret);
                setText(R.id.tv_send_fee, "");
                showDialog("Information", message + "\nStatus: " + result.getStatus() + "\nRef: " + result.getTransactionRefNo());
                // The balance is fetched afresh from the profile rather than computed from amount
                // and fee.
                refreshBalance();
                return;
            }
            case KIND_COLLECT_INFO: {
                MoneyCollectGetInfoVO info = (MoneyCollectGetInfoVO) data;
                setText(R.id.tv_collect_info, "Ref: " + info.getTransactionRefNo() + "\nSender: " + info.getSenderPhone()
                    + "\nReceiver: " + info.getReceivePhone() + "\nReceiver NRC: " + info.getReceiveNRC()
                    + "\nAmount: " + info.getTransferAmount() + " " + info.getCurrency() + "\nFee: " + info.getFee() + " " + info.getCurrency()
                    + "\nDate: " + info.getTransferDate());
                rootView.findViewById(R.id.collect_confirm_layout).setVisibility(View.VISIBLE);
                return;
            }
            case KIND_COLLECT: {
                MoneyCollectVO result = (MoneyCollectVO) data;
                rootView.findViewById(R.id.collect_confirm_layout).setVisibility(View.GONE);
                clearFields(R.id.et_collect_phone, R.id.et_collect_ref, R.id.et_collect_secret);
                showDialog("Information", message + "\n" + result.getTransactionStatusDesc());
                // As after a send, the new balance is fetched and then posted.
                refreshBalance();
                return;
            }
            case KIND_TRANSFER_HISTORY: {
                // Rows are rebuilt from nothing for each answer, so loading the same month twice
                // never doubles them.
                LinearLayout list = clearHistory();
                for (MoneyTransferHistoryDataVO item : ((MoneyTransferHistoryVO) data).getMoneyTransferHistory()) {
                    addRow(list, item.getTypeDesc() + "  " + item.getAmountDesc() + "\n" + item.getName()
                        + "\nSender: " + item.getSenderPhone() + "\n" + item.getTransactionDate(), item.getColor());
                }
                // With no items, the empty text is shown instead.
                showEmpty(list);
                return;
            }
            // Of the defined kinds, only KIND_WALLET_HISTORY gets here; KIND_BALANCE returned
            // earlier and the others have their own cases.
            default: {
                LinearLayout list = clearHistory();
                for (WalletTopupHistoryDataVO item : ((WalletTopupHistoryVO) data).getWalletTopupHistory()) {
                    addRow(list, item.getName() + "  " + item.getAmountDesc() + "\nCustomer: " + item.getCustomerPhone()
                        + "\n" + item.getStatusDesc() + "  " + item.getTopupDate(), item.getColor());
                }
                showEmpty(list);
                return;
            }
        }
    }

    /**
     * code 500 is a transport failure and shows the no-connection text.
     */
    public final void onRequestFailed(int code, String message) {
        if (rootView == null) {
            return;
        }
        setLoading(false);
        if (code == 500) {
            message = getString(R.string.str_no_connection);
        }
        showDialog(getString(R.string.str_warning), message);
    }

    @Override
    public final void showError(String message) {
        // Code 0 keeps the message as given, since only 500 is replaced.
        onRequestFailed(0, message);
    }

    @Override
    public final void onSessionExpired(String message) {
        // No rootView check is needed here: setLoading tolerates a missing view, and showMessage
        // works on the activity.
        setLoading(false);
        ApiClient.showMessage(activity, message);
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // A request already in flight isn't cancelled; onTransferResult drops history answers for
        // the tab that was left.
        showTab(tab.getPosition());
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onDateSet(int year, int month) {
        // Calendar.set takes a zero-based month, so the picker must report January as 0; the day
        // is pinned to 1, which every month has.
        calendar.set(year, month, 1);
        showMonth();
        loadHistory();
    }

    /**
     * 0 send, 1 pay-out, 2 transfer history, 3 wallet top-up history.
     */
    public final void showTab(int position) {
        selectedTab = position;
        rootView.findViewById(R.id.send_layout).setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        rootView.findViewById(R.id.collect_layout).setVisibility(position == 1 ? View.VISIBLE : View.GONE);
        // The two history tabs share one layout and differ only in the request that loadHistory
        // makes.
        rootView.findViewById(R.id.history_layout).setVisibility(position >= 2 ? View.VISIBLE : View.GONE);
        if (position >= 2) {
            // A history tab reloads on every visit, not just the first.
            loadHistory();
        }
    }

    public final void loadHistory() {
        setLoading(true);
        // Old rows are removed before the request, so a failed load leaves an empty list rather
        // than the previous month's rows.
        clearHistory();
        // Locale.US keeps the month in ASCII digits whatever language the app shows.
        String month = new SimpleDateFormat("yyyy-MM", Locale.US).format(calendar.getTime());
        // The request body takes the stored id string, while the headers get the id as a Long from
        // agentId().
        String agentId = activity.agentId;
        if (selectedTab == 2) {
            ApiClient.getApiService().moneyTransferHistory(agentId(), sessionId(), new MoneyTransferHistoryRequest(agentId, month))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MoneyTransferObserver<>(this, KIND_TRANSFER_HISTORY));
        } else {
            // The wallet history is enqueued as a call while the transfer history is a stream;
            // both report through MoneyTransferObserver.
            ApiClient.getApiService().walletHistoryList(agentId(), sessionId(), new WalletTopupHistoryRequest(agentId, month))
                .enqueue(new MoneyTransferObserver<>(this, KIND_WALLET_HISTORY));
        }
    }

    /**
     * Fetches the agent's profile, whose balance the KIND_BALANCE answer posts.
     */
    public final void refreshBalance() {
        // AgentProfileRequest takes an int, so the id must fit the int range here, although
        // agentId() accepts any long.
        AgentProfileRequest request = new AgentProfileRequest(Integer.parseInt(activity.agentId));
        ApiClient.getApiService().getProfileData(agentId(), sessionId(), request)
            .enqueue(new MoneyTransferObserver<>(this, KIND_BALANCE));
    }

    /**
     * Parsed on every call, and every request's headers take this Long; a non-numeric id throws
     * NumberFormatException.
     */
    public final Long agentId() {
        // The stored agent id is a number once the agent is signed in.
        return Long.parseLong(activity.agentId);
    }

    public final String sessionId() {
        return activity.sessionId;
    }

    public final void showMonth() {
        // Locale.US gives English month names whatever the app language.
        setText(R.id.tv_MonthYear, new SimpleDateFormat("MMMM yyyy", Locale.US).format(calendar.getTime()));
    }

    public final String readText(int id) {
        // Surrounding spaces are trimmed, so "  0912 " is read as "0912".
        return String.valueOf(((TextInputEditText) rootView.findViewById(id)).getText()).trim();
    }

    /**
     * Text that is not a whole number in int range reads as 0, which the server refuses with its
     * own message.
     */
    public final int readInt(int id) {
        try {
            // For example, "2500" gives 2500, while "2,500" and "3000000000" both give 0.
            return Integer.parseInt(readText(id));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * There is no null check here, unlike setLoading; callers must have a view.
     */
    public final void setText(int id, String text) {
        ((TextView) rootView.findViewById(id)).setText(text);
    }

    public final void clearFields(int... ids) {
        for (int id : ids) {
            ((TextInputEditText) rootView.findViewById(id)).setText("");
        }
    }

    public final void setLoading(boolean loading) {
        // Tolerates a null view because answer handlers can call it after the view is gone.
        if (rootView != null) {
            rootView.findViewById(R.id.vpLoading).setVisibility(loading ? View.VISIBLE : View.GONE);
        }
    }

    public final LinearLayout clearHistory() {
        LinearLayout list = (LinearLayout) rootView.findViewById(R.id.ll_history);
        // The empty text is hidden too, and showEmpty shows it again once the answer is drawn.
        list.removeAllViews();
        rootView.findViewById(R.id.tv_history_empty).setVisibility(View.GONE);
        return list;
    }

    public final void showEmpty(LinearLayout list) {
        rootView.findViewById(R.id.tv_history_empty).setVisibility(list.getChildCount() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * color is a colour string such as "#4CAF50"; one that Color.parseColor refuses leaves the
     * default colour.
     */
    public final void addRow(LinearLayout list, String text, String color) {
        TextView row = new TextView(requireContext());
        row.setText(text);
        // 8 dp converted to pixels and truncated; at density 2.625 that is 21 px.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        try {
            row.setTextColor(Color.parseColor(color));
        } catch (IllegalArgumentException e) {
        }
        // Each row is a plain TextView, added in the order of the answer's items.
        list.addView(row);
    }

    /**
     * One dialog at a time; a message that arrives while one shows is dropped.
     */
    public final void showDialog(String title, String message) {
        // Any failure to show, such as one after the fragment's state has been saved, is swallowed
        // and the message is lost.
        try {
            if (!messageDialog.isAdded()) {
                messageDialog = new InformationDialog(title, message);
                messageDialog.show(getChildFragmentManager(), "Dialog");
                // setCancelable(false) keeps back presses and outside taps from closing the
                // dialog.
                messageDialog.setCancelable(false);
            }
        } catch (Exception e) {
        }
    }
}
