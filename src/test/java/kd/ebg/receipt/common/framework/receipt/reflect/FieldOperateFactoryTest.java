/*
 * Checks that setting a field from text converts the text to the field's type for String, int and
 * Integer, and refuses other types.
 */
package kd.ebg.receipt.common.framework.receipt.reflect;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import kd.ebg.receipt.common.framework.receipt.exception.ConfigUnhandleException;

import org.junit.jupiter.api.Test;

class FieldOperateFactoryTest {

    /**
     * The fields are private, so the setter must make them accessible itself; long is a type the
     * factory refuses.
     */
    static class Target {
        private String text;
        private int count;
        private Integer boxed;
        private long unsupported;
    }

    @Test
    void convertsToTheFieldTypeOrRefuses() throws Exception {
        Target target = new Target();
        FieldOperateFactory.setFieldValue(Target.class.getDeclaredField("text"), target, "abc");
        FieldOperateFactory.setFieldValue(Target.class.getDeclaredField("count"), target, "12");
        FieldOperateFactory.setFieldValue(Target.class.getDeclaredField("boxed"), target, "34");
        assertEquals("abc", target.text);
        assertEquals(12, target.count);
        assertEquals(34, target.boxed);

        // Even a valid number such as "5" is refused for a long field, and the failure surfaces as
        // ConfigUnhandleException rather than a raw reflection error.
        assertThrows(ConfigUnhandleException.class,
                () -> FieldOperateFactory.setFieldValue(Target.class.getDeclaredField("unsupported"), target, "5"));
    }
}
