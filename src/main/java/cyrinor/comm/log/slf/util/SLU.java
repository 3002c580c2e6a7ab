package cyrinor.comm.log.slf.util;

import java.util.logging.Level;
import java.util.logging.Logger;

/** Static logging for the cyrinor utilities, by severity (SLUType). */
public class SLU {

    public static void e(Throwable t, Class<?> c) {
        Logger.getLogger(c.getName()).log(Level.SEVERE, SLUType.Error.name(), t);
    }
}
