// Stand-in for the host framework's @Value: Spring resolves it as its own @Value.
package kd.ebg.egf.common.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.core.annotation.AliasFor;

@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@Documented
@org.springframework.beans.factory.annotation.Value("")
public @interface Value {

    @AliasFor(annotation = org.springframework.beans.factory.annotation.Value.class)
    String value();
}
