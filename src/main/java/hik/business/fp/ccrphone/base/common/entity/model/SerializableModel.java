/*
 * Empty Serializable base type; subclasses inherit Java serialization support from it.
 */
package hik.business.fp.ccrphone.base.common.entity.model;

import java.io.Serializable;

public class SerializableModel implements Serializable {

}
