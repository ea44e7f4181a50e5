/*
 * Holds one notification with an int id, a title, a message, a description and a creation time,
 * all read from JSON and returned unchanged by the getters.
 */
package com.draberia.agent.data.vos;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class NotificatonVO {

	/**
	 * id is an int here, while the merchant and history records in this package use long ids.
	 */
	@SerializedName("id")
	private final int id;

	@SerializedName("title")
	private final String title;

	@SerializedName("message")
	private final String message;

	@SerializedName("description")
	private final String description;

	/**
	 * createdTime is kept as the raw string and is never parsed, so any ordering by it compares
	 * text unless the caller parses it first.
	 */
	@SerializedName("createdTime")
	private final String createdTime;

	/**
	 * All four String parameters go through Intrinsics.checkNotNullParameter. id is taken as given.
	 */
	public NotificatonVO(int id, String title, String message, String description, String createdTime) {
		Intrinsics.checkNotNullParameter(title, "title");
		Intrinsics.checkNotNullParameter(message, "message");
		Intrinsics.checkNotNullParameter(description, "description");
		Intrinsics.checkNotNullParameter(createdTime, "createdTime");
		this.id = id;
		this.title = title;
		this.message = message;
		this.description = description;
		this.createdTime = createdTime;
	}

	public final String getCreatedTime() {
		return this.createdTime;
	}

	public final String getDescription() {
		return this.description;
	}

	public final int getId() {
		return this.id;
	}

	public final String getMessage() {
		return this.message;
	}

	public final String getTitle() {
		return this.title;
	}
}
