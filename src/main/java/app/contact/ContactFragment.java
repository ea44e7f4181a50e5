/*
 * Shows the contact screen. On view creation it registers itself as listener on an activity-scoped
 * ContactUsViewModel, enqueues the contact-us request with a ContactUsCallback bound to that
 * model, and wires click listeners that read the displayed text back out. onContactUsSuccess fills
 * the website, Facebook, Messenger and email views and builds a PhoneListAdapter over the phone
 * numbers, while errors open one warning dialog. A click turns a row's text into a Facebook link,
 * a Messenger address or an email chooser. Most methods need the host activity captured in
 * onAttach.
 */
package app.contact;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.draberia.agent.R;
import com.draberia.agent.activities.MainActivity;
import com.draberia.agent.data.vos.ContactUsVO;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import com.draberia.agent.network.ApiClient;
import app.ui.dialog.InformationDialog;
import listeners.ContactUsListener;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import app.tickets.PhoneListAdapter;
import app.ui.ClickHandler;
import app.viewmodel.ContactUsCallback;
import app.viewmodel.ContactUsViewModel;

public final class ContactFragment extends Fragment implements ContactUsListener {
    /**
     * Starts as a placeholder so isAdded can be checked before any error; onContactUsError
     * replaces it with each dialog it shows.
     */
    public InformationDialog messageDialog;
    /**
     * Replaced by the response's list on success, and the adapter is built over that same list
     * object.
     */
    public ArrayList<String> phoneNumbers;
    /**
     * Set in onAttach and read through requireHostActivity, which throws while it is still null.
     */
    public MainActivity hostActivity;
    /**
     * These view fields stay null until onCreateView runs; onContactUsSuccess throws on a null
     * one, and its own catch swallows that.
     */
    public TextView websiteView;
    public TextView facebookView;
    public TextView emailView;
    public TextView messengerView;
    public RecyclerView phoneRecycler;
    public final String facebookPageId = "";

    /**
     * Maps a view id to its view for findCachedView.
     */
    public final LinkedHashMap viewCache = new LinkedHashMap<>();
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }

    /**
     * Both fields are non-null from construction, so onContactUsError can call isAdded before any
     * dialog has been shown.
     */
    public ContactFragment() {
        this.phoneNumbers = new ArrayList<>();
        this.messageDialog = new InformationDialog("Information", "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // The root is held in a Ref.ObjectRef so click listeners can reach it later.
        Ref.ObjectRef view = new Ref.ObjectRef<>();
        view.element = inflater.inflate(R.layout.fragment_contact, container, false);
        MainActivity activity = this.requireHostActivity();
        // Because the view model is scoped to the activity, each new view of this fragment
        // overwrites its listener. The listener is set before the request is enqueued, so the
        // callback can reach this fragment.
        ContactUsViewModel contactUsViewModel = new ViewModelProvider(activity).get(ContactUsViewModel.class);
        contactUsViewModel.listener = this;
        ApiClient.getService().getContactus().enqueue(new ContactUsCallback(contactUsViewModel));
        // Each lookup is checked, so a missing id in the layout fails here with the quoted
        // expression instead of later.
        View websiteText = ((View)view.element).findViewById(R.id.tv_website);
        Intrinsics.checkExpressionValueIsNotNull(websiteText, "view.findViewById(R.id.tv_website)");
        this.websiteView = (TextView)websiteText;
        AppCompatTextView facebookText = (AppCompatTextView)((View)view.element).findViewById(R.id.tv_facebook);
        Intrinsics.checkExpressionValueIsNotNull(facebookText, "view.tv_facebook");
        this.facebookView = facebookText;
        AppCompatTextView emailText = (AppCompatTextView)((View)view.element).findViewById(R.id.tv_email);
        Intrinsics.checkExpressionValueIsNotNull(emailText, "view.tv_email");
        this.emailView = emailText;
        AppCompatTextView messengerText = (AppCompatTextView)((View)view.element).findViewById(R.id.tv_messenger);
        Intrinsics.checkExpressionValueIsNotNull(messengerText, "view.tv_messenger");
        this.messengerView = messengerText;
        RecyclerView phoneList = (RecyclerView)((View)view.element).findViewById(R.id.rv_Phone);
        Intrinsics.checkExpressionValueIsNotNull(phoneList, "view.rv_Phone");
        this.phoneRecycler = phoneList;
        Context appContext = this.requireHostActivity().getApplicationContext();
        // Orientation 1 is vertical and not reversed, so numbers stack top to bottom in list
        // order. The Facebook, Messenger and email rows and their text views then get listeners
        // with index 0, 1 and 2.
        LinearLayoutManager layoutManager = new LinearLayoutManager(appContext, 1, false);
        ((RecyclerView)((View)view.element).findViewById(R.id.rv_Phone)).setLayoutManager(layoutManager);
        ((ConstraintLayout)((View)view.element).findViewById(R.id.cl_website)).setOnClickListener(new ClickHandler(this, 16));
        ((ConstraintLayout)((View)view.element).findViewById(R.id.cl_Facebook)).setOnClickListener(new ContactLinkClickListener(view, this, 0));
        ((AppCompatTextView)((View)view.element).findViewById(R.id.tv_facebook)).setOnClickListener(new ContactTextClickListener(view, this, 0));
        ((ConstraintLayout)((View)view.element).findViewById(R.id.cl_Messenger)).setOnClickListener(new ContactLinkClickListener(view, this, 1));
        ((AppCompatTextView)((View)view.element).findViewById(R.id.tv_messenger)).setOnClickListener(new ContactTextClickListener(view, this, 1));
        ((ConstraintLayout)((View)view.element).findViewById(R.id.cl_Email)).setOnClickListener(new ContactLinkClickListener(view, this, 2));
        ((AppCompatTextView)((View)view.element).findViewById(R.id.tv_email)).setOnClickListener(new ContactTextClickListener(view, this, 2));
        return (View)view.element;
    }

    /**
     * String.valueOf turns null into the text "null". buildFacebookLink rewrites the link before
     * ACTION_VIEW opens it. Any exception, including no app able to handle the link, ends in a
     * short toast.
     */
    public final void openFacebook(String url) {
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(this.buildFacebookLink(this.requireHostActivity(), String.valueOf(url))));
            this.startActivity(intent);
        } catch (Exception e) {
            Context applicationContext = this.requireHostActivity().getApplicationContext();
            Intrinsics.checkExpressionValueIsNotNull(applicationContext, "this.activity!!.applicationContext");

            Toast.makeText(applicationContext, "Please check url ", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Appends the text, unencoded, to a fixed Messenger web address; a null username becomes
     * "null". Failures show the same toast as openFacebook.
     */
    public final void openMessenger(String username) {
        try {
            this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.messenger.com/t/" + username)));
        } catch (Exception e) {
            Context applicationContext = this.requireHostActivity().getApplicationContext();
            Intrinsics.checkExpressionValueIsNotNull(applicationContext, "this.activity!!.applicationContext");

            Toast.makeText(applicationContext, "Please check url ", Toast.LENGTH_SHORT).show();
        }
    }

    public final void sendEmail(String email) {
        try {
            // A null or empty address does nothing, with no toast.
            if (email != null && email.length() != 0) {
                Intent emailIntent = new Intent("android.intent.action.SEND");
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.setType("text/plain");
                emailIntent.putExtra("android.intent.extra.EMAIL", new String[]{email});

                try {
                    // ActivityNotFoundException gets its own message; any other failure falls to
                    // the outer catch.
                    this.startActivity(Intent.createChooser(emailIntent, "Send mail...."));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this.requireHostActivity().getApplicationContext(), "There is no email client installed.", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            Context applicationContext = this.requireHostActivity().getApplicationContext();
            Intrinsics.checkExpressionValueIsNotNull(applicationContext, "this.activity!!.applicationContext");
            Toast.makeText(applicationContext, "Please check email address  ", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * If the Facebook app is not installed, NameNotFoundException is swallowed and the url comes
     * back unchanged, to be opened as a normal link. If it is installed, a version code at or
     * above the fixed threshold puts the faceweb modal prefix before the url. Lower versions
     * ignore the url and link to facebookPageId instead.
     */
    public final String buildFacebookLink(MainActivity activity, String url) {
        PackageManager packageManager = activity.getPackageManager();
        try {
            // newer Facebook app versions open links through the faceweb modal
            url = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode >= 3002850
                    ? "fb://facewebmodal/f?href=".concat(url) : "fb://page/" + this.facebookPageId;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return url;
    }

    @Override
    public void onContactUsSuccess(String status, ContactUsVO contactus) {
        try {
            TextView website = this.websiteView;
            if (website == null) {
                Intrinsics.throwUninitializedPropertyAccessException("website");
                throw null;
            }
            website.setText(contactus.getWebsiteURl());

            TextView facebook = this.facebookView;
            if (facebook == null) {
                Intrinsics.throwUninitializedPropertyAccessException("facebookUrl");
                throw null;
            }
            facebook.setText(contactus.getFacebookURL());

            TextView messenger = this.messengerView;
            if (messenger == null) {
                Intrinsics.throwUninitializedPropertyAccessException("messager");
                throw null;
            }
            messenger.setText(contactus.getMessengerURL());

            TextView email = this.emailView;
            if (email == null) {
                Intrinsics.throwUninitializedPropertyAccessException("email");
                throw null;
            }
            email.setText(contactus.getMailURL());

            ArrayList<String> phoneList = contactus.getPhoneList();
            Intrinsics.checkNotNull(phoneList);
            this.phoneNumbers = phoneList;

            String websiteUrl = contactus.getWebsiteURl();
            Intrinsics.checkNotNull(websiteUrl);
            // An empty website hides its row with visibility 8 (GONE). findCachedView returns null
            // when the fragment has no view, and the catch absorbs the result.
            if (websiteUrl.length() == 0) {
                ((ConstraintLayout)this.findCachedView(R.id.cl_website)).setVisibility(8);
            }

            MainActivity activity = this.requireHostActivity();
            FragmentManager childFragmentManager = this.getChildFragmentManager();
            Intrinsics.checkExpressionValueIsNotNull(childFragmentManager, "childFragmentManager");
            PhoneListAdapter phoneListAdapter = new PhoneListAdapter(activity, childFragmentManager, this.phoneNumbers);
            RecyclerView recycler = this.phoneRecycler;
            if (recycler == null) {
                Intrinsics.throwUninitializedPropertyAccessException("phone");
                throw null;
            }

            recycler.setAdapter(phoneListAdapter);
        } catch (Exception e) {
        }
    }

    /**
     * Both callbacks delegate to ApiClient with the host activity, so the fragment must be
     * attached.
     */
    @Override
    public void onSessionExpired(String message) {
        ApiClient.handleMessage(this.requireHostActivity(), message);
    }

    @Override
    public void callPhone(String s) {
        ApiClient.callPhone(this.requireHostActivity(), s);
    }

    /**
     * Shows at most one warning dialog at a time: while the current one is still added, the new
     * message is dropped. Each dialog shown is a new instance titled with the warning string. It
     * is made non-cancelable, so only its own controls close it.
     */
    @Override
    public void onContactUsError(String message) {
        Intrinsics.checkParameterIsNotNull(message, "message");
        try {
            if (!this.messageDialog.isAdded()) {
                String warning = this.getString(R.string.str_warning);
                Intrinsics.checkExpressionValueIsNotNull(warning, "getString(R.string.str_warning)");
                this.messageDialog = new InformationDialog(warning, message);
                this.messageDialog.show(this.getChildFragmentManager(), "Dialog");
                this.messageDialog.setCancelable(false);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        super.onAttach(context);
        // The cast throws ClassCastException when the host activity is not a MainActivity.
        this.hostActivity = (MainActivity)context;
    }

    /**
     * Throws Kotlin's UninitializedPropertyAccessException if onAttach has not run yet.
     */
    public final MainActivity requireHostActivity() {
        MainActivity activity = this.hostActivity;
        if (activity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }

        return activity;
    }

    @Override
    public void onDestroyView() {
        // The cache is emptied after super, so a later findCachedView searches the new hierarchy
        // instead of returning views from the destroyed one.
        super.onDestroyView();
        this.viewCache.clear();
    }

    /**
     * Looks in viewCache first, and on a miss searches the current root and caches any hit.
     * Returns null when there is no root or the id is absent. Misses are not cached, so they are
     * searched again next time.
     */
    public final View findCachedView(int id) {
        LinkedHashMap cache = this.viewCache;
        View view = (View) cache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root != null) {
                view = root.findViewById(id);
                if (view != null) {
                    cache.put(id, view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }
}
