/*
 * Contact page data bound by Gson to the keys in each @SerializedName. The links and numbers are
 * kept as the server sent them, and none is checked or parsed here.
 */
package com.draberia.agent.data.vos;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

/**
 * Links and phone numbers of the contact page.
 */
public final class ContactUsVO {
    @SerializedName("websiteURl")
    private final String websiteURl;
    @SerializedName("facebookURL")
    private final String facebookURL;
    @SerializedName("messengerURL")
    private final String messengerURL;
    @SerializedName("mailURL")
    private final String mailURL;
    /**
     * Declaring ArrayList makes Gson build that concrete type. The getter returns this same
     * mutable list, so a change made by one reader is seen by every other.
     */
    @SerializedName("phoneList")
    private final ArrayList<String> phoneList;

    /**
     * The list is stored as given, not copied, so later changes by the caller show through here.
     */
    public ContactUsVO(String websiteURl, String facebookURL, String messengerURL, String mailURL, ArrayList<String> phoneList) {
        super();
        this.websiteURl = websiteURl;
        this.facebookURL = facebookURL;
        this.messengerURL = messengerURL;
        this.mailURL = mailURL;
        this.phoneList = phoneList;
    }

    public final String getWebsiteURl() {
        return this.websiteURl;
    }

    public final String getFacebookURL() {
        return this.facebookURL;
    }

    public final String getMessengerURL() {
        return this.messengerURL;
    }

    public final String getMailURL() {
        return this.mailURL;
    }

    public final ArrayList<String> getPhoneList() {
        return this.phoneList;
    }
}
