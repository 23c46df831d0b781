/*
 * Sets a field on an object from a string, by looking up a converter for the field's declared type
 * and writing the converted value through reflection.
 */
package kd.ebg.receipt.common.framework.receipt.reflect;

import java.lang.reflect.Field;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.orm.util.ReflectionUtils;
import kd.ebg.receipt.common.framework.receipt.convert.ConvertCatalog;
import kd.ebg.receipt.common.framework.receipt.convert.IConvert;
import kd.ebg.receipt.common.framework.receipt.exception.ConfigUnhandleException;

public class FieldOperateFactory {

	public static void setFieldValue(Field field, Object obj, String value) {

		// Makes non-public fields writable so field.set below passes access checks.
		ReflectionUtils.makeAccessible(field);

		Class<?> type = field.getType();
		IConvert convert = ConvertCatalog.getConvert(type);

		// A field type with no registered converter is rejected with a ConfigUnhandleException
		// that names the type.
		if (null == convert) {
			throw new ConfigUnhandleException(
					String.format(ResManager.loadKDString("没有合适的转换适配器,待转换数据类型:%s", "FieldOperateFactory_1", "ebg-receipt-common"), type.getName()));
		}

		try {
			// obj must be an instance of the field's declaring class; an IllegalAccessException is
			// rethrown wrapped in ConfigUnhandleException.
			field.set(obj, convert.convert(value));

		} catch (IllegalAccessException e) {
			throw new ConfigUnhandleException(e);
		}
	}

}
