package com.miridor.folkprescription.model;

/**
 * One pushed ad: what AdsFetcher reads from the ad push. The download's file name is the last
 * part of its address.
 */
public class AdInfo {
	private String id;
	private String banner;
	private String icon;
	private String title;
	private String uploadUrl;
	private String gamePackName;
	private String description;
	private String gameName;

	public void setId(String id) {
		this.id = id;
	}

	public void setBanner(String banner) {
		this.banner = banner;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUploadUrl(String uploadUrl) {
		this.uploadUrl = uploadUrl;
	}

	public void setGamePackName(String gamePackName) {
		this.gamePackName = gamePackName;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setGameName(String gameName) {
		this.gameName = gameName;
	}

	/** The ad's id, reported to the push counter. */
	public String getGpId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getGameName() {
		return gameName;
	}

	/** The name shown in the menu footer. */
	public String getName() {
		return title;
	}

	public String getImageUrl() {
		return icon;
	}

	public String getDownloadUrl() {
		return uploadUrl;
	}

	public String getFileName() {
		return uploadUrl;
	}
}
