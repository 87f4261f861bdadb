/*
 * Common parent for request bodies; it adds nothing to SerializableModel.
 */
package hik.business.fp.ccrphone.main.bean.request;

import hik.business.fp.ccrphone.base.common.entity.model.SerializableModel;

public class BaseRequest extends SerializableModel {
}
