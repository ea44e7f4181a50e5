package com.draberia.agent.data.vos;

import n7.e;

import y4.b_2;

/**
 * Uses the same id, name, status and merchantType keys as MerchantItem, plus imagePath.
 */
public final class MerchantVO {

	@b_2("id")
	private final long id;

	@b_2("name")
	private final String name;

	@b_2("imagePath")
	private final String imagePath;

	@b_2("status")
	private final int status;

	@b_2("merchantType")
	private final int merchantType;

	public MerchantVO(long id, String name, String imagePath, int status, int merchantType) {
		this.id = id;
		this.name = name;
		this.imagePath = imagePath;
		this.status = status;
		this.merchantType = merchantType;
	}

	// Default-argument constructor: each set bit in mask selects the default for that parameter.
	public MerchantVO(long id, String name, String imagePath, int status, int merchantType, int mask, e marker) {
		// Bit 2 defaults name and bit 4 defaults imagePath, both to "". Mask 6 leaves both empty.
		// id, status and merchantType always pass through.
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
