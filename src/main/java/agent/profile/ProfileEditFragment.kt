/*
 * Shows the signed-in agent's profile on a mostly read-only screen: text fields, printer and
 * location spinners, a photo, and a map centred on the stored coordinates. onCreateView binds the
 * views, disables editing, and starts three requests: states, printers and the profile. The
 * ProfileViewModel has this fragment set as both its profile view and its location view, so
 * results come back through the override methods below. Choosing a state requests its cities, and
 * choosing a city requests its townships. onProfileLoaded can only pick the printer and state once
 * their lists have arrived, because those requests run in parallel and their arrival order is not
 * fixed.
 */
package agent.profile

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.provider.MediaStore
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.draberia.agent.R
import com.draberia.agent.activities.MainActivity
import com.draberia.agent.data.vos.AreaCodeCheckData
import com.draberia.agent.data.vos.CityVO
import com.draberia.agent.data.vos.PrinterListVO
import com.draberia.agent.data.vos.ProfileVO
import com.draberia.agent.data.vos.StateVO
import com.draberia.agent.data.vos.TownshipVO
import com.draberia.agent.data.vos.UserAgentDataVO
import com.draberia.agent.network.requests.AgentProfileRequest
import com.draberia.agent.network.requests.CityIdRequest
import com.draberia.agent.network.requests.StateIdRequest
import com.draberia.agent.network.responses.AreaCdoeCheckResponse
import com.draberia.agent.network.responses.CityListResponse
import com.draberia.agent.network.responses.StateListResponse
import com.draberia.agent.network.responses.TownshipListResponse
import app.ui.dialog.InformationDialog
import listener.AddressView
import listener.ApiResponseListener
import com.draberia.agent.network.ApiClient
import app.ui.support.UserAgentStorage
import app.tickets.LocationSpinnerAdapter
import app.tickets.PrinterStateSpinnerAdapter
import app.viewmodel.CityListCallback
import app.viewmodel.PrinterListCallback
import app.viewmodel.ProfileViewModel
import app.viewmodel.StateListCallback
import app.viewmodel.TownshipListCallback

import java.io.ByteArrayOutputStream
import java.io.IOException

/**
 * Acts as the profile and location view for ProfileViewModel, as the receiver of API errors, and
 * as the map-ready callback, so every asynchronous result ends in one of its overrides.
 */
class ProfileEditFragment : Fragment(), ApiResponseListener, AddressView, OnMapReadyCallback {

    /**
     * Set in onAttach by casting the context, so attaching to any host that is not a MainActivity
     * throws ClassCastException there.
     */
    private  lateinit var activity: MainActivity;
    /**
     * Created in onCreateView; the network callbacks below receive it through a cast to the
     * non-null type.
     */
    var presenter: ProfileViewModel? = null
    private lateinit  var nameEdit:EditText
    private lateinit  var phoneEdit:EditText
    private lateinit  var shopNameEdit:EditText
    private lateinit var pinCodeEdit:EditText
    private lateinit  var cityView:EditText
    private lateinit var stateView:EditText

    private lateinit var townshipView:EditText
    lateinit  var addressView:EditText
    private lateinit var emailEdit:EditText
    private lateinit var profileImage: ImageView
    private lateinit var printerSpinner: Spinner
    private lateinit var stateSpinner: Spinner
    private lateinit var citySpinner:Spinner
    private lateinit var townshipSpinner: Spinner
    private lateinit var saveButton: Button
    lateinit var cancelButton: Button
    lateinit var mapUpdateButton: Button
    /**
     * Starts empty so that, if the profile arrives before the printer list, the printer loop in
     * onProfileLoaded matches nothing.
     */
    private var printerList: PrinterListVO = PrinterListVO(ArrayList())
    private lateinit var printerAdapter: PrinterStateSpinnerAdapter
    private lateinit var stateAdapter: PrinterStateSpinnerAdapter
    private lateinit var cityAdapter: LocationSpinnerAdapter
    private lateinit var townshipAdapter: LocationSpinnerAdapter
    /**
     * Stays null until onProfileLoaded; while it is null, onCityList and onTownshipListLoaded
     * leave their spinners on the placeholder.
     */
    private var profile: ProfileVO? = null
    var googleMap: GoogleMap? = null
    /**
     * Copied from the session user in onCreateView and read when the map becomes ready.
     */
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0
    var pendingLatitude: Double = 0.0
    var pendingLongitude: Double = 0.0
    /**
     * Starts as an unshown instance so the isAdded check in showWarningDialog has an object to
     * test on the first call.
     */
    private var informationDialog: InformationDialog = InformationDialog("Information", "")
    /**
     * Matched against requestCode in onActivityResult to tell a gallery pick from a camera
     * capture.
     */
    val PICK_IMAGE_REQUEST = 1
    val CAPTURE_IMAGE_REQUEST = 2
    /**
     * Holds the Base64 JPEG of the last picked or captured photo; it stays empty until one is
     * chosen.
     */
    var encodedImage: String = ""
    /**
     * Mirrors profileVO.isPinCodeEnabled once the profile loads, and is true before that.
     */
    var pinCodeEnabled: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.activity = context as MainActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {

        val profileLayout =  inflater.inflate(R.layout.profile_edit_layout, container, false)


        // Throws if storage held no user when the fragment was constructed; the latitude and
        // longitude below throw the same way if either is null.
        val sessionUser = this.sessionUser!!


        latitude = sessionUser.latitude!!;
        longitude = sessionUser.longitude!!

        getMainActivity().showLoading()

        // Scoping the view model to this fragment and registering the fragment as both views
        // routes profile, list and area-code results back here.
        presenter = ViewModelProvider(this).get(ProfileViewModel::class.java)
        presenter?.profileView = this
        presenter?.locationView = this

        nameEdit = profileLayout!!.findViewById(R.id.profile_name_edt)
        phoneEdit =profileLayout.findViewById(R.id.profile_phone_edt)
        shopNameEdit = profileLayout.findViewById(R.id.profile_shopName)
        pinCodeEdit = profileLayout.findViewById(R.id.profile_code_edt)
        emailEdit = profileLayout.findViewById(R.id.profile_email_edt)
        stateView = profileLayout.findViewById(R.id.profile_state)
        cityView = profileLayout.findViewById(R.id.profile_city)
        townshipView = profileLayout.findViewById(R.id.profile_township)
        addressView = profileLayout.findViewById(R.id.profile_address)
        profileImage = profileLayout.findViewById(R.id.imgProfile)
        printerSpinner = profileLayout.findViewById(R.id.spinner_printer_type)
        stateSpinner= profileLayout.findViewById(R.id.spinner_state)
        citySpinner= profileLayout.findViewById(R.id.spinner_city)
        townshipSpinner= profileLayout.findViewById(R.id.spinner_township)
        // The fields are disabled but their text is forced to black, so they read as plain values
        // instead of the greyed disabled style.
        getNameEdit().setEnabled(false);
        getNameEdit().setTextColor(ContextCompat.getColor(getMainActivity(), R.color.colorBlack))

        // The map arrives later through onMapReady; if the child fragment is missing or of another
        // type, the cast throws.
        val mapFragment = childFragmentManager.findFragmentById(R.id.mapFragmentProfile)
        (mapFragment as SupportMapFragment).getMapAsync(this)

        addressView.setEnabled(false);
        getPhoneEdit().setEnabled(false)
        getPhoneEdit().setTextColor(ContextCompat.getColor(getMainActivity(), R.color.colorBlack))
        getShopNameEdit().setEnabled(false)
        getShopNameEdit().setTextColor(ContextCompat.getColor(getMainActivity(), R.color.colorBlack))
        getEmailEdit().setEnabled(false)
        getEmailEdit().setTextColor(ContextCompat.getColor(getMainActivity(), R.color.colorBlack))
        getPinCodeEdit().setEnabled(false);
        getPinCodeEdit().setTextColor(ContextCompat.getColor(getMainActivity(), R.color.colorBlack))
        stateView.setTextColor(ContextCompat.getColor(getMainActivity(), R.color.colorBlack))
        cityView.setTextColor(ContextCompat.getColor(getMainActivity(), R.color.colorBlack))
        townshipView.setTextColor(ContextCompat.getColor(getMainActivity(), R.color.colorBlack))

        saveButton = profileLayout.findViewById(R.id.edit_btn)
        cancelButton = profileLayout.findViewById(R.id.cancel_button)
        mapUpdateButton = profileLayout.findViewById<Button>(R.id.bt_update_map)
        // The button is hidden, although its click listener is still attached further down.
        mapUpdateButton.setVisibility(View.GONE);
        var drawable: Drawable? =  ContextCompat.getDrawable(getMainActivity(), R.drawable.ic_edit_black_24dp)

        // Wrapping gives a drawable that DrawableCompat can tint; the edit icon is tinted white
        // before being placed at the button's right edge.
        drawable = if (drawable != null) DrawableCompat.wrap(drawable!!) else null
        if (drawable != null) {
            DrawableCompat.setTint(drawable!!, ContextCompat.getColor(getMainActivity(), android.R.color.white))
        }

        /*Right Drawable Save Button*/
        getSaveButton().setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
        // One listener class serves both buttons, told apart by the second argument: 0 for save
        // and 1 for cancel.
        getSaveButton().setOnClickListener(ProfileButtonClickListener(this, 0))
        getPinCodeEdit()?.setOnEditorActionListener(ProfileEditorActionListener(this))
        cancelButton.setOnClickListener(ProfileButtonClickListener(this, 1))
        mapUpdateButton.setOnClickListener(MapButtonClickListener(this, 0))


        // The states, printers and profile requests are all started at once and may complete in
        // any order; each callback uses the view model so its result reaches this fragment.
        var observableStateList = ApiClient.service().getStateList(sessionUser.agentId.toLong(), sessionUser.sessionId)
        observableStateList.enqueue(StateListCallback(presenter as ProfileViewModel))

        var observablePrinterList = ApiClient.service().getPringerList(sessionUser.agentId.toLong(), sessionUser.sessionId)
        observablePrinterList.enqueue(PrinterListCallback(presenter as ProfileViewModel))

        var request = AgentProfileRequest(sessionUser.agentId);
        presenter?.fetchProfile(sessionUser.agentId.toLong(), sessionUser.sessionId, request);


        return profileLayout;
    }



    /**
     * Server-side errors and profile errors both end in the same warning dialog.
     */
    override fun showError(error: String) {
        showWarningDialog(error)
    }


    /**
     * Shows the message only if no warning dialog is already added, so repeated errors do not
     * stack dialogs. Each message gets a new, non-cancelable instance, and any exception from
     * showing it is swallowed, which leaves no dialog and no crash.
     */
    fun showWarningDialog(message: String) {
        try {
            if (!informationDialog!!.isAdded()) {
                val title = getString(R.string.str_warning)
                informationDialog = InformationDialog(title, message)
                informationDialog!!.show(childFragmentManager, "Dialog")
                informationDialog.setCancelable(false)
            }
        } catch (e: Exception) {

        }

    }

    /**
     * Code 500 is replaced with the localized no-connection text; every other code shows the
     * server's own message.
     */
    override fun onError(code: Int, error: String) {
        var errorMessage = error
        if(code == 500) {
             errorMessage = getString(R.string.str_no_connection);
        }
        showWarningDialog(errorMessage)
    }

    /**
     * An expired session only produces a toast here; the screen stays open.
     */
    override fun onSessionExpired(message: String) {
        ApiClient.showToast(requireActivity(), message);
    }

    /**
     * Leaves the screen first, then asks the activity to refresh its profile views and ignores any
     * error from that. The toast uses the application context because the fragment may already be
     * gone.
     */
    override fun showSuccess(message: String) {
        getMainActivity().onBackPressed()
        try {
            getMainActivity()?.refreshProfileViews();
        } catch (e: Exception) {

        }
        Toast.makeText(getMainActivity().applicationContext, message, Toast.LENGTH_LONG).show()
    }

    /**
     * Replaces the list read by onProfileLoaded; adapter mode 0 marks printer items, while
     * onStateListLoaded uses mode 1 for states.
     */
    override fun onPrinterList(printerList: PrinterListVO) {
        this.printerList = printerList
        printerAdapter = PrinterStateSpinnerAdapter(this.getMainActivity(), printerList.printerList, 0)
        this.getPrinterSpinner().setAdapter(printerAdapter);
    }

    /**
     * Rebuilds stateList with a "Select State" placeholder (id -1) at index 0 followed by the
     * server's states, so spinner position n is stateList[n]. A response without data throws at
     * the !! below.
     */
    override fun onStateListLoaded(stateListVo: StateListResponse) {

        stateList.clear();
        stateList.add(StateVO(-1, "Select State", ""))
        var data = stateListVo.data!!;
            data.states.forEach {
                stateList.add(it)
        }

        stateAdapter = PrinterStateSpinnerAdapter(this.getMainActivity(), stateList, 1)
        this.getStateSpinner().setAdapter(stateAdapter);

    }

    /**
     * Same placeholder layout as the states. Each index whose id equals profile.cityId is
     * selected, so the last match wins and no match leaves the placeholder. For example, if cityId
     * 12 sits at index 3, setSelection(3) is called.
     */
    override fun onCityList(cityListVo: CityListResponse) {
        var tempCity = CityVO(-1, "Select City", "");
        cityList.clear();
        cityList.add(tempCity);
        cityListVo.data!!.cities.forEach {
            cityList.add(it)
        }

        cityAdapter = LocationSpinnerAdapter(this.getMainActivity(),cityList, 0)
        this.getCitySpinner().setAdapter(cityAdapter);
        for(index in 0..cityList.size - 1) {
            var hasCityId: Boolean = false;
            if(profile != null) {
                hasCityId = cityList.get(index).id.toInt() == profile?.cityId
            }
            if(hasCityId) {
                this.getCitySpinner().setSelection(index);
            }
        }
    }

    /**
     * Mirrors onCityList for townships, using adapter mode 1 and matching profile.townshipId.
     */
    override fun onTownshipListLoaded(townshipListVo: TownshipListResponse) {
        var tempTownship = TownshipVO(-1, "Select Township", "");
        townshipList.clear();
        townshipList.add(tempTownship);
        townshipListVo.data!!.townships.forEach {
            townshipList.add(it)
        }

        townshipAdapter = LocationSpinnerAdapter(this.getMainActivity(), townshipList, 1)
        this.getTownshipSpinner().setAdapter(townshipAdapter);

        for(index in 0..townshipList.size - 1) {
            var hasTownshipId: Boolean = false;
            if(profile != null) {
                hasTownshipId = townshipList.get(index).id.toInt() == profile?.townshipId
            }
            if(hasTownshipId) {
                this.getTownshipSpinner().setSelection(index);
            }
        }

    }

    /**
     * Fills the state, city and township text fields from an area-code lookup; the spinners are
     * not changed.
     */
    override fun onAreaCodeChecked(response: AreaCdoeCheckResponse) {
        var data: AreaCodeCheckData = response.data as AreaCodeCheckData;
        stateView.setText(data.state)
        cityView.setText(response.data.city)
        townshipView.setText(response.data.township)
    }


    companion object {
        const val INITIAL_CODE = 0
    }

    /**
     * The spinner listeners are attached here, after onCreateView has bound the spinners and
     * before the user can interact with them.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        getStateSpinner().setOnItemSelectedListener(object :AdapterView.OnItemSelectedListener {

            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, p2: Int, p3: Long) {

                // p2 is the selected position. Position 0 is the placeholder, so selecting it
                // requests cities for state id -1.
                var stateVo =   stateAdapter.getItem(p2) as StateVO;
                if(presenter != null)
                    // The request is skipped while presenter is null; sessionUser is the value
                    // loaded when the fragment was constructed.
                    ApiClient.service().getCityListByState(sessionUser!!.agentId.toLong(), sessionUser.sessionId, StateIdRequest(stateVo.id.toLong())).enqueue(CityListCallback(presenter as ProfileViewModel));

            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {

            }

        })


        getCitySpinner().setOnItemSelectedListener(object :AdapterView.OnItemSelectedListener {

            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, p2: Int, p3: Long) {

                // Selecting a city starts the township request, and its result reaches
                // onTownshipListLoaded through the view model.
                var cityVO =   cityAdapter.getItem(p2) as CityVO;
                if(presenter != null)
                    ApiClient.service().getTownshipListByCity(sessionUser!!.agentId.toLong(), sessionUser.sessionId, CityIdRequest(cityVO.id.toLong())).enqueue(TownshipListCallback(presenter as ProfileViewModel));

            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {

            }

        })
    }


    /**
     * resultCode is not read; only the request code and a non-null data intent decide whether a
     * photo is processed.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == PICK_IMAGE_REQUEST) {
            if (data != null) {
                val filePath = data.data
                var bitmap: Bitmap
                try {
                    // Getting the Bitmap from Gallery
                    bitmap = MediaStore.Images.Media.getBitmap(getMainActivity().getContentResolver(), filePath)
                    var outputStream = ByteArrayOutputStream()
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 50, outputStream)

                    outputStream = ByteArrayOutputStream()
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)

                    // The quality-100 JPEG bytes are what get encoded; Base64.DEFAULT inserts line
                    // breaks into the output string.
                    val imageBytes = outputStream.toByteArray()
                    encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT)
                    // Skipping the memory cache keeps Glide from showing an earlier cached image;
                    // the empty-profile icon is shown if loading fails.
                    Glide.with(getMainActivity().getApplicationContext()).load(bitmap).apply(RequestOptions.skipMemoryCacheOf(true)).error(R.drawable.ic_empty_profile_icon).into(profileImage)

                } catch (errorMesssage: IOException) {
                    errorMesssage.printStackTrace()
                }

            }
        } else if (requestCode == CAPTURE_IMAGE_REQUEST) {
            // The camera intent returns a bitmap in the "data" extra, so a result without that
            // extra is ignored.
            if (data != null && data.hasExtra("data")) {
                val bitmap = data.extras!!.get("data") as Bitmap
                var outputStream = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.JPEG, 50, outputStream)

                outputStream = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)

                val imageBytes = outputStream.toByteArray()
                encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT)

                try {
                    Glide.with(getMainActivity().getApplicationContext()).load(bitmap).apply(RequestOptions.skipMemoryCacheOf(true)).error(R.drawable.ic_empty_profile_icon).into(profileImage)

                } catch (e: IOException) {
                    e.printStackTrace()
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                }

            }
        }
    }

    /**
     * Stores the profile for the later city and township matching, fills the fields, and locks the
     * pin-code field unless the profile allows it.
     */
    override fun onProfileLoaded(sessionId: String, profileVO: ProfileVO) {
        profile = profileVO
        getNameEdit().setText(profileVO.name)
        getPhoneEdit().setText(profileVO.phoneNo)
        getPhoneEdit().setEnabled(false)

        getEmailEdit().setText(profileVO.email)
        getShopNameEdit().setText(profileVO.shopName)
        getPinCodeEdit().setEnabled(profileVO.isPinCodeEnabled)
         pinCodeEnabled = profileVO.isPinCodeEnabled
        getPinCodeEdit().setText(profileVO.pinCode)
        stateView.setText(profileVO.state)
        cityView.setText(profileVO.city)
        townshipView.setText(profileVO.township)
        addressView.setText(profileVO.address)
        // printerType is first used as a spinner position, then the loop below replaces it with
        // the index whose code equals printerType. For example, with codes [1, 2] and printerType
        // 2, index 1 is selected in the end.
        getPrinterSpinner().setSelection(profileVO.printerType)

        for (index in 0..printerList.printerList.size - 1) {
            val hasPrinterCode = printerList.printerList.get(index).code == profileVO.printerType

            if(hasPrinterCode) {
                getPrinterSpinner().setSelection(index);

            }
        }
        // Selecting the profile's state fires the state listener, which fetches cities; onCityList
        // then picks cityId, which fires the city listener, which fetches townships that
        // onTownshipListLoaded matches to townshipId. This chain only starts if stateList has
        // already loaded.
        for (index in 0..stateList.size - 1) {
            val hasStateId = stateList.get(index).id.toInt() == profileVO.stateId

            if(hasStateId) {
                getStateSpinner().setSelection(index);
            }
        }

        // Disabling the spinners blocks the user from changing them, but the code above can still
        // set their selections.
        getStateSpinner().setEnabled(false);
        getCitySpinner().setEnabled(false);
        getTownshipSpinner().setEnabled(false);
        getPrinterSpinner().setEnabled(false);

        try {
            // Overwrites the stored session user with one built from the profile; fields the
            // profile does not supply are passed as null or 0. The sessionUser field of this
            // fragment keeps its earlier value.
            var sessionUser =  UserAgentDataVO(profileVO.agentId, profileVO.name, profileVO.phoneNo, profileVO.shopName, profileVO.pinCode, null, profileVO.remainingBalance, profileVO.remainingBalanceDesc, profileVO.status, profileVO.sessionId, profileVO.profileImage, null, null, null, null, null, null, 0, 0)
            UserAgentStorage.saveUserAgent(sessionUser)
                Glide.with(getMainActivity()).load(profileVO.profileImage).placeholder(R.drawable.ic_empty_profile_icon).error(R.drawable.ic_empty_profile_icon).into(profileImage)
                getMainActivity()?.refreshProfileViews();

        } catch (errorMesssage: IOException) {
            errorMesssage.printStackTrace()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }

    }

    /**
     * Keeps the map for initMap and centres it on the coordinates copied from the session user.
     */
    override fun onMapReady(m: GoogleMap) {
        googleMap = m;
        initMap(latitude, longitude)
    }

    /**
     * Zoom depends only on latitude. Any nonzero latitude gives zoom 19. A zero latitude gives 16
     * on the first call and 19 after that. The marker is added at the given point in every case.
     */
    private fun initMap(latitude: Double, longitude: Double) {
        val agentLatLong = LatLng(latitude, longitude)

        if(agentLatLong.latitude != 0.0) {
            googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(agentLatLong ,19F),100, null)
        } else
            if (firstMapLoad) { // Only the first load without a position uses the wider zoom

                firstMapLoad = false
                googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(agentLatLong, 16F),100, null)
            } else
                googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(agentLatLong ,19F),100, null)
        val markerOptions = MarkerOptions()
            .title("Your Address")
            .position(agentLatLong)
            .snippet("snippet...")
        googleMap?.addMarker(markerOptions)

        // The my-location layer is turned on when either fine or coarse location is granted;
        // without either, the method returns after placing the marker.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED) return
        googleMap?.setMyLocationEnabled(true)
    }

    /**
     * Cleared by initMap the first time it runs with a zero latitude.
     */
    private var firstMapLoad = true
    /**
     * Read once when the fragment is constructed, before onCreateView dereferences it.
     */
    private val sessionUser: UserAgentDataVO? = UserAgentStorage.loadUserAgent()
    /**
     * Shared by the list loaders, which rebuild them, and by onProfileLoaded and the spinner
     * adapters, which index into them.
     */
    private var stateList = ArrayList<StateVO>()
    private var cityList = ArrayList<CityVO>()
    private var townshipList = ArrayList<TownshipVO>()
    fun getMainActivity():MainActivity {
        return activity
    }

    /**
     * Drops cached views so nothing from the destroyed view hierarchy is kept.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    private val viewCache = mutableMapOf<Int, View>()
    /**
     * Returns a cached view or looks it up in the current view, caching only hits; while there is
     * no view, it returns null and caches nothing.
     */
    fun findCachedViewById(id: Int): View? {
        var cached = viewCache[id]
        if (cached == null) {
            cached = view?.findViewById(id)
            if (cached != null) {
                viewCache[id] = cached
            }
        }
        return cached
    }

    /**
     * The getters return lateinit views, so calling them before onCreateView binds the views
     * throws UninitializedPropertyAccessException.
     */
    fun getCitySpinner(): Spinner {
        return citySpinner
    }

    fun getNameEdit():EditText {
        return nameEdit
    }

    fun getPhoneEdit():EditText {
        return phoneEdit
    }

    fun getPrinterSpinner():Spinner {
        return printerSpinner
    }

    fun getPinCodeEdit():EditText {
        return pinCodeEdit
    }

    fun getSaveButton():Button {
        return saveButton
    }

    fun getStateSpinner():Spinner {
        return stateSpinner
    }

    fun getShopNameEdit():EditText {
        return shopNameEdit
    }

    fun getEmailEdit():EditText {
        return emailEdit
    }

    fun getTownshipSpinner():Spinner {
        return townshipSpinner
    }

}
