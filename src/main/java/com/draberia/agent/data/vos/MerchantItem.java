package com.draberia.agent.data.vos;

import n7.e;

import y4.b_2;

/**
 * Neither constructor calls i_2.f, so any argument is stored as given.
 */
public final class MerchantItem {

	@b_2("id")
	private final long id;

	@b_2("name")
	private final String name;

	@b_2("status")
	private final int status;

	@b_2("merchantType")
	private final int merchantType;

	public MerchantItem(long id, String name, int status, int merchantType) {
		this.id = id;
		this.name = name;
		this.status = status;
		this.merchantType = merchantType;
	}

	// Default-argument constructor: each set bit in mask selects the default for that parameter.
	public MerchantItem(long id, String name, int status, int merchantType, int mask, e marker) {
		// Bit 2 selects the second parameter, name, which becomes "". id, status and merchantType
		// always pass through.
		this(id, (mask & 2) != 0 ? "" : name, status, merchantType);
	}

	public final long getId() {
		return this.id;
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
