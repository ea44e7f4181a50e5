/*
 * Reports a distributor report request to the listener held by DistributorReportViewModel, and
 * every onReportError call carries a numeric code with its text. Unlike the other callbacks here,
 * it tests response.isSuccessful() rather than a missing body and reads fields straight from the
 * body without a validator or parser. A success flag delivers the DistributorReportListDataVO, and
 * a fail flag reports the body's own code and message. Any other reply goes to onCode1001 for code
 * 1001, or else reports the first error entry or the body message.
 */
package app.viewmodel;

import com.draberia.agent.data.vos.DistributorReportListDataVO;
import com.draberia.agent.data.vos.ErrorVO;
import com.draberia.agent.network.responses.BaseObjectResponse;
import com.draberia.agent.network.responses.DistributorReportListResponse;

import kotlin.jvm.internal.Intrinsics;
import listeners.DistributorReportListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class DistributorReportCallback implements Callback<DistributorReportListResponse> {
    public final DistributorReportViewModel viewModel;

    public DistributorReportCallback(DistributorReportViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onFailure(Call<DistributorReportListResponse> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        DistributorReportListener listener = viewModel.listener;
        if(listener != null) {
            // A throwable without a message becomes "null", reported under the fixed code 500.
            String message = String.valueOf(t.getMessage());
            Intrinsics.checkNotNull(message);
            listener.onReportError(500, message);
        }

    }

    @Override
    public final void onResponse(Call<DistributorReportListResponse> call, Response<DistributorReportListResponse> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // A non-2xx response has no body; its status code and text are reported as the error.
        if(!response.isSuccessful()) {
            DistributorReportListener listener = viewModel.listener;
            if(listener != null) {
                // For example a 503 reply reaches onReportError(503, status text) and nothing else
                // runs.
                listener.onReportError(response.code(), response.message());
            }
            return;
        }

        DistributorReportListResponse body = response.body();
        // A 2xx reply without a body throws here; no earlier step checks for it.
        Intrinsics.checkNotNull(body);
        // The success and fail flags, data, message and code are all read through the
        // BaseObjectResponse type.
        BaseObjectResponse reportResponse = body;
        if(reportResponse.isResponseSuccess()) {
            DistributorReportListener listener = viewModel.listener;
            // From here on a null listener throws, except inside the try below where the exception
            // is swallowed.
            Intrinsics.checkNotNull(listener);
            Object data = reportResponse.getData();
            Intrinsics.checkNotNull(data);
            listener.onReportLoaded((DistributorReportListDataVO) data);
        }
        else if(reportResponse.isResponseFail()) {
            DistributorReportListener listener = viewModel.listener;
            Intrinsics.checkNotNull(listener);
            String message = reportResponse.getMessage();
            Intrinsics.checkNotNull(message);
            Integer code = reportResponse.getCode();
            Intrinsics.checkNotNull(code);
            listener.onReportError(code, message);
        }
        else {
            // A null code goes to the error branch, not to onCode1001.
            Integer code = reportResponse.getCode();
            // code 1001 goes to its own listener callback
            if(code == null || code.intValue() != 1001) {
                try {
                    DistributorReportListResponse errorsBody = response.body();
                    Intrinsics.checkNotNull(errorsBody);
                    if(errorsBody.getErrors() != null && errorsBody.getErrors().size() > 0) {
                        DistributorReportListResponse errorBody = response.body();
                        Intrinsics.checkNotNull(errorBody);
                        ErrorVO error = (ErrorVO) errorBody.getErrors().get(0);
                        DistributorReportListener listener = viewModel.listener;
                        Intrinsics.checkNotNull(listener);
                        String errorMessage = error.getErrorMessage();
                        // The first error's field error code becomes the reported code.
                        listener.onReportError(error.getFieldErrorCode(), errorMessage);
                    }
                    else {
                        DistributorReportListener listener = viewModel.listener;
                        Intrinsics.checkNotNull(listener);
                        String message = reportResponse.getMessage();
                        // A reply without a message or code is still reported, with code 0 when it
                        // has none.
                        if(message == null || code == null) {
                            // For example message "x" with no code gives onReportError(0, "x"),
                            // and no message with code 7 gives onReportError(7, "null").
                            listener.onReportError(code == null ? 0 : code, String.valueOf(message));
                            return;
                        }
                        Intrinsics.checkNotNull(message);
                        Integer code1 = reportResponse.getCode();
                        Intrinsics.checkNotNull(code1);
                        listener.onReportError(code1, message);
                    }
                }
                catch(Exception e) {
                    // failures while reporting the error are ignored
                }
            }
            else {
                DistributorReportListener listener = viewModel.listener;
                Intrinsics.checkNotNull(listener);
                String message = reportResponse.getMessage();
                // In this callback the 1001 branch needs a non-null message and reads the code
                // straight from the body.
                Intrinsics.checkNotNull(message);
                Integer code1 = reportResponse.getCode();
                Intrinsics.checkNotNull(code1);
                code1.intValue();
                listener.onCode1001(message);
            }
        }
    }
}
