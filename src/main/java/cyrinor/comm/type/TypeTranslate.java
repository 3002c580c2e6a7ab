/*
 * Converts objects to strings, using the configured TypeTransConfig string default when the object
 * is null.
 */
package cyrinor.comm.type;

public class TypeTranslate {
	private TypeTransConfig config;
	
	/**
	 * 对象转字符串
	 * @param o 对象
	 * @return 字符串
	 */
	public  String Object2String(Object o){
		if(o==null) {
			return config.defaultStringValue();
		}
		Class<?> cls = o.getClass();
		if(cls.isPrimitive()) {
			return String.valueOf(o);
		}
		return o.toString();
	}
	
	public TypeTransConfig getConfig() {
		return config;
	}

	public void setConfig(TypeTransConfig config) {
		this.config = config;
	}

	/**
	 * Both constructors are private, so only this class can create instances.
	 */
	private TypeTranslate() {}
	
	private TypeTranslate(TypeTransConfig config) {
		this.config = config;
	}
}
