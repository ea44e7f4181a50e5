/*
 * Hosts the signed-in agent's main screen. It has a toolbar, a bottom tab bar and a side drawer
 * whose header shows the agent saved in UserAgentStorage, plus one content area whose fragment
 * showFragment swaps. onCreate wires the views and copies the stored agent into the string fields.
 * After that, onCreate, onResume and onProfileLoaded keep the header and toolbar in step with the
 * profile that ProfileViewModel fetches; each fetched profile is saved to storage first and then
 * read back by refreshProfileViews. The selected tab and the isSubFragment and titleEnabled flags
 * set by showFragment together decide what onBackPressed does. Receipts go out as ESC/POS bytes
 * over a serial port or through an AIDL printer service obtained in onDeviceManagerConnected,
 * chosen by the stored printer type, and balance updates arrive through EventBus between onStart
 * and onStop.
 */
package com.draberia.agent.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import listener.ApiResponseListener;
import app.views.LogoutView;

import app.ui.BaseLocationActivity;
import app.ui.ClickHandler;
import base.ViewClickHandler;

import callbacks.NavigationItemListener;
import callbacks.PermissionResultCallback;

import com.draberia.agent.network.ApiClient;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.centerm.smartpos.aidl.printer.AidlPrinter;
import com.centerm.smartpos.aidl.printer.AidlPrinterStateChangeListener;
import com.centerm.smartpos.aidl.printer.PrintDataObject;
import com.centerm.smartpos.aidl.sys.AidlDeviceManager;
import com.centerm.smartpos.constant.Constant;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.draberia.agent.R;
import com.draberia.agent.data.vos.PrintingVO;
import com.draberia.agent.data.vos.ProfileVO;
import com.draberia.agent.data.vos.SalesDataVO;
import com.draberia.agent.data.vos.UserAgentDataVO;
import com.draberia.agent.network.requests.AgentProfileRequest;
import com.draberia.agent.network.requests.BalanceReceivedRequest;
import com.draberia.agent.network.requests.BalanceSendRequest;
import com.draberia.agent.network.requests.SalesrHistoryRequest;
import com.draberia.agent.network.requests.UserLogoutRequest;
import com.draberia.agent.network.responses.CityListResponse;
import com.draberia.agent.network.responses.StateListResponse;
import com.draberia.agent.network.responses.TownshipListResponse;
import com.draberia.agent.nexprinter.BluetoothUtil;
import com.draberia.agent.nexprinter.ESCUtil;
import com.draberia.agent.nexprinter.SerialportUtil;
import com.draberia.agent.ui.home.HomeFragment;
import com.draberia.agent.ui.notifications.NotificationsFragment;
import com.draberia.agent.util.widgets.CustomBottomNavigationView;

import app.ui.dialog.ConfirmationDialog;
import app.ui.dialog.InfoDialog;

import events.BalanceUpdateEvent;

import app.history.SalesHistoryFragment;
import app.history.TransactionHistoryFragment;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import listeners.ActionListener;
import callbacks.DialogCallback;
import listeners.PrintDialogListener;

import app.auth2.LogoutCallback;
import app.auth2.LogoutPresenter;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import agent.profile.BalanceHistoryFragment;
import agent.profile.BalanceReceivedFragment;
import agent.profile.BalanceTransferFragment;
import agent.profile.ProfileFragment;

import app.ui.support.UserAgentStorage;

import transfer.MoneyTransferFragment;

import app.viewmodel.BalanceReceivedViewModel;
import app.viewmodel.BalanceSendViewModel;
import app.viewmodel.ProfileViewModel;
import app.viewmodel.SalesHistoryViewModel;

public final class MainActivity
        extends BaseLocationActivity
        implements BottomNavigationView.OnNavigationItemSelectedListener,
        TransactionHistoryFragment.OnFragmentCommunicationListener,
        ApiResponseListener,
        LogoutView,
        PrintDialogListener,
        BalanceHistoryFragment.OnFragmentCommunicationListener,
        DialogCallback,
        ActionListener
{
    public static final int COMPANION;

    /**
     * Written by showFragment and cleared by onBackPressed once the back stack empties;
     * onBackPressed uses it to decide between popping a sub fragment and leaving the tab.
     */
    public boolean isSubFragment;
    /**
     * Written alongside isSubFragment by showFragment; only when both are true does the toolbar
     * show the back arrow and the transaction get a back-stack entry.
     */
    public boolean titleEnabled;
    /**
     * Drawer header views, assigned only in onCreate. Until then, onProfileLoaded and
     * refreshProfileViews throw an uninitialised-property exception on them rather than writing
     * text.
     */
    public TextView navPhone;
    public TextView navName;
    public TextView logOutButton;
    public ImageView navProfileImage;
    /**
     * Obtained through ViewModelProvider in onCreate, so the same instance survives configuration
     * changes; loadAgentProfile asserts it is set before fetching.
     */
    public ProfileViewModel profilePresenter;
    /**
     * Holds the LogoutPresenter created in onCreate; requestLogout throws while it is still unset.
     */
    public LogoutCallback logoutPresenter;
    /**
     * The toolbar's tv_amount view, found directly by id in onCreate. refreshProfileViews writes
     * the stored balance description into it, while updateBalanceAmount reaches the same view
     * through getCachedView.
     */
    public TextView amountTitleView;
    public TextView balanceProfileView;
    /**
     * Copied from the stored agent in onCreate and handed to ProfileFragment; stays 0 when nothing
     * was stored.
     */
    public int agentType;
    /**
     * Backing map for getCachedView, keyed by view id, holding only lookups that found a view.
     */
    public final LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Start as empty strings and are overwritten from the stored agent in onCreate. The tab
     * handlers and the HomeFragment statics read them, so a stored value that comes back null
     * makes their Kotlin null checks throw.
     */
    public String sessionId = "", agentId = "", agentName = "", profileImageUrl = "", phoneNo = "", balance = "";
    /**
     * Replaced by a new dialog on every print failure, so it only ever refers to the latest one
     * shown.
     */
    public InfoDialog error = new InfoDialog("", true);
    /**
     * Null until onDeviceManagerConnected obtains a printer binder; the AIDL print path re-reads
     * it and asserts it is non-null before each call.
     */
    public AidlPrinter printer;

    public ConfirmationDialog informationdialog = new ConfirmationDialog(this, "Information", "", false);
    /**
     * Starts at latitude and longitude 0,0 and is replaced by each onLocationChanged call.
     */
    public LatLng location = new LatLng(0.0, 0.0);
    /**
     * Registered in the constructor because registerForActivityResult must be called before the
     * activity reaches STARTED; onCreate launches it for the notification permission.
     */
    public final ActivityResultLauncher<String> permissionLauncher;
    public final NavigationItemListener navigationItemListener;
    /**
     * A single listener instance passed to every printText call made by buildPrintDocument.
     */
    public final PrinterCallback printerCallback;
    /**
     * Code page names for the serial printer. printReceipt encodes every text line with entry 0,
     * CP437, so any character outside that code page is written as the charset's replacement byte.
     */
    public final String[] charasetname = {"CP437", "CP850", "CP860", "CP863", "CP865", "CP857", "CP737", "CP928", "Windows-1252", "CP866", "CP852", "CP858", "CP874", "Windows-775", "CP855", "CP862", "CP864", "GB18030", "BIG5", "KSC5601", "utf-8", "iso-8859-1", "CP1251"};

    static
    {
        COMPANION = 0;
    }

    public MainActivity()
    {
        super();

        ActivityResultLauncher<String> permissionResultLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new PermissionResultCallback(this, 3));

        Intrinsics.checkNotNullExpressionValue(permissionResultLauncher, "registerForActivityResul\u2026)\n            }\n        }");
        this.permissionLauncher = permissionResultLauncher;
        this.navigationItemListener = new NavigationItemListener(this, 2);
        this.printerCallback = new PrinterCallback();
    }

    /**
     * Receives a freshly fetched profile. Name and phone are written before the try block, so they
     * show even if the image load or the save fails. The profile is then saved to storage, and
     * refreshProfileViews reads it back to update the toolbar title and the balance text.
     */
    @Override
    public final void onProfileLoaded(String userSessionId, ProfileVO profileVO)
    {
        // Runs outside the try, and the uninitialised-property exception is not a
        // NullPointerException, so calling this before onCreate has found the header views throws
        // to the caller.
        TextView textView = this.navName;
        if (textView == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("nav_name");
            throw null;
        }
        textView.setText(profileVO.getName());

        TextView textView2 = this.navPhone;
        if (textView2 == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("nav_phone");
            throw null;
        }
        textView2.setText(profileVO.getPhoneNo());

        try
        {
            // Lets the IOException handler compile; Kotlin callees may throw it undeclared
            if (false)
            {
                throw (IOException) null;
            }

            // Glide loads the image asynchronously into the header. The same drawable id serves as
            // the placeholder while loading and as the image shown when the load fails or the URL
            // is null.
            RequestBuilder requestBuilder = (RequestBuilder) ((RequestBuilder) Glide.with(this)
                    .load(profileVO.getProfileImage())
                    .placeholder(2131230920))
                    .error(2131230920);
            ImageView imageView = this.navProfileImage;
            if (imageView == null)
            {
                Intrinsics.throwUninitializedPropertyAccessException("nav_profileiv");
                throw null;
            }
            requestBuilder.into(imageView);

            // Rebuilds the stored agent from the profile. The positions passed as null or as fixed
            // numbers are not filled from the profile.
            UserAgentDataVO userAgentDataVO = new UserAgentDataVO(
                    profileVO.getAgentId(),
                    profileVO.getName(),
                    profileVO.getPhoneNo(),
                    profileVO.getShopName(),
                    profileVO.getPinCode(),
                    null,
                    profileVO.getRemainingBalance(),
                    profileVO.getRemainingBalanceDesc(),
                    profileVO.getStatus(),
                    profileVO.getSessionId(),
                    profileVO.getProfileImage(),
                    null,
                    null,
                    null,
                    null,
                    null, null,
                    profileVO.getPrinterType(),
                    0,
                    391200,
                    null);
            // Must come before refreshProfileViews, which reads the agent back from storage
            // instead of using profileVO directly.
            UserAgentStorage.saveUserAgent(userAgentDataVO);

            this.refreshProfileViews();

        } catch (IOException e)
        {
            e.printStackTrace();
        } catch (NullPointerException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Sends a logout request for the current agentId through the presenter. Because onCreate sets
     * this activity as the presenter's view, the result comes back in onLogoutSuccess or
     * onLogoutFailure.
     */
    @Override
    public final void requestLogout()
    {
        // agentId is the string form of the stored id, or an empty string when onCreate found no
        // stored agent.
        UserLogoutRequest userLogoutRequest = new UserLogoutRequest(this.agentId);
        LogoutCallback logoutCallback = this.logoutPresenter;
        if (logoutCallback != null)
        {
            logoutCallback.logout(userLogoutRequest);
        }
        else
        {
            Intrinsics.throwUninitializedPropertyAccessException("agentLogoutPresenter");
            throw null;
        }
    }

    /**
     * Called with the device manager and keeps a printer handle for the AIDL print path. Any
     * failure, including a null manager rejected by checkNotNull, is printed and leaves printer as
     * it was.
     */
    @Override
    public final void onDeviceManagerConnected(AidlDeviceManager deviceManager)
    {
        try
        {
            Intrinsics.checkNotNull(deviceManager);
            IBinder binder = deviceManager.getDevice(Constant.DEVICE_TYPE.DEVICE_TYPE_PRINTERDEV);
            AidlPrinter aidlPrinter;
            if (binder == null)
            {
                // With no printer device, the field becomes null; printReceipt's type 1 branch
                // then fails its null check and shows the error dialog.
                aidlPrinter = null;
            }
            else
            {
                // queryLocalInterface returns the implementation when the service runs in this
                // process. Otherwise the binder is wrapped in the generated proxy, so both cases
                // work behind the same AidlPrinter type.
                IInterface iInterface = binder.queryLocalInterface("com.centerm.smartpos.aidl.printer.AidlPrinter");

                if (iInterface == null || !(iInterface instanceof AidlPrinter))
                {
                    aidlPrinter = AidlPrinter.Stub.asInterface(binder);
                }
                else
                {
                    aidlPrinter = (AidlPrinter) iInterface;
                }
            }

            this.printer = aidlPrinter;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Pops the top back-stack entry, if there is one, and restores the drawer icon. popBackStack
     * is asynchronous, so the pop takes effect after this returns; with an empty back stack it
     * changes nothing.
     */
    public final void resetNavigation()
    {
        FragmentManager fragmentManager = this.getSupportFragmentManager();

        fragmentManager.popBackStack();

        ((Toolbar)this.getCachedView(R.id.toolbar)).setNavigationIcon(R.drawable.ic_nav_slide);
    }

    /**
     * Brings back the home tab. The HomeFragment statics are filled before the fragment is
     * created, so the new fragment can read the current agent id and session.
     */
    public final void showHomeFragment()
    {
        this.resetNavigation();
        ((CustomBottomNavigationView)this.getCachedView(R.id.bottom_app_bar)).setSelectedItemId(R.id.app_bar_menu);
        this.hideAppBarMenu();
        // checkNotNull rejects only null; an empty agentId left over from a missing stored agent
        // passes through to HomeFragment.
        Intrinsics.checkNotNull(agentId);
        HomeFragment.agentId = agentId;
        Intrinsics.checkNotNull(sessionId);
        HomeFragment.sessionId = sessionId;
        this.showFragment(new HomeFragment(), false, false);
    }

    /**
     * Asks ProfileViewModel for the stored agent's profile; the result arrives in onProfileLoaded.
     * It needs both a stored agent and profilePresenter, asserted by checkNotNull without a catch,
     * which is why onCreate and onResume call it only after loadUserAgent returns non-null.
     */
    public final void loadAgentProfile()
    {
        UserAgentDataVO userAgentDataVO = UserAgentStorage.loadUserAgent();
        Intrinsics.checkNotNull(userAgentDataVO);
        int agentId = userAgentDataVO.getAgentId();

        AgentProfileRequest agentProfileRequest = new AgentProfileRequest(agentId);
        ProfileViewModel profileViewModel = this.profilePresenter;

        Intrinsics.checkNotNull(profileViewModel);
        profileViewModel.fetchProfile((long) userAgentDataVO.getAgentId(), userAgentDataVO.getSessionId(), agentProfileRequest);

    }

    /**
     * Lays out the receipt as a list of PrintDataObject lines for the AIDL printer and sends it
     * with printerCallback. Every exception is caught here and only printed, so the error dialog
     * in printReceipt never sees a failure from this method.
     */
    public final void buildPrintDocument(PrintingVO printingVO)
    {
        try
        {
            Calendar calendar = Calendar.getInstance();

            // A 12-hour clock with an am/pm marker and a colon after the minutes; in an English
            // locale, 14:07 prints as 02:07: PM. The marker follows the default locale, which
            // changeLanguage can replace.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy hh:mm: aa", Locale.getDefault());

            String displayValue = simpleDateFormat.format(calendar.getTime()).toString();

            ArrayList<PrintDataObject> printDataList = new ArrayList<>();
            printDataList.add(new PrintDataObject(printingVO.getShopName(), 40, true, PrintDataObject.ALIGN.CENTER));
            printDataList.add(new PrintDataObject(" ", 20, true, PrintDataObject.ALIGN.CENTER));
            printDataList.add(new PrintDataObject("Sale No/Ref : " + printingVO.getSaleReferenceNo(), 18, false, PrintDataObject.ALIGN.LEFT));
            printDataList.add(new PrintDataObject("Operator Name : " + printingVO.getMerchantName(), 18, false, PrintDataObject.ALIGN.LEFT));
            printDataList.add(new PrintDataObject("Top-up Amount : " + printingVO.getProductName(), 18, false, PrintDataObject.ALIGN.LEFT));
            printDataList.add(new PrintDataObject(" ", 20, true, PrintDataObject.ALIGN.CENTER));

            // Same phone-or-pin rule as the serial branch of printReceipt: a non-empty phone that
            // StringsKt.isBlank rejects gives a phone line, and anything else, null included, prints the
            // pin.
            if (!Intrinsics.areEqual(printingVO.getPhoneNo(), "")
                    && (printingVO.getPhoneNo() != null && !StringsKt.isBlank(printingVO.getPhoneNo()) ? 0 : 1) == 0)
            {
                printDataList.add(new PrintDataObject("Phone Number : " + printingVO.getPhoneNo(), 30, true, PrintDataObject.ALIGN.LEFT));
            }
            else
            {
                printDataList.add(new PrintDataObject("Pin : ", 30, true, PrintDataObject.ALIGN.LEFT));
                printDataList.add(new PrintDataObject(printingVO.getPinCode(), 40, true, PrintDataObject.ALIGN.CENTER));
            }
            printDataList.add(new PrintDataObject(" ", 20, true, PrintDataObject.ALIGN.CENTER));
            printDataList.add(new PrintDataObject(printingVO.getPrintMessage1(), 18, false, PrintDataObject.ALIGN.CENTER));
            printDataList.add(new PrintDataObject(printingVO.getPrintMessage2(), 18, false, PrintDataObject.ALIGN.CENTER));
            // Timestamp line produced by the pattern above, placed last on the receipt.
            printDataList.add(new PrintDataObject(String.valueOf(displayValue), 124, false, PrintDataObject.ALIGN.CENTER));

            AidlPrinter aidlPrinter = this.printer;
            Intrinsics.checkNotNull(aidlPrinter);
            // Needs printer set by onDeviceManagerConnected. When it is null, checkNotNull throws
            // and the catch only prints the trace, so nothing is printed.
            aidlPrinter.printText(printDataList, this.printerCallback);

        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Opens the detail screen for one sale. The item is handed over through
     * HistoryDetailActivity's static salesData field instead of Intent extras, so the field has to
     * be set before startActivity.
     */
    @Override
    public final void onSalesItemClick(SalesDataVO salesData)
    {
        HistoryDetailActivity.salesData = salesData;
        Intent intent = new Intent(this, HistoryDetailActivity.class);
        this.startActivity(intent);
    }

    /**
     * Copies the stored agent into the drawer header, the toolbar title and the balance text. It
     * also updates agentName, which the home toolbar in showDefaultHome and
     * onNavigationItemSelected later reads.
     */
    public final void refreshProfileViews()
    {
        try
        {
            // Lets the IOException handler compile; Kotlin callees may throw it undeclared
            if (false)
            {
                throw (IOException) null;
            }

            UserAgentDataVO userAgentDataVO = UserAgentStorage.loadUserAgent();

            TextView textView = this.navName;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("nav_name");
                throw null;
            }

            // With nothing stored, this throws a NullPointerException that the catch below
            // swallows, and no view has been changed by that point.
            Intrinsics.checkNotNull(userAgentDataVO);
            textView.setText(userAgentDataVO.getName());

            TextView navPhoneView = this.navPhone;
            if (navPhoneView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("nav_phone");
                throw null;
            }
            navPhoneView.setText(userAgentDataVO.getPhoneNo());
            this.agentName = userAgentDataVO.getName();

            ((AppCompatTextView)this.getCachedView(R.id.tvToolbarTitle)).setText(this.agentName);
            TextView amountTextView = this.amountTitleView;
            if (amountTextView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvTitleAmount");
                throw null;
            }
            // The remaining-balance description goes into the toolbar amount. EventBus balance
            // updates overwrite the same view through updateBalanceAmount.
            amountTextView.setText(userAgentDataVO.getRemainingBalanceDesc());

            RequestBuilder glideRequestBuilder = (RequestBuilder) ((RequestBuilder) Glide.with(this)
                    .load(userAgentDataVO.getProfileImage())
                    .placeholder(2131230920))
                    .error(2131230920);
            ImageView profileImageView = this.navProfileImage;
            if (profileImageView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("nav_profileiv");
                throw null;
            }
            glideRequestBuilder.into(profileImageView);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Switches the toolbar to the centred-title layout used by the non-home tabs. Visibility 8
     * (View.GONE) hides the title, logo and amount without keeping their space, and 0
     * (View.VISIBLE) shows the centred title. showDefaultHome and the app_bar_menu case reverse
     * this.
     */
    public final void showCenterTitle(String title)
    {
        ((AppCompatTextView)this.getCachedView(R.id.tvToolbarTitle)).setVisibility(8);
        ((AppCompatImageView)this.getCachedView(R.id.ivToolbarLogo)).setVisibility(8);
        ((AppCompatTextView)this.getCachedView(R.id.tv_amount)).setVisibility(8);
        ((AppCompatTextView)this.getCachedView(R.id.tvToolbarTitleCenter)).setVisibility(0);

        AppCompatTextView textViewTitleCenter = (AppCompatTextView)this.getCachedView(R.id.tvToolbarTitleCenter);
        textViewTitleCenter.setText(title);
    }

    /**
     * Runs the same steps as showHomeFragment, then restores the home toolbar that showCenterTitle
     * hides and writes the version label.
     */
    public final void showDefaultHome()
    {
        this.resetNavigation();
        ((CustomBottomNavigationView)this.getCachedView(R.id.bottom_app_bar)).setSelectedItemId(R.id.app_bar_menu);
        this.hideAppBarMenu();
        Intrinsics.checkNotNull(agentId);
        HomeFragment.agentId = agentId;
        Intrinsics.checkNotNull(sessionId);
        HomeFragment.sessionId = sessionId;
        this.showFragment(new HomeFragment(), false, false);

        ((AppCompatTextView)this.getCachedView(R.id.tvToolbarTitle)).setVisibility(0);
        ((AppCompatTextView)this.getCachedView(R.id.tvToolbarTitle)).setText(this.agentName);
        ((AppCompatTextView)this.getCachedView(R.id.tv_amount)).setVisibility(0);
        ((AppCompatImageView)this.getCachedView(R.id.ivToolbarLogo)).setVisibility(0);
        ((AppCompatTextView)this.getCachedView(R.id.tvToolbarTitleCenter)).setVisibility(8);
        ((AppCompatTextView)this.getCachedView(R.id.tvToolbarVersion)).setText("V 1.4");
    }

    /**
     * Replaces whatever content_main holds and records the two flags that onBackPressed reads. The
     * navigation icon chosen here is the one that resetNavigation later sets back to the drawer
     * icon.
     */
    public final void showFragment(Fragment fragment, boolean subFragment, boolean titleEnabled)
    {
        FragmentManager fragmentManager = this.getSupportFragmentManager();

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace removes every fragment currently in content_main before adding the new one, so
        // only one tab's content is attached at a time.
        fragmentTransaction.replace(R.id.content_main, fragment);
        fragmentTransaction.commit();

        // Stored on every call, so onBackPressed always sees the flags of the fragment shown most
        // recently.
        this.isSubFragment = subFragment;
        this.titleEnabled = titleEnabled;

        // Only both true gives the back arrow. Any other combination, for example true and false,
        // keeps the drawer icon and adds no back-stack entry.
        if (subFragment && titleEnabled)
        {
            ((Toolbar)this.getCachedView(R.id.toolbar)).setNavigationIcon(R.drawable.ic_previous);
            fragmentTransaction.addToBackStack("DrabeRia");
        }
        else
        {
            ((Toolbar)this.getCachedView(R.id.toolbar)).setNavigationIcon(R.drawable.ic_nav_slide);
        }
    }

    /**
     * Shows the server message as a long toast; code does not change the reaction.
     */
    @Override
    public final void onError(int code, String message)
    {
        Intrinsics.checkNotNullParameter(message, "message");
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Applies a month filter to both balance history lists. It reads the ids, sessions and view
     * models that BalanceTransferFragment and BalanceReceivedFragment keep in static fields. The
     * month is stored in each fragment's languageCode, which becomes the second argument of its
     * request.
     */
    @Override
    public final void onMonthSelected(String month)
    {
        ApiClient.selectedMonth = month;
        BalanceTransferFragment.languageCode = month;

        // userId is read from the static field at call time, so the request uses whatever value
        // the fragment last stored there.
        BalanceSendRequest balanceSendRequest = new BalanceSendRequest(BalanceTransferFragment.userId, BalanceTransferFragment.languageCode);

        BalanceSendViewModel balanceSendViewModel = BalanceTransferFragment.historyViewModel;
        Intrinsics.checkNotNull(balanceSendViewModel);
        // Long.parseLong throws NumberFormatException when userId is empty or not numeric. In that
        // case the received-history reload below does not run.
        balanceSendViewModel.loadBalanceSendHistory(Long.parseLong(BalanceTransferFragment.userId), BalanceTransferFragment.sessionId, balanceSendRequest);

        BalanceReceivedFragment.languageCode = month;
        BalanceReceivedRequest balanceReceivedRequest = new BalanceReceivedRequest(BalanceReceivedFragment.userId, BalanceReceivedFragment.languageCode);

        BalanceReceivedViewModel balanceReceivedViewModel = BalanceReceivedFragment.historyViewModel;
        // The received-history view model must already be set; checkNotNull throws a
        // NullPointerException otherwise.
        Intrinsics.checkNotNull(balanceReceivedViewModel);
        balanceReceivedViewModel.loadBalanceReceivedHistory(Long.parseLong(BalanceReceivedFragment.userId), BalanceReceivedFragment.sessionId, balanceReceivedRequest);
    }

    // Switches the content for the selected bottom navigation item
    @Override
    public final boolean onNavigationItemSelected(MenuItem item)
    {
        // Every branch, unknown ids included, returns true, so the tapped item is always shown as
        // selected.
        Intrinsics.checkNotNullParameter(item, "item");

        // Clears the top back-stack entry, the back arrow and the home item's view before the new
        // tab's content goes in.
        this.resetNavigation();
        this.hideAppBarMenu();
        switch (item.getItemId()) {
            // The home tab swaps no fragment here and only restores the home toolbar, leaving
            // content_main as it is. showHomeFragment and showDefaultHome add HomeFragment
            // themselves.
            case R.id.app_bar_menu: {
                ((AppCompatTextView)this.getCachedView(R.id.tvToolbarTitle)).setVisibility(0);
                ((AppCompatTextView)this.getCachedView(R.id.tvToolbarTitle)).setText(this.agentName);
                ((AppCompatImageView)this.getCachedView(R.id.ivToolbarLogo)).setVisibility(0);
                ((AppCompatTextView)this.getCachedView(R.id.tv_amount)).setVisibility(0);
                ((AppCompatTextView)this.getCachedView(R.id.tvToolbarTitleCenter)).setVisibility(8);
                return true;
            }

            case R.id.app_bar_search: {
                // Kotlin null checks that throw a NullPointerException with the given label if
                // either field is null, before the fragment is built.
                Intrinsics.checkNotNullParameter(this.sessionId, "agentid");
                Intrinsics.checkNotNullParameter(this.agentId, "agentsessionId");
                TransactionHistoryFragment historyFragment = new TransactionHistoryFragment(this.sessionId, this.agentId);

                String transactionhistorytitle = this.getResources().getString(R.string.historyTitle);
                Intrinsics.checkNotNullExpressionValue(transactionhistorytitle, "resources.getString(R.string.historyTitle)");

                // Called with false, false, so the drawer icon stays and no back-stack entry is
                // added; back on this tab then leads home through onBackPressed.
                this.showFragment(historyFragment, false, false);
                this.showCenterTitle(transactionhistorytitle);;
                return true;
            }

            case R.id.app_bar_notification: {
                NotificationsFragment notificationFragment = new NotificationsFragment();
                // Same pattern as the history tab: resolve the localised title, show the fragment
                // without a back-stack entry, then switch to the centred title.
                String notification = this.getResources().getString(R.string.notificationTitle);
                Intrinsics.checkNotNullExpressionValue(notification, "resources.getString(R.string.notificationTitle)");

                this.showFragment(notificationFragment, false, false);
                this.showCenterTitle(notification);;
                return true;
            }

            case R.id.app_bar_money_transfer: {
                MoneyTransferFragment fragment = new MoneyTransferFragment();
                String money = this.getResources().getString(R.string.moneyTransferTitle);
                Intrinsics.checkNotNullExpressionValue(money, "resources.getString(R.string.moneyTransferTitle)");

                this.showFragment(fragment, false, false);
                this.showCenterTitle(money);
                return true;
            }

            case R.id.app_bar_profile: {
                // phoneNo, profileImageUrl and balance are only set in onCreate, so the fragment
                // gets their values from when the activity was created; agentName follows
                // refreshProfileViews.
                String sessionId = this.sessionId;
                String agentId = this.agentId;
                String agentName = this.agentName;
                String phoneNo = this.phoneNo;
                String profileImage = this.profileImageUrl;
                String balance = this.balance;
                Intrinsics.checkNotNullParameter(sessionId, "usessionId");
                Intrinsics.checkNotNullParameter(agentId, "agentId");
                Intrinsics.checkNotNullParameter(agentName, "agentName");
                Intrinsics.checkNotNullParameter(phoneNo, "phoneNo");
                Intrinsics.checkNotNullParameter(profileImage, "profileImg");
                Intrinsics.checkNotNullParameter(balance, "balance");

                ProfileFragment profileFragment = new ProfileFragment(sessionId, agentId, agentName, phoneNo, profileImage, balance, agentType);
                String AgentProfileTitle = this.getResources().getString(R.string.profileTitle);
                Intrinsics.checkNotNullExpressionValue(AgentProfileTitle, "resources.getString(R.string.profileTitle)");

                this.showFragment(profileFragment, false, false);
                this.showCenterTitle(AgentProfileTitle);
                return true;
            }
            default:
        }
        return true;
    }

    /**
     * Prints one sale receipt on the printer named by the stored agent's printer type: 2 writes
     * ESC/POS bytes to the serial port, 1 drives the AIDL printer service, and any other value
     * shows a dialog asking for a printer type. isSub is passed to every error dialog except the
     * one in the serial branch, which passes false.
     */
    @Override
    public final void printReceipt(PrintingVO printingVO, boolean isSub)
    {
        Intrinsics.checkNotNullParameter(printingVO, "printObject");

        UserAgentDataVO userAgentDataVO = UserAgentStorage.loadUserAgent();
        // Throws a NullPointerException when no agent is stored; no catch covers this line.
        Intrinsics.checkNotNull(userAgentDataVO);

        if (userAgentDataVO.getPrinterType() == 2) { // ESC/POS commands over the serial port
            // baseApp from the base activity must be set before the serial branch runs, or this
            // throws before any byte is sent.
            if (this.baseApp == null)
            {
                Intrinsics.throwUninitializedPropertyAccessException("baseApp");
                throw null;
            }

            final String[] charsetName = this.charasetname;
            try {
                // Lets the IOException handler compile; Kotlin callees may throw it undeclared
                if (false) {
                    throw (IOException) null;
                }

                Calendar calendar = Calendar.getInstance();

                SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy hh:mm: aa", Locale.getDefault());

                String displayValue = dateFormat.format(calendar.getTime()).toString();

                // Bold, underline, single-byte mode and code table 0 are set first, so the text
                // that follows starts from these settings and not from whatever an earlier print
                // left behind.
                SerialportUtil.INSTANCE.sendData(ESCUtil.INSTANCE.boldOff());
                SerialportUtil.INSTANCE.sendData(ESCUtil.INSTANCE.underlineOff());
                SerialportUtil.INSTANCE.sendData(ESCUtil.INSTANCE.singleByte());
                SerialportUtil.INSTANCE.sendData(ESCUtil.INSTANCE.setCodeSystemSingle((byte) 0));

                // Both parse to 1 and are passed to ESCUtil.setTextSize as the height multiplier
                // and the font size.
                int fontSize = Integer.parseInt("1");
                int heightTimes = Integer.parseInt("1");
                BluetoothUtil.INSTANCE.sendData(ESCUtil.INSTANCE.setTextSize(heightTimes, fontSize));
                // The whole receipt accumulates in buffer. Each ArraysKt.plus returns a new,
                // longer array, and the result is sent in one sendData call at the end.
                byte[] buffer = ESCUtil.INSTANCE.alignCenter();

                String shopName = printingVO.getShopName();
                // A null shop name, reference, merchant name or print message makes checkNotNull
                // throw a NullPointerException. The IOException catch does not handle it, so it
                // reaches the caller.
                Intrinsics.checkNotNull(shopName);
                String name = shopName.concat("\n");
                // Every line is encoded with charsetName[0], CP437, looked up again for each line.
                Charset ctName = Charset.forName(charsetName[0]);
                Intrinsics.checkNotNullExpressionValue(ctName, "forName(charsetName)");
                byte[] shopNameBytes = name.getBytes(ctName);
                Intrinsics.checkNotNullExpressionValue(shopNameBytes, "this as java.lang.String).getBytes(charset)");

                buffer = ArraysKt.plus(buffer, shopNameBytes);
                buffer = ArraysKt.plus(buffer, ESCUtil.INSTANCE.nextLine(1));
                buffer = ArraysKt.plus(buffer, ESCUtil.INSTANCE.alignLeft());

                String saleReferenceNo = printingVO.getSaleReferenceNo();
                Intrinsics.checkNotNull(saleReferenceNo);
                String appliesName2 = "Sale No/Ref : " + saleReferenceNo + '\n';
                Charset charNames = Charset.forName(charsetName[0]);
                Intrinsics.checkNotNullExpressionValue(charNames, "forName(charsetName)");
                byte[] saleReferenceBytes = appliesName2.getBytes(charNames);
                Intrinsics.checkNotNullExpressionValue(saleReferenceBytes, "this as java.lang.String).getBytes(charset)");

                buffer = ArraysKt.plus(buffer, saleReferenceBytes);

                String merchantName = printingVO.getMerchantName();
                Intrinsics.checkNotNull(merchantName);
                String appliesName3 = "Operator Name : " + merchantName + '\n';
                Charset charsetFor = Charset.forName(charsetName[0]);
                Intrinsics.checkNotNullExpressionValue(charsetFor, "forName(charsetName)");
                byte[] merchantBytes = appliesName3.getBytes(charsetFor);
                Intrinsics.checkNotNullExpressionValue(merchantBytes, "this as java.lang.String).getBytes(charset)");

                buffer = ArraysKt.plus(buffer, merchantBytes);

                // The product name is not null-checked, so a null value prints as the text null.
                String appliesName4 = "Top-up Amount : " + printingVO.getProductName() + '\n';
                Charset charsetFors1 = Charset.forName(charsetName[0]);
                Intrinsics.checkNotNullExpressionValue(charsetFors1, "forName(charsetName)");
                byte[] amount = appliesName4.getBytes(charsetFors1);
                Intrinsics.checkNotNullExpressionValue(amount, "this as java.lang.String).getBytes(charset)");

                buffer = ArraysKt.plus(buffer, amount);
                buffer = ArraysKt.plus(buffer, ESCUtil.INSTANCE.alignLeft());
                buffer = ArraysKt.plus(buffer, ESCUtil.INSTANCE.alignLeft());
                buffer = ArraysKt.plus(buffer, ESCUtil.INSTANCE.nextLine(1));

                // The phone line is printed only when the phone number is not "", is not null, and
                // StringsKt.isBlank returns false for it. In every other case, null included, the pin
                // block is printed.
                if (!Intrinsics.areEqual(printingVO.getPhoneNo(), "")
                        && (printingVO.getPhoneNo() != null && !StringsKt.isBlank(printingVO.getPhoneNo()) ? 0 : 1) == 0) {
                    String appliesName5 = "Phone Number : " + printingVO.getPhoneNo() + '\n';
                    Charset envoyer = Charset.forName(charsetName[0]);
                    Intrinsics.checkNotNullExpressionValue(envoyer, "forName(charsetName)");
                    byte[] appliesName18 = appliesName5.getBytes(envoyer);
                    Intrinsics.checkNotNullExpressionValue(appliesName18, "this as java.lang.String).getBytes(charset)");

                    buffer = ArraysKt.plus(buffer, appliesName18);
                } else {
                    // The pin is printed as a left-aligned label line followed by the code centred
                    // on its own line.
                    String appliesName8 = "Pin : " + '\n';
                    Charset appliesName56 = Charset.forName(charsetName[0]);
                    Intrinsics.checkNotNullExpressionValue(appliesName56, "forName(charsetName)");
                    byte[] envoyer2 = appliesName8.getBytes(appliesName56);
                    Intrinsics.checkNotNullExpressionValue(envoyer2, "this as java.lang.String).getBytes(charset)");

                    buffer = ArraysKt.plus(buffer, envoyer2);
                    buffer = ArraysKt.plus(buffer, ESCUtil.INSTANCE.alignCenter());

                    // A null pin code becomes the text null followed by the newline.
                    String purchaseMessage = printingVO.getPinCode() + '\n';
                    Charset app = Charset.forName(charsetName[0]);
                    Intrinsics.checkNotNullExpressionValue(app, "forName(charsetName)");
                    byte[] laver = purchaseMessage.getBytes(app);
                    Intrinsics.checkNotNullExpressionValue(laver, "this as java.lang.String).getBytes(charset)");

                    buffer = ArraysKt.plus(buffer, laver);
                }

                // A blank line separates the sale details from the centred footer messages and the
                // timestamp.
                buffer = ArraysKt.plus(buffer, ESCUtil.INSTANCE.nextLine(1));
                buffer = ArraysKt.plus(buffer, ESCUtil.INSTANCE.alignCenter());

                String printMessage1 = printingVO.getPrintMessage1();
                Intrinsics.checkNotNull(printMessage1);
                String applies5 = printMessage1.concat("\n");
                Charset printMessage1Charset = Charset.forName(charsetName[0]);
                Intrinsics.checkNotNullExpressionValue(printMessage1Charset, "forName(charsetName)");
                byte[] printMessage1Bytes = applies5.getBytes(printMessage1Charset);
                Intrinsics.checkNotNullExpressionValue(printMessage1Bytes, "this as java.lang.String).getBytes(charset)");

                buffer = ArraysKt.plus(buffer, printMessage1Bytes);
                buffer = ArraysKt.plus(buffer, ESCUtil.INSTANCE.alignCenter());

                String printMessage2 = printingVO.getPrintMessage2();
                Intrinsics.checkNotNull(printMessage2);
                String applies6 = printMessage2.concat("\n");
                Charset adview = Charset.forName(charsetName[0]);
                Intrinsics.checkNotNullExpressionValue(adview, "forName(charsetName)");
                byte[] enjoy = applies6.getBytes(adview);
                Intrinsics.checkNotNullExpressionValue(enjoy, "this as java.lang.String).getBytes(charset)");

                buffer = ArraysKt.plus(buffer, enjoy);
                buffer = ArraysKt.plus(buffer, ESCUtil.INSTANCE.alignCenter());

                String dateLine = displayValue + '\n';
                Charset dateCharset = Charset.forName(charsetName[0]);
                Intrinsics.checkNotNullExpressionValue(dateCharset, "forName(charsetName)");
                byte[] dateBytes = dateLine.getBytes(dateCharset);
                Intrinsics.checkNotNullExpressionValue(dateBytes, "this as java.lang.String).getBytes(charset)");

                buffer = ArraysKt.plus(buffer, dateBytes);

                // Sends the assembled receipt, then nextLine(3) as a separate command so three
                // more line feeds follow the text.
                SerialportUtil.INSTANCE.sendData(buffer);
                SerialportUtil.INSTANCE.sendData(ESCUtil.INSTANCE.nextLine(3));

            } catch (IOException e) {
                // Only an IOException from the serial calls lands here; its message is shown in a
                // dialog that cannot be dismissed by cancelling.
                this.error = new InfoDialog(String.valueOf(e.getMessage()), false);
                this.error.show(this.getSupportFragmentManager(), "Dialog");
                error.setCancelable(false);
                e.printStackTrace();

            }

        } else if (userAgentDataVO.getPrinterType() == 1) { // printer service bound through AIDL
            try {
                // Opening the asset throws an IOException when the file is missing, which jumps to
                // the dialog below before any printer call.
                InputStream logoStream = this.getResources().getAssets().open("image/shwe_goal_logo.png");
                Intrinsics.checkNotNullExpressionValue(logoStream, "resources.assets.open(\n \u2026l_logo.png\"\n            )");
                AidlPrinter printer = this.printer;

                Intrinsics.checkNotNull(printer);
                // Steps run in this order: init, queue on, a 10 paper feed, the text lines, an 80
                // feed, then queue off. Each step re-reads printer and asserts it is non-null.
                printer.initPrinter();
                printer = this.printer;

                Intrinsics.checkNotNull(printer);
                printer.setPrintQueue(true);
                printer = this.printer;
                Intrinsics.checkNotNull(printer);
                printer.spitPaper(10);

                // Build printing document to print text flow
                buildPrintDocument(printingVO);

                // buildPrintDocument swallows its own exceptions, so the feed and queue-off calls
                // below still run after a failed text print.
                printer = this.printer;
                Intrinsics.checkNotNull(printer);
                printer.spitPaper(80);
                printer = this.printer;
                Intrinsics.checkNotNull(printer);
                printer.setPrintQueue(false);
            } catch (IOException exception) {
                exception.printStackTrace();
                this.error = new InfoDialog(String.valueOf(exception.getMessage()), isSub);
                this.error.show(this.getSupportFragmentManager(), "Dialog");
                error.setCancelable(false);
            } catch (Exception e1) {
                e1.printStackTrace();
                this.error = new InfoDialog(String.valueOf(e1.getMessage()), isSub);
                this.error.show(this.getSupportFragmentManager(), "Dialog");
                error.setCancelable(false);
            }
        } else {
            // Reached for any stored printer type other than 1 and 2, for example 0.
            this.error = new InfoDialog("Please choose printer type.", isSub);
            this.error.show(this.getSupportFragmentManager(), "Dialog");
            error.setCancelable(false);
        }
    }

    /**
     * Shows the server message, then clears the stored agent data and opens the login screen.
     * finish removes this activity so back does not return to it.
     */
    @Override
    public final void onLogoutSuccess(String message)
    {
        Intrinsics.checkNotNullParameter(message, "message");
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        SharedPreferences.Editor editor = UserAgentStorage.prefsEditor;
        // clear removes every key in the preferences file that prefsEditor edits, and apply writes
        // the change in the background.
        editor.clear();
        editor.apply();
        Intent intent = new Intent(this, LogInSignUpActivity.class);
        intent.setFlags(268468224);
        this.startActivity(intent);
        this.finish();
    }

    /**
     * Behaviour depends on the selected bottom tab. With a sub fragment open, back pops it, and
     * once the back stack empties, the tab is reselected to rebuild its root. Otherwise the money
     * transfer, search, notification and profile tabs go back to home, while the home tab and
     * unknown tabs finish the activity.
     */
    @Override
    public final void onBackPressed()
    {
        // Each tab is matched in turn against the bottom bar's selected id; the bar itself comes
        // from the view cache after the first lookup.
        if (((CustomBottomNavigationView)this.getCachedView(R.id.bottom_app_bar)).getSelectedItemId() == R.id.app_bar_money_transfer)
        {
            // Every showFragment call in this class passes false for this flag.
            if (this.isSubFragment)
            {
                super.onBackPressed();
                // Once the pop leaves the back stack empty, both flags are cleared and the tab is
                // selected again through setSelectedItemId.
                if (this.getSupportFragmentManager().getBackStackEntryCount() == 0)
                {
                    this.isSubFragment = false;
                    this.titleEnabled = false;
                    ((CustomBottomNavigationView)this.getCachedView(R.id.bottom_app_bar)).setSelectedItemId(R.id.app_bar_money_transfer);
                }
            } else
            {
                // With an empty back stack the home fragment replaces this tab's content;
                // otherwise only the top entry is popped and the tab stays selected.
                if (this.getSupportFragmentManager().getBackStackEntryCount() == 0)
                {
                    this.showHomeFragment();
                    return;
                } else
                {
                    this.resetNavigation();
                }
            }
        } else if (((CustomBottomNavigationView)this.getCachedView(R.id.bottom_app_bar)).getSelectedItemId() == R.id.app_bar_search)
        {
            if (this.isSubFragment)
            {
                super.onBackPressed();
                if (this.getSupportFragmentManager().getBackStackEntryCount() == 0)
                {
                    this.isSubFragment = false;
                    this.titleEnabled = false;
                    ((CustomBottomNavigationView)this.getCachedView(R.id.bottom_app_bar)).setSelectedItemId(R.id.app_bar_search);
                }

            } else
            {

                if (this.getSupportFragmentManager().getBackStackEntryCount() == 0)
                {
                    this.showHomeFragment();
                }
                else
                    {
                    this.resetNavigation();
                }
            }
        } else if (((CustomBottomNavigationView)this.getCachedView(R.id.bottom_app_bar)).getSelectedItemId() == R.id.app_bar_menu)
        {

            if (this.isSubFragment)
            {
                super.onBackPressed();
                if (this.getSupportFragmentManager().getBackStackEntryCount() == 0)
                {
                    this.isSubFragment = false;
                    this.titleEnabled = false;
                    // Unlike the other tabs, the home branch restores the drawer icon before
                    // selecting app_bar_menu again.
                    this.resetNavigation();
                    ((CustomBottomNavigationView)this.getCachedView(R.id.bottom_app_bar)).setSelectedItemId(R.id.app_bar_menu);
                }
            } else
            {
                // On the home tab, back always closes the activity, whether or not getBackStackEntryCount() is 0.
                if (this.getSupportFragmentManager().getBackStackEntryCount() == 0)
                {
                    this.finish();
                } else
                {
                    this.resetNavigation();
                    this.finish();
                }
            }
        } else if (((CustomBottomNavigationView)this.getCachedView(R.id.bottom_app_bar)).getSelectedItemId() == R.id.app_bar_notification)
        {
            if (this.isSubFragment) {
                super.onBackPressed();
                if (this.getSupportFragmentManager().getBackStackEntryCount() == 0) {
                    this.isSubFragment = false;
                    this.titleEnabled = false;
                    ((CustomBottomNavigationView)this.getCachedView(R.id.bottom_app_bar)).setSelectedItemId(R.id.app_bar_notification);
                }
            } else
            {
                if (this.getSupportFragmentManager().getBackStackEntryCount() == 0)
                {
                    this.showHomeFragment();

                } else
                {
                    this.resetNavigation();
                }
            }

        }
        else if (((CustomBottomNavigationView)this.getCachedView(R.id.bottom_app_bar)).getSelectedItemId() == R.id.app_bar_profile)
        {
            if (this.isSubFragment)
            {
                super.onBackPressed();
                if (this.getSupportFragmentManager().getBackStackEntryCount() == 0)
                {
                    // Unlike the other tabs, this path leaves titleEnabled as it is.
                    this.isSubFragment = false;
                    ((CustomBottomNavigationView)this.getCachedView(R.id.bottom_app_bar)).setSelectedItemId(R.id.app_bar_profile);
                }

            } else
            {
                if (this.getSupportFragmentManager().getBackStackEntryCount() == 0)
                {
                    this.showHomeFragment();
                }
                else
                {
                    this.resetNavigation();
                }
            }
        }
        else
        {
            // Reached when the selected id matches none of the five tabs.
            this.finish();
        }
    }

    /**
     * Builds the main screen. Views are reached through getCachedView only after setContentView.
     * The profile refresh at the end needs the drawer header views assigned above it.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Toolbar mToolbar = (Toolbar) getCachedView(R.id.toolbar);
        setSupportActionBar(mToolbar);
        // Opens the serial port connection each time the activity is created, ahead of any serial
        // print.
        SerialportUtil.INSTANCE.connect(this);
        ((CustomBottomNavigationView)this.getCachedView(R.id.bottom_app_bar)).inflateMenu(R.menu.bottom_nav_menu);

        ((CustomBottomNavigationView)this.getCachedView(R.id.bottom_app_bar)).setOnNavigationItemSelectedListener(this);
        // Hides the home item's view in the bottom bar; the tab handler and both home helpers call
        // this again on every switch.
        this.hideAppBarMenu();

        Intent localIntent = this.getIntent();

        UserAgentDataVO userAgentDataVO = UserAgentStorage.loadUserAgent();

        // profileView is set to this activity so that fetched profiles arrive in onProfileLoaded.
        ProfileViewModel profilePresenter = new ViewModelProvider(this).get(ProfileViewModel.class);
        this.profilePresenter = profilePresenter;
        profilePresenter.profileView = this;

        // On API 33 and above, only the notification permission is requested, and only when
        // checkSelfPermission returns non-zero, meaning not granted. Below 33, the base class's
        // checkPermissionsAndGps runs instead.
        if (Build.VERSION.SDK_INT >= 33)
        {
            if (ContextCompat.checkSelfPermission(this,
                    "android.permission.POST_NOTIFICATIONS") != 0) {
                ActivityResultLauncher<String> activityResultLauncher = this.permissionLauncher;
                activityResultLauncher.launch("android.permission.POST_NOTIFICATIONS");
            }
        } else {
            this.checkPermissionsAndGps();

        }

        // With no stored agent, the string fields keep their empty defaults and agentType stays 0.
        if (userAgentDataVO != null)
        {
            this.sessionId = userAgentDataVO.getSessionId();

            this.agentId = String.valueOf(userAgentDataVO.getAgentId());
            this.agentName = userAgentDataVO.getName();
            this.phoneNo = userAgentDataVO.getPhoneNo();
            this.balance = userAgentDataVO.getRemainingBalanceDesc();
            this.agentType = userAgentDataVO.getAgentType();
            this.profileImageUrl = userAgentDataVO.getProfileImage();
        }

        // Opens directly on notifications when started with the goAnnouncement extra; only the
        // extra's presence is checked, not its value.
        if (localIntent.hasExtra("goAnnouncement"))
        {
            NotificationsFragment localNoficationFragment = new NotificationsFragment();
            this.showFragment(localNoficationFragment, false, false);
            ((CustomBottomNavigationView)this.getCachedView(R.id.bottom_app_bar)).setSelectedItemId(R.id.app_bar_notification);
            String str1 = this.getResources().getString(R.string.notificationTitle);
            Intrinsics.checkNotNullExpressionValue(str1, "resources.getString(R.string.notificationTitle)");
            this.showCenterTitle(str1);
        } else {
            // Runs before amountTitleView and the header views are assigned, which works because
            // showDefaultHome does not touch them.
            this.showDefaultHome();
        }


        ((FloatingActionButton)this.getCachedView(R.id.fbHome)).setOnClickListener(new ViewClickHandler(this, 0));

        View tvAmountBalanceView = this.findViewById(R.id.tv_amount);
        Intrinsics.checkNotNullExpressionValue(tvAmountBalanceView, "findViewById(R.id.tv_amount)");
        this.amountTitleView = (TextView) tvAmountBalanceView;

        ((Toolbar)this.getCachedView(R.id.toolbar)).setNavigationIcon(R.drawable.ic_nav_slide);
        View drawerLayoutView = this.findViewById(R.id.main_drawer_layout);
        Intrinsics.checkNotNullExpressionValue(drawerLayoutView, "findViewById(R.id.main_drawer_layout)");

        DrawerLayout drawerLayout = (DrawerLayout) drawerLayoutView;
        View navigationLayout = this.findViewById(R.id.nav_view);
        Intrinsics.checkNotNullExpressionValue(navigationLayout, "findViewById(R.id.nav_view)");

        NavigationView navigationView = (NavigationView) navigationLayout;
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this,
                drawerLayout,
                (Toolbar) this.getCachedView(R.id.toolbar),
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);

        drawerLayout.addDrawerListener(toggle);

        // Sync the drawer toggle with the current drawer state
        toggle.syncState();
        // Turns off the toggle's own drawer indicator, so the toolbar's navigation icon and the
        // ClickHandler set below handle the tap.
        toggle.setDrawerIndicatorEnabled(false);

        // The nav header views are looked up only here. refreshProfileViews and onProfileLoaded
        // throw on them until this has run, so the refresh calls at the end of onCreate have to
        // stay below these assignments.
        View header = navigationView.getHeaderView(0);


        View profileNameView = header.findViewById(R.id.tv_profile_name);
        Intrinsics.checkNotNullExpressionValue(profileNameView, "header.findViewById(R.id.tv_profile_name)");
        navName = (TextView) profileNameView;

        View profilephoneView = header.findViewById(R.id.tv_profile_phoneno);
        Intrinsics.checkNotNullExpressionValue(profilephoneView, "header.findViewById(R.id.tv_profile_phoneno)");
        navPhone = (TextView) profilephoneView;

        View navProfileView = header.findViewById(R.id.iv_profile);
        Intrinsics.checkNotNullExpressionValue(navProfileView, "header.findViewById(R.id.iv_profile)");
        navProfileImage = (ImageView) navProfileView;

        View logOutView = this.findViewById(R.id.btn_log_out);
        Intrinsics.checkNotNullExpressionValue(logOutView, "findViewById(R.id.btn_log_out)");
        this.logOutButton = (TextView) logOutView;

        navigationView.setNavigationItemSelectedListener(this.navigationItemListener);

        ((Toolbar) this.getCachedView(R.id.toolbar)).setNavigationOnClickListener(new ClickHandler(this, 2));
        // Same pattern as profilePresenter: the view model gets this activity as its view so
        // logout results come back here.
        LogoutPresenter logoutPresenter = new ViewModelProvider(this).get(LogoutPresenter.class);
        this.logoutPresenter = logoutPresenter;
        logoutPresenter.view = this;

        TextView logoutButtonView = this.logOutButton;
        if (logoutButtonView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("nav_log_out");
            throw null;
        }
        logoutButtonView.setOnClickListener(new ViewClickHandler(this, 1));

        // refreshProfileViews first shows the stored values; loadAgentProfile then starts a fetch
        // whose result replaces them in onProfileLoaded.
        if (UserAgentStorage.loadUserAgent() != null)
        {

            this.refreshProfileViews();
            this.loadAgentProfile();
        }

    }

    /**
     * Fetches the profile again whenever the activity returns to the foreground and shows the
     * stored copy in the meantime; on first launch this runs right after onCreate, which has
     * already done both.
     */
    @Override
    public final void onResume()
    {
        super.onResume();
        if (UserAgentStorage.loadUserAgent() != null)
        {
            this.loadAgentProfile();
            this.refreshProfileViews();
        }
    }

    /**
     * Registers with EventBus so updateBalanceAmount gets balance events only between onStart and
     * onStop. The register and unregister calls must stay paired, because EventBus rejects
     * registering the same subscriber twice.
     */
    @Override
    public final void onStart()
    {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop()
    {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Applies a date filter to the sales history through SalesHistoryFragment's static agentId,
     * authToken and shared view model. Like onMonthSelected, it also sets ApiClient.selectedMonth,
     * so the most recent choice from either screen is the one kept.
     */
    @Override
    public final void onDateSelected(String date)
    {
        ApiClient.selectedMonth = date;
        SalesHistoryFragment.defaultFilter = date;
        SalesrHistoryRequest salesrHistoryRequest = new SalesrHistoryRequest(SalesHistoryFragment.agentId, date);

        SalesHistoryViewModel salesHistoryViewModel = SalesHistoryFragment.sharedViewModel;

        Intrinsics.checkNotNull(salesHistoryViewModel);
        // Long.parseLong throws NumberFormatException for an empty or non-numeric agentId, and the
        // list is then not reloaded.
        salesHistoryViewModel.loadSalesHistory(Long.parseLong(SalesHistoryFragment.agentId), SalesHistoryFragment.authToken, salesrHistoryRequest);

    }

    /**
     * Runs on the main thread as the subscription mode requires. It writes the new amount to the
     * toolbar first, then to balanceProfileView, so the toolbar is updated even when the second
     * write throws because that view is unset.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void updateBalanceAmount(BalanceUpdateEvent blUpdateEvent)
    {

        Intrinsics.checkNotNullParameter(blUpdateEvent, "blUpdateEvent");
        ((AppCompatTextView)this.getCachedView(R.id.tv_amount)).setText(blUpdateEvent.amount);
        TextView balanceView = this.balanceProfileView;
        if (balanceView != null)
        {
            balanceView.setText(blUpdateEvent.amount);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("tvBalanceProfile");
            throw null;
        }
    }

    /**
     * Shows only the message; errorList is null-checked but not displayed.
     */
    @Override
    public final void onLogoutFailure(String message, List errorList)
    {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(errorList, "errorList");

        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Saves the language code, makes it the default locale, applies it to the resources, then
     * recreates the activity so all views are inflated again with the new strings.
     */
    @Override
    public final void changeLanguage(String language)
    {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getDefaultSharedPreferences(context)");
        // commit writes synchronously, so the key is saved before recreate runs below.
        sharedPreferences.edit().putString("language_key", language).commit();

        Locale locale = new Locale(language);
        // Changes the process-wide default, which also affects later formatting such as the
        // receipt timestamp's am/pm marker.
        Locale.setDefault(locale);
        Resources resources = this.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        if (Build.VERSION.SDK_INT >= 24) {
            configuration.setLocale(locale);
            Context configurationContext = this.createConfigurationContext(configuration);
            Intrinsics.checkNotNullExpressionValue(configurationContext, "context.createConfigurationContext(config)");

        } else {
            // Before API 24, the locale goes through the configuration's locale field and is
            // pushed into the shared Resources with updateConfiguration.
            configuration.locale = locale;

            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        // Switches to home first; the recreated activity then runs onCreate again and builds its
        // own content from scratch.
        this.showHomeFragment();
        this.recreate();

    }

    @Override
    public final void onLocationChanged(LatLng location)
    {
        this.location = location;
    }

    /**
     * Looks up a view once and keeps it by id. A miss is not stored, so a view that appears later
     * is found on the next call, while a cached view stays even if it leaves the layout. Callers
     * cast and use the result without a null check, so an id missing from activity_main gives a
     * NullPointerException at the point of use.
     */
    public final View getCachedView(int id)
    {
        LinkedHashMap<Integer, View> cache = this.viewCache;
        View view = cache.get(id);
        if (view == null)
        {
            view = findViewById(id);
            if (view != null)
            {
                cache.put(id, view);
            }
        }
        return view;
    }

    /**
     * Called by ProfileEditFragment before it loads its lists. activity_main has no loading view
     * and no caller hides one, so nothing is shown here.
     */
    public final void showLoading()
    {
    }

    /**
     * Finds the home item's view inside the bottom bar and sets visibility 4 (View.INVISIBLE), so
     * the item disappears but keeps its slot and the other items do not shift.
     */
    public final void hideAppBarMenu()
    {
        ((CustomBottomNavigationView)this.getCachedView(R.id.bottom_app_bar))
                .findViewById(R.id.app_bar_menu).setVisibility(4);
    }

    /**
     * Hands the session-expired message to ApiClient.handleMessage with this activity as the
     * context.
     */
    @Override
    public final void onSessionExpired(String message)
    {
        ApiClient.handleMessage(this, message);
    }

    @Override
    public final void onCityList(CityListResponse response)
    {
    }

    @Override
    public final void onStateListLoaded(StateListResponse response)
    {
    }

    @Override
    public final void onTownshipListLoaded(TownshipListResponse response)
    {
    }

    /**
     * Listener given to every printText call. Its three callbacks are empty, so the service's
     * reports of completion, errors and paper running out trigger no reaction in this activity.
     */
    public final class PrinterCallback extends AidlPrinterStateChangeListener.Stub
    {
        public static final int COMPANION = 0;

        @Override
        public void onPrintFinish() throws RemoteException
        {
        }

        @Override
        public void onPrintError(int errorCode) throws RemoteException
        {
        }

        @Override
        public void onPrintOutOfPaper() throws RemoteException
        {
        }
    }
}
