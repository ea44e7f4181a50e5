package com.draberia.agent.data.vos;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class ErrorVO {

	/**
	 * The field is named fieldErrorCode but its SerializedName key is "fieldCode". Keep the key if the field
	 * is renamed.
	 */
	@SerializedName("fieldCode")
	private final int fieldErrorCode;

	@SerializedName("errorMessage")
	private final String errorMessage;

	/**
	 * Only errorMessage goes through Intrinsics.checkNotNullParameter. The code is taken as given.
	 */
	public ErrorVO(int fieldErrorCode, String errorMessage) {
		Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
		this.fieldErrorCode = fieldErrorCode;
		this.errorMessage = errorMessage;
	}

	public final String getErrorMessage() {
		return this.errorMessage;
	}

	public final int getFieldErrorCode() {
		return this.fieldErrorCode;
	}
}
