package com.draberia.agent.data.vos;

import n7.i_2;

import y4.b_2;

public final class NotificatonVO {

	@b_2("id")
	private final int id;

	@b_2("title")
	private final String title;

	@b_2("message")
	private final String message;

	@b_2("description")
	private final String description;

	/**
	 * createdTime is kept as a String, and nothing here parses it.
	 */
	@b_2("createdTime")
	private final String createdTime;

	/**
	 * All four String parameters go through i_2.f. id is taken as given.
	 */
	public NotificatonVO(int id, String title, String message, String description, String createdTime) {
		i_2.f(title, "title");
		i_2.f(message, "message");
		i_2.f(description, "description");
		i_2.f(createdTime, "createdTime");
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
