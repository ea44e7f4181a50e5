/*
 * Describes one dynamic field by code, name and show flag, all nullable boxed values, with a
 * no-argument path that fills defaults instead of leaving nulls.
 */
package com.draberia.agent.data.vos;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.google.gson.annotations.SerializedName;

public final class DynamicFieldVO {

	@SerializedName("fieldCode")
	private final Integer fieldCode;

	@SerializedName("fieldName")
	private final String fieldName;

	@SerializedName("showFlag")
	private final Integer showFlag;

	public DynamicFieldVO(Integer fieldCode, String fieldName, Integer showFlag) {
		this.fieldCode = fieldCode;
		this.fieldName = fieldName;
		this.showFlag = showFlag;
	}

	// Default-argument constructor: each set bit in mask selects the default for that parameter.
	public DynamicFieldVO(Integer fieldCode, String fieldName, Integer showFlag, int mask, DefaultConstructorMarker marker) {
		this((mask & 1) != 0 ? Integer.valueOf(0) : fieldCode, (mask & 2) != 0 ? "" : fieldName, (mask & 4) != 0 ? Integer.valueOf(0) : showFlag);
	}

	public DynamicFieldVO() {
		// Mask 7 sets bits 1, 2 and 4, so all three null arguments are replaced: the result has
		// fieldCode 0, fieldName "" and showFlag 0, not null fields.
		this(null, null, null, 7, null);
	}

	public final Integer getFieldCode() {
		return this.fieldCode;
	}

	public final String getFieldName() {
		return this.fieldName;
	}

	public final Integer getShowFlag() {
		return this.showFlag;
	}
}
