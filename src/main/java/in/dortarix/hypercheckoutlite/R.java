package in.dortarix.hypercheckoutlite;

public final class R {
	
	private R() 
	{ 
	} 
	
	public static final class string {
		private string() { 
		} 

		//String resources	
		public static final int hyper_checkout_lite_build_version = 0x7f13018c;
        public static final int hyper_checkout_lite_version = 0x7f13018d;
	}
	
}
