/*
 * An empty Serializable base type, so that subclasses can be passed as Serializable values.
 */
package hik.fp.cloud.baseline.common;

import java.io.Serializable;

public class BaseBean implements Serializable {
    public BaseBean() {
    }
}
