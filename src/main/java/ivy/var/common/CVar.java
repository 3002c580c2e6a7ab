/*
 * Shared string constants for completion, success and failure results.
 */
package ivy.var.common;

public class CVar {

	/**完成*/
	public static final String OK = "OK";
	/**成功*/
	public static final String SUCCESS = "SUCCESS";	
	/**失败*/
	public static final String FAILED = "FAILED";
}
