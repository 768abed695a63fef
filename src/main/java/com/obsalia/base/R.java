package com.obsalia.base;

public final class R {

	private R() {
	}

	public static final class id {
		public static final int base_click_time = 2131296397;
		public static final int base_tag = 2131296398;
		public static final int base_toolbar = 2131296399;
		public static final int base_view_page = 2131296400;

		private id() {
		}
	}
	
}
