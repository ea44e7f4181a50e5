package com.draberia.agent.data.vos;

import n7.i_2;

import y4.b_2;

public final class ErrorVO {

	/**
	 * The field is named fieldErrorCode but its b_2 key is "fieldCode". Keep the key if the field
	 * is renamed.
	 */
	@b_2("fieldCode")
	private final int fieldErrorCode;

	@b_2("errorMessage")
	private final String errorMessage;

	/**
	 * Only errorMessage goes through i_2.f. The code is taken as given.
	 */
	public ErrorVO(int fieldErrorCode, String errorMessage) {
		i_2.f(errorMessage, "errorMessage");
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
