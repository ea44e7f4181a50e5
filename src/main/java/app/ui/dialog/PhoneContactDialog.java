/*
 * Lets the user pick one contact from a list that is filtered as text is typed into a search box,
 * and reports the choice to a ContactPickerListener. The constructor stores the full contact list
 * and the listener. onCreateView builds a TypedPickerAdapter with this dialog passed as its
 * ItemClickListener, fills it, and installs a TextWatcher that rebuilds the adapter's items on
 * each change. onItemClick2, the listener method, passes the picked contact to the callback and
 * dismisses the dialog. onStart gives the window a transparent background and full width.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.draberia.agent.R;
import com.draberia.agent.data.vos.PhoneContactVO;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.adapters.MultiTypeAdapter.ItemClickListener;
import app.tickets.TypedPickerAdapter;
import app.ui.ActionClickListener;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import callbacks.ContactPickerListener;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class PhoneContactDialog extends DialogFragment implements ItemClickListener<PhoneContactVO> {
    /**
     * Created in onCreateView and shared with the search watcher, which replaces its items on
     * every text change.
     */
    public TypedPickerAdapter adapter;
    public final LinkedHashMap findViewCache = new LinkedHashMap<>();
    /**
     * The unfiltered list; an empty search restores the adapter to it.
     */
    public final List<PhoneContactVO> allContacts;
    public final ContactPickerListener callback;
    /**
     * Starts empty in the constructor and is set to allContacts in onCreateView. Searches always
     * scan it, so every query filters the full list rather than the previous results.
     */
    public List<PhoneContactVO> filteredContacts;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A dialog re-created by the system has no contacts or callback, so it closes.
        if (this.callback == null) {
            this.dismiss();
            return null;
        }
        View v = inflater.inflate(R.layout.dialog_phone_contact, container, false);
        // checkNotNull throws if the fragment is not attached to an activity.
        Context it = this.getActivity();
        Intrinsics.checkNotNull(it);
        Context applicationContext = it.getApplicationContext();
        // This dialog is passed as the adapter's ItemClickListener, next to the application
        // context.
        this.adapter = new TypedPickerAdapter(applicationContext, this, 2);
        RecyclerView rvContact = (RecyclerView)v.findViewById(R.id.rv_contact_person);
        rvContact.setLayoutManager(new LinearLayoutManager(this.getActivity(), RecyclerView.VERTICAL, false));
        ((RecyclerView)v.findViewById(R.id.rv_contact_person)).setAdapter(this.adapter);
        List<PhoneContactVO> contacts = this.allContacts;
        this.filteredContacts = contacts;
        // With no contacts, the list is hidden and the tv_no_result text is shown. This choice is
        // made once here, and searches do not change it.
        if (contacts.size() > 0) {
            TypedPickerAdapter clearedAdapter = this.adapter;
            Intrinsics.checkNotNull(clearedAdapter);
            // The adapter's items are cleared and then refilled, with notifyDataSetChanged() called after each
            // change.
            clearedAdapter.items.clear();
            clearedAdapter.notifyDataSetChanged();
            TypedPickerAdapter filledAdapter = this.adapter;
            Intrinsics.checkNotNull(filledAdapter);
            filledAdapter.items.addAll(contacts);
            filledAdapter.notifyDataSetChanged();
            ((RecyclerView)v.findViewById(R.id.rv_contact_person)).setVisibility(View.VISIBLE);
            ((AppCompatTextView)v.findViewById(R.id.tv_no_result)).setVisibility(View.GONE);
        } else {
            ((RecyclerView)v.findViewById(R.id.rv_contact_person)).setVisibility(View.GONE);
            ((AppCompatTextView)v.findViewById(R.id.tv_no_result)).setVisibility(View.VISIBLE);
        }

        ((MaterialButton)v.findViewById(R.id.btn_close)).setOnClickListener(new ActionClickListener(this, 7));
        ((AppCompatEditText)v.findViewById(R.id.ed_search)).addTextChangedListener(new TextWatcher() {
            @Override
            public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public final void onTextChanged(CharSequence search, int start, int before, int count) {
                // An emptied search box brings back all contacts in their original order.
                boolean isEmpty = search.length() == 0;
                PhoneContactDialog dialog = PhoneContactDialog.this;
                if (isEmpty) {
                    List<PhoneContactVO> all = dialog.allContacts;
                    TypedPickerAdapter clearedAdapter = dialog.adapter;
                    Intrinsics.checkNotNull(clearedAdapter);
                    clearedAdapter.items.clear();
                    clearedAdapter.notifyDataSetChanged();
                    TypedPickerAdapter filledAdapter = dialog.adapter;
                    Intrinsics.checkNotNull(filledAdapter);
                    filledAdapter.items.addAll(all);
                    filledAdapter.notifyDataSetChanged();
                } else {
                    // Both the query and each name or number are upper-cased with the default
                    // locale, so matching ignores case. For example, the query "ko" becomes "KO"
                    // and matches the name "Kopi Shop".
                    String query = search.toString().toUpperCase();

                    // contacts whose name contains the query
                    ArrayList<PhoneContactVO> nameMatches = new ArrayList<>();
                    for (PhoneContactVO contact : dialog.filteredContacts) {
                        String name = contact.getName();
                        // checkNotNull throws if a contact has a null name; the same holds for
                        // phone numbers below.
                        Intrinsics.checkNotNull(name);
                        String upperName = name.toUpperCase();
                        // ignoreCase is false here because both sides are already upper-case.
                        if (StringsKt.contains(upperName, query, false)) {
                            nameMatches.add(contact);
                        }
                    }
                    ArrayList nameResults = (ArrayList) CollectionsKt.toMutableList(nameMatches);

                    // contacts whose phone number contains the query
                    ArrayList<PhoneContactVO> phoneMatches = new ArrayList<>();
                    for (PhoneContactVO contact : dialog.filteredContacts) {
                        // A contact already found by its name is not added again.
                        if (nameMatches.contains(contact)) {
                            continue;
                        }
                        String phoneNumber = contact.getPhoneNumber();
                        Intrinsics.checkNotNull(phoneNumber);
                        String upperPhone = phoneNumber.toUpperCase();
                        // A digit query such as "09" matches any number that contains those digits
                        // anywhere, not only at the start.
                        if (StringsKt.contains(upperPhone, query, false)) {
                            phoneMatches.add(contact);
                        }
                    }
                    ArrayList phoneResults = (ArrayList) CollectionsKt.toMutableList(phoneMatches);

                    // Name matches come before phone matches. A contact matching on both is listed
                    // once, e.g. query "5" with name "Shop 5" and number "0955".
                    ArrayList results = new ArrayList<>();
                    results.addAll(nameResults);
                    results.addAll(phoneResults);
                    TypedPickerAdapter clearedAdapter = dialog.adapter;
                    Intrinsics.checkNotNull(clearedAdapter);
                    clearedAdapter.items.clear();
                    clearedAdapter.notifyDataSetChanged();
                    TypedPickerAdapter filledAdapter = dialog.adapter;
                    Intrinsics.checkNotNull(filledAdapter);
                    filledAdapter.items.clear();
                    // The adapter now holds the results list itself, so a later clear empties that
                    // list; the next empty search refills it with all contacts.
                    filledAdapter.items = results;
                    filledAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public final void afterTextChanged(Editable s) {
            }
        });
        return v;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.findViewCache.clear();
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            Intrinsics.checkNotNull(window);
            Context context = this.getContext();
            Intrinsics.checkNotNull(context);
            // The window gets a transparent background, full width (-1, MATCH_PARENT) and content
            // height (-2, WRAP_CONTENT).
            int color = ContextCompat.getColor(context, android.R.color.transparent);
            window.setBackgroundDrawable(new ColorDrawable(color));
            Window layoutWindow = dialog.getWindow();
            Intrinsics.checkNotNull(layoutWindow);
            layoutWindow.setLayout(-1, -2);
        }
    }

    @Override
    public final void onItemClick2(View view, PhoneContactVO data) {
        // checkNotNull throws on a null contact before the callback is reached.
        Intrinsics.checkNotNull(data);
        // The callback runs before dismiss is called.
        this.callback.onContactSelected(data);
        this.dismiss();
    }

    /**
     * allContacts must be non-null whenever delegate is non-null, because onCreateView reads its
     * size after checking only the listener.
     */
    public PhoneContactDialog(ArrayList allContacts, ContactPickerListener delegate) {
        super();
        this.allContacts = allContacts;
        this.callback = delegate;
        this.filteredContacts = CollectionsKt.emptyList();
    }

    /**
     * Used when the system re-creates the dialog, as after a rotation; it then closes.
     */
    public PhoneContactDialog() {
        this(null, null);
    }
}
