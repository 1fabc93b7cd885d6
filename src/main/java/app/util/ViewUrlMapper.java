/*
 * Turns a screen ID into a counselor-scheme URL. The host is chosen by an exact, case-sensitive
 * match, and the query always carries the ID unchanged.
 */
package app.util;

public class ViewUrlMapper{
	// 화면 ID에 해당하는 counselor 스킴 URL을 만든다 (알 수 없는 ID는 mission)
	public static String buildViewUrl(String searchViewId){
		// The mission URL is the default, so an ID matching no case below still yields a mission
		// URL with that ID.
		String url = "counselor://mission?viewID="+searchViewId;
				
		// A switch on a String throws NullPointerException when searchViewId is null, so callers
		// must pass a non-null ID.
		switch(searchViewId){
			// These IDs give the same mission URL as the default, so listing them does not change
			// the result.
			case "FRWD001" :
			case "FRWD004" :
			case "FRWD005" :
			case "FRWD002" :
				url = "counselor://mission?viewID="+searchViewId;
				break;
			
			case "FCTT003" :
			case "FCTT001" :
				url = "counselor://contents?viewID="+searchViewId;
				break;
				
			case "FSHP001" :
			case "FSHP006" :
				url = "counselor://market?viewID="+searchViewId;
				break;
				
			case "FMYH001" :
			case "FMYH002" :
			case "FMYH004" :
			case "FMYH006" :
			case "FMYH023" :
			// FCUS006 goes to the my host, not cs like FCUS002 and FCUS003, so the prefix alone
			// does not decide the host.
			case "FCUS006" :
			case "FPAY001" :
				url = "counselor://my?viewID="+searchViewId;
				break;
			
			case "FCUS002" :
			case "FCUS003" :
				url = "counselor://cs?viewID="+searchViewId;
				break;
				
			// For example, FCRK002a selects the guide host and is appended as viewID=FCRK002a with
			// no encoding.
			case "FCRK001" :
			case "FCRK002a" :
				url = "counselor://guide?viewID="+searchViewId;
				break;
				
			case "FEVT001" :
			case "FEVT002" :
			case "FEVT004b" :
			case "FEVT005" :
				url = "counselor://event?viewID="+searchViewId;
				break;
			
			case "FARM001" :
				url = "counselor://push?viewID="+searchViewId;
				break;
				
			case "CARE001" :
				url = "counselor://carefood?viewID="+searchViewId;
				break;
			}
		return url;
	}
}
