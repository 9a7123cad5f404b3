package apistub;

/** Test helper: the verification code that the API stand-in last made for a mobile (it also prints it). */
public class Codes {
	public static String of(ApiServer server, String mobile) {
		return server.codes.get(mobile);
	}
}
