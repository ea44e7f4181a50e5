/*
 * Handles a printer-list request, reporting through the ProfileViewModel's profileView and
 * locationView fields as they stand when each callback fires. An HTTP success passes the body's
 * data to locationView.onPrinterList. Transport failures, body-less replies and failed bodies go
 * to profileView.onError with a code. Other error replies are shown on locationView, and code 1001
 * ends in locationView.onSessionExpired.
 */
package app.viewmodel;

import com.draberia.agent.data.vos.ErrorVO;
import com.draberia.agent.data.vos.PrinterListVO;
import com.draberia.agent.network.responses.PrinterResponse;

import listener.AddressView;
import listener.ApiResponseListener;
import parsing.ResponseParser;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PrinterListCallback implements Callback<PrinterResponse> {
    public final ProfileViewModel viewModel;

    public PrinterListCallback(ProfileViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(Call<PrinterResponse> call, Throwable th) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(th, "t");
        ApiResponseListener profileView = this.viewModel.profileView;
        if (profileView != null) {
            String message = String.valueOf(th.getMessage());
            Intrinsics.checkNotNull(message);
            // A transport failure is reported with the fixed code 500; a throwable with no message
            // is reported as the text "null".
            profileView.onError(500, message);
        }
    }

    @Override
    public void onResponse(Call<PrinterResponse> call, Response<PrinterResponse> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // Only the HTTP status is tested here; locationView and the body's data must both be
        // non-null, or checkNotNull throws from inside the callback.
        if (response.isSuccessful()) {
            AddressView locationView = this.viewModel.locationView;
            Intrinsics.checkNotNull(locationView);
            PrinterResponse body = response.body();
            Intrinsics.checkNotNull(body);
            PrinterListVO data = body.getData();
            Intrinsics.checkNotNull(data);
            locationView.onPrinterList(data);
            return;
        }
        // Retrofit gives no body for an HTTP error status; it goes to profileView as a transport
        // failure does, with the status code and text.
        if (response.body() == null) {
            ApiResponseListener profileView = this.viewModel.profileView;
            if (profileView != null) {
                // The HTTP status code is passed on as it is, so a reply with status 503 reaches
                // onError as 503 with its status text.
                profileView.onError(response.code(), response.message());
            }
            return;
        }
        PrinterResponse body2 = response.body();
        Intrinsics.checkNotNull(body2);
        Integer code = body2.getCode();
        // A null code counts as not 1001 and stays in this block; only 1001 goes on to
        // onSessionExpired below.
        if (code == null || code.intValue() != 1001) {
            PrinterResponse body3 = response.body();
            Intrinsics.checkNotNull(body3);
            if (body3.isResponseFail()) {
                ApiResponseListener profileView = this.viewModel.profileView;
                Intrinsics.checkNotNull(profileView);
                PrinterResponse body4 = response.body();
                Intrinsics.checkNotNull(body4);
                String message2 = body4.getMessage();
                Intrinsics.checkNotNull(message2);
                // A failed body is reported with the fixed code 100 and its message, which must be
                // non-null.
                profileView.onError(100, message2);
                return;
            }
            // Errors in this block are shown on locationView. A thrown exception is caught and no
            // listener is told, for example one from a null errors list or a null message.
            try {
                PrinterResponse body5 = response.body();
                Intrinsics.checkNotNull(body5);
                // Only the first of several errors is shown.
                if (body5.getErrors().size() > 0) {
                    PrinterResponse body6 = response.body();
                    Intrinsics.checkNotNull(body6);
                    ErrorVO errorVO = body6.getErrors().get(0);
                    AddressView locationView2 = this.viewModel.locationView;
                    Intrinsics.checkNotNull(locationView2);
                    String errorMessage = errorVO.getErrorMessage();
                    errorVO.getFieldErrorCode();
                    locationView2.showError(errorMessage);
                } else {
                    AddressView locationView3 = this.viewModel.locationView;
                    Intrinsics.checkNotNull(locationView3);
                    PrinterResponse body7 = response.body();
                    Intrinsics.checkNotNull(body7);
                    String message3 = body7.getMessage();
                    Intrinsics.checkNotNull(message3);
                    PrinterResponse body8 = response.body();
                    Intrinsics.checkNotNull(body8);
                    Integer code2 = body8.getCode();
                    Intrinsics.checkNotNull(code2);
                    code2.intValue();
                    locationView3.showError(message3);
                }
                return;
            } catch (Exception ignored) {
                return;
            }
        }
        // Code 1001: ResponseParser.body gets the message and the response, and the code of its
        // result must be non-null; onSessionExpired then gets the message from the raw body.
        AddressView locationView4 = this.viewModel.locationView;
        Intrinsics.checkNotNull(locationView4);
        PrinterResponse body9 = response.body();
        Intrinsics.checkNotNull(body9);
        String message4 = body9.getMessage();
        PrinterResponse printerResponse = (PrinterResponse) ResponseParser.body(message4, response);
        Integer code3 = printerResponse.getCode();
        Intrinsics.checkNotNull(code3);
        code3.intValue();
        locationView4.onSessionExpired(message4);
    }
}
