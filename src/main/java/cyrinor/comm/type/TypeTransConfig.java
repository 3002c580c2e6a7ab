/*
 * Supplies fallback values for type conversions: zero or false for each primitive type, and for
 * strings an empty string or null, chosen by stringNull.
 */
package cyrinor.comm.type;

public class TypeTransConfig {

    public static final int NULL = -1;
    public static final int DEFAULT_VALUE = 0;

    /**
     * Starts at 0 (DEFAULT_VALUE), giving empty strings; NULL (-1) or any other number gives null.
     */
    int stringNull;


    public String defaultStringValue() {
        if (stringNull == DEFAULT_VALUE) {
            return "";
        } else if (stringNull == NULL) {
            return null;
        }
        return null;
    }

    public int defaultIntValue() {
        return 0;
    }

    public boolean defaultBooleanValue() {
        return false;
    }


    public long defaultLongValue() {

        return 0;
    }

    public double defaultDoubleValue() {
        return 0;
    }

    public byte defaultByteValue() {
        return 0;
    }

    public short defaultShortValue() {
        return 0;
    }


    public float defaultFloatValue() {
        return 0;
    }


    public int getStringNull() {
        return stringNull;
    }

    public void setStringNull(int stringNull) {
        this.stringNull = stringNull;
    }
}
