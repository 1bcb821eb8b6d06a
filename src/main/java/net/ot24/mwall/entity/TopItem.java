package net.ot24.mwall.entity;

/**
 * One page of the top banner: type "1" opens the app whose package is typeValue, type "2" opens
 * the link typeValue.
 */
public class TopItem {
	int _id;
	/**
	 * The banner's version as the server sent it; ListRequestTest reads "2" from the first stored
	 * item.
	 */
	String ver;
	String title;
	String iconurl;
	String type;
	String typeValue;

	TopItem() {
	}

	public TopItem(String ver, String title, String iconurl, String type, String typeValue) {
		this.ver = ver;
		this.title = title;
		this.iconurl = iconurl;
		this.type = type;
		this.typeValue = typeValue;
	}

	public String getVer() {
		return ver;
	}

	public String getTitle() {
		return title;
	}

	public String getIconurl() {
		return iconurl;
	}

	public String getType() {
		return type;
	}

	public String getTypeValue() {
		return typeValue;
	}
}
