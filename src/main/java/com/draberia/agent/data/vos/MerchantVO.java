/*
 * Describes one merchant entry with id, name, image path, status and type. Neither constructor
 * checks for null, so name and imagePath are stored as given unless the mask form substitutes
 * empty strings.
 */
package com.draberia.agent.data.vos;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.google.gson.annotations.SerializedName;

public final class MerchantVO {

	@SerializedName("id")
	private final long id;

	@SerializedName("name")
	private final String name;

	@SerializedName("imagePath")
	private final String imagePath;

	@SerializedName("status")
	private final int status;

	@SerializedName("merchantType")
	private final int merchantType;

	public MerchantVO(long id, String name, String imagePath, int status, int merchantType) {
		this.id = id;
		this.name = name;
		this.imagePath = imagePath;
		this.status = status;
		this.merchantType = merchantType;
	}

	// Default-argument constructor: each set bit in mask selects the default for that parameter.
	public MerchantVO(long id, String name, String imagePath, int status, int merchantType, int mask, DefaultConstructorMarker marker) {
		// Bit 2 selects "" for name and bit 4 selects "" for imagePath; id, status and
		// merchantType are forwarded unchanged. With mask 6 both strings become "" whatever was
		// passed.
		this(id, (mask & 2) != 0 ? "" : name, (mask & 4) != 0 ? "" : imagePath, status, merchantType);
	}

	public final long getId() {
		return this.id;
	}

	public final String getImagePath() {
		return this.imagePath;
	}

	public final int getMerchantType() {
		return this.merchantType;
	}

	public final String getName() {
		return this.name;
	}

	public final int getStatus() {
		return this.status;
	}
}
